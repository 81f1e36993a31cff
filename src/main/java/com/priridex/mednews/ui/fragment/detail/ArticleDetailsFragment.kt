/*
 * Shows one article or case in a RecyclerView, with the body fields in a header view and the
 * comments as list items below it, and lets a logged-in user like, comment on and follow it. The
 * item id and its "table_name" come from the fragment arguments and are read again on every
 * request. initView builds the header and the load-state wrapper, initData starts the detail
 * request, and the observers registered in observeData route each view-model result to helper
 * callback objects that receive this fragment. Taps are throttled through the static
 * StringUtil.lastTime, which every button here shares.
 */
package com.priridex.mednews.ui.fragment.detail

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CommentAdapter
import app.ui.BackClickListener as ArticleBackAction
import app.article.detail.ArticleLoadRetryAction
import app.context.AppContextHolder as AppBaseContext
import ui.base.BaseNetFragment
import app.article.detail.ArticleFollowStatusCallback
import app.databinding.ContainerBaseBinding
import dialog.CommentInputDialog
import ext.LoadSirUtils
import ext.parseState
import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher
import app.listeners.CallbackDispatcher2
import com.kingja.loadsir.core.LoadService
import androidx.lifecycle.Observer
import app.dialog.ResultObserver
import com.gyf.immersionbar.ImmersionBar
import app.throttle.StringUtil
import app.article.detail.ArticleCommentListCallback
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestArticleDetailsViewModel
import com.priridex.mednews.viewmodel.request.RequestClassifyViewModel
import com.priridex.mednews.viewmodel.state.ArticleDetailsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV

/**
 * 文章详情
 */
@SuppressLint("SetTextI18n")
class ArticleDetailsFragment : BaseNetFragment<ArticleDetailsViewModel, ContainerBaseBinding>() {

    /**
     * Static accessors that hand the detail view model and the private comment adapter to code
     * that holds only a fragment reference.
     */
    companion object {
        const val DEFAULT_ID = 0

        @JvmStatic
        fun articleDetailsViewModelOf(fragment: ArticleDetailsFragment) = fragment.articleDetailsViewModel

        @JvmStatic
        fun commentAdapter(fragment: ArticleDetailsFragment) = fragment.commentAdapter
    }

    /**
     * Both view models are scoped to this fragment through viewModels(), so they survive
     * configuration changes but not removal of the fragment.
     */
    val articleDetailsViewModel: RequestArticleDetailsViewModel by viewModels()
    private val classifyViewModel: RequestClassifyViewModel by viewModels()
    /**
     * Created on first access, which is when initView attaches it to the RecyclerView and adds the
     * header.
     */
    private val commentAdapter: CommentAdapter by lazy { CommentAdapter() }

    /**
     * All these header views are assigned in getDepView, so touching a lateinit one before
     * initView has run throws UninitializedPropertyAccessException.
     */
    var tvContent: TextView? = null
    private lateinit var tvNewsComment: TextView
    lateinit var llContentTitle: LinearLayout
    private lateinit var llCases: LinearLayout
    private lateinit var tvCollectionTitle: TextView
    private lateinit var tvCollection: TextView
    private lateinit var tvPhysiqueTitle: TextView
    private lateinit var tvPhysique: TextView
    private lateinit var tvAuxiliaryTitle: TextView
    private lateinit var tvAuxiliary: TextView
    private lateinit var tvSource: TextView
    private lateinit var llSource: LinearLayout
    private lateinit var rlAuthor: RelativeLayout


    /**
     * Assigned in initView; initData shows the loading state on it, so initView must run first.
     */
    lateinit var loadService: LoadService<Any>

    /**
     * Public flag that each load-more gesture resets to false before the next page is requested.
     */
    var loadingMore = false

    //评论页码
    private var commentPage = 1

    /**
     * Passed unchanged as the second argument of getAddComments when a comment is posted.
     */
    var commentPageSize = 1

    /**
     * Wires the load-more gesture and the like, add-comment and jump-to-comments taps; each tap
     * handler uses the same 500 ms throttle.
     */
    override fun initListener() {
        val smartRefresh = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        // With pull-to-refresh turned off, only the pull-up load-more gesture stays active on this
        // layout.
        smartRefresh.setEnableRefresh(false)
        /**
         * 加载更多
         * 列表加载更多默认第二页
         */
        smartRefresh.setOnLoadMoreListener {
            loadingMore = false
            // The pre-increment moves the page before the request, so the first load-more asks for
            // page 2 and the next one for page 3.
            articleDetailsViewModel.getCommentList(
                requireArguments().getInt("id"),
                requireArguments().getString("table_name").toString(),
                ++commentPage
            )
        }

        // The throttle stores the time of every tap, including ignored ones, so repeated fast taps
        // keep it shut. Taps at 1000, 1300 and 1700 ms: only the first passes, because each later
        // gap (300, then 400 ms) is measured from the tap just before it.
        requireView().findViewById<ImageView>(R.id.img_details_like).setOnClickListener {
            //当前时间
            val time = System.currentTimeMillis()
            //判断两次点击间隔
            if (time - StringUtil.lastTime > 500) {
                // Reads the boolean stored under "login" in the default MMKV instance; if the key
                // is missing it counts as false, and a toast is shown instead of sending the
                // request.
                if (MMKV.defaultMMKV().decodeBool("login", false)) {
                    //点赞
                    articleDetailsViewModel.getObjLike(
                        requireArguments().getInt("id"),
                        requireArguments().getString("table_name").toString()
                    )
                } else {
                    ToastUtils.showShort("请登录后操作")
                }
            }
            //最后一次抖动时间
            StringUtil.lastTime = time
        }

        // Opens the comment input dialog only for a logged-in user; the dialog is owned by
        // childFragmentManager under the tag "comment".
        requireView().findViewById<TextView>(R.id.tv_add_comment).setOnClickListener {
            //当前时间
            val time = System.currentTimeMillis()
            //判断两次点击间隔
            if (time - StringUtil.lastTime > 500) {
                if (MMKV.defaultMMKV().decodeBool("login", false)) {
                    val commentInputDialog = CommentInputDialog(object : CommentInputDialog.Listener {
                            // value!! throws if the dialog confirms with null. The id and table
                            // name are read when the user confirms, not when the dialog opens.
                            override fun onInputConfirmed(value: String?) {
                                //控制中添加评论
                                articleDetailsViewModel.getAddComments(
                                    requireArguments().getInt("id"),
                                    commentPageSize,
                                    requireArguments().getString("table_name").toString(),
                                    value!!
                                )
                            }
                        })
                    commentInputDialog.show(childFragmentManager, "comment")
                } else {
                    ToastUtils.showShort("请登录后操作")
                }
            }
            //最后一次抖动时间
            StringUtil.lastTime = time
        }
        // Scrolls the list down to the comment heading in the header view, but only while that
        // header is still the first visible item.
        requireView().findViewById<RelativeLayout>(R.id.rl_details_comment).setOnClickListener {
            //当前时间
            val time = System.currentTimeMillis()
            //判断两次点击间隔
            if (time - StringUtil.lastTime > 500) {
                var isPos :IntArray = IntArray(2)
                val rv = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                val layoutManager =
                    rv.layoutManager as LinearLayoutManager
                // Fills isPos with the heading's on-screen x and y; only y (isPos[1]) is used.
                tvNewsComment.getLocationOnScreen(isPos)
                Log.i("TAG", "initData: " + layoutManager.findFirstVisibleItemPosition())
                Log.i("TAG", "tv_news_comment: " + isPos[1])
                // The header added through addHeaderView sits at adapter position 0, so a value
                // below 1 means it is still visible. Once it has scrolled off, the tap does
                // nothing.
                if (layoutManager.findFirstVisibleItemPosition() < 1) {
                    // The scroll distance is relative: a heading at y = 1400 px scrolls the list
                    // by 1150 px, which leaves it about 250 px below the screen top.
                    rv.smoothScrollBy(0, isPos[1] - 250)
                }
            }
            //最后一次抖动时间
            StringUtil.lastTime = time
        }

    }

    /**
     * Must run before initData and observeData use loadService, the adapter and the header fields
     * they rely on.
     */
    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(true)
            init()
        }
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener(ArticleBackAction(this@ArticleDetailsFragment))

        val smartRefresh = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        // Wraps the refresh layout so loading, error and content states can replace it; the retry
        // action receives this fragment.
        loadService = LoadSirUtils.loadServiceInit(smartRefresh, ArticleLoadRetryAction(this@ArticleDetailsFragment))

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = commentAdapter
        }
        //头布局
        commentAdapter.addHeaderView(getDepView())
        //标题
        if (requireArguments().getString("table_name") == "cases") {
            requireView().findViewById<TextView>(R.id.tvTitle).text = "案例详情" //cases
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle).text = "文章详情" //portal_post
        }
    }

    /**
     * Inflates the header with the RecyclerView as parent only for layout params (attachToRoot is
     * false), then binds every header field this fragment later fills.
     */
    @SuppressLint("InflateParams")
    private fun getDepView(): View {
        val depView: View = layoutInflater.inflate(R.layout.item_web, requireView().findViewById<RecyclerView>(R.id.mRecyclerView), false)
        //内容
        tvContent = depView.findViewById(R.id.tv_content)
        //评论标题
        tvNewsComment = depView.findViewById(R.id.tv_news_comment)
        //暂无评论
        val tvNoComment: TextView = depView.findViewById(R.id.tv_no_comment)
        //按类别分类标题
        val tvContentTitle: TextView = depView.findViewById(R.id.tv_content_title)
        //细分类别集合
        llContentTitle = depView.findViewById(R.id.ll_content_title)
        //并发症或类似病例集合
        llCases = depView.findViewById(R.id.ll_cases)
        //病征标题
        tvCollectionTitle = depView.findViewById(R.id.tv_collection_title)
        //病征
        tvCollection = depView.findViewById(R.id.tv_collection)
        //体征标题
        tvPhysiqueTitle = depView.findViewById(R.id.tv_physique_title)
        //体征
        tvPhysique = depView.findViewById(R.id.tv_physique)
        //辅助检查标题
        tvAuxiliaryTitle = depView.findViewById(R.id.tv_auxiliary_title)
        //辅助检查
        tvAuxiliary = depView.findViewById(R.id.tv_auxiliary)
        //来源
        tvSource = depView.findViewById(R.id.tv_source)
        //来源
        llSource = depView.findViewById(R.id.ll_source)
        //作者区域
        rlAuthor = depView.findViewById(R.id.rl_author)
        //关注
        depView.findViewById<TextView>(R.id.tv_focus).setOnClickListener {
            //当前时间
            val time = System.currentTimeMillis()
            //判断两次点击间隔
            if (time - StringUtil.lastTime > 500) {
                //点击关注
                followClick()
            }
            //最后一次抖动时间
            StringUtil.lastTime = time
        }
        return depView
    }

    /**
     * 已关注
     */
    fun applyFocused(view: TextView) {
        // Sets the label and background of a followed state, loading the drawable through the
        // application context instead of the fragment's context.
        view.text = ("已关注")
        view.background = AppBaseContext.appContext.resources.getDrawable(R.drawable.bg_mine_nopresslogin)
    }

    /**
     * 未关注
     */
    fun applyUnFocused(view: TextView) {
        view.text = ("关注")
        view.background = AppBaseContext.appContext.resources.getDrawable(R.drawable.bg_mine_login)
    }

    /**
     * 关注
     */
    private fun followClick() {
        // Same login check as the like and comment taps; the follow request is sent with the
        // current item id from the arguments.
        if (MMKV.defaultMMKV().decodeBool("login", false)) {
            classifyViewModel.getFocusGroup(requireArguments().getInt("id"))
        } else {
            ToastUtils.showShort("请登录后操作")
        }
    }

    //创建LiveData数据观察者
    override fun observeData() {
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not added twice when the view is recreated.
        articleDetailsViewModel.run {
            //数据进行改变时，执行不同操作
            mArticleDetail.observe(
                viewLifecycleOwner,
                CallbackDispatcher(
                    3,
                    this@ArticleDetailsFragment
                )
            )
            //评论 数据进行改变时，执行不同操作
            mCommentData.observe(
                viewLifecycleOwner,
                CallbackAdapter( 2,
                    this@ArticleDetailsFragment
                )
            )
            //点赞 数据进行改变时，执行不同操作
            mLikeData.observe(
                viewLifecycleOwner,
                CallbackDispatcher2(1, this@ArticleDetailsFragment)
            )
            //添加收藏
            mCollectData.observe(
                viewLifecycleOwner,
                ResultObserver(
                    this@ArticleDetailsFragment,
                    3
                )
            )
            //添加评论
            mAddComments.observe(
                viewLifecycleOwner,
                Observer { parseState(it, ArticleCommentListCallback(this@ArticleDetailsFragment)) }

            )
        }
        //数据进行改变时，执行不同操作
        classifyViewModel.run {
            // The follow result goes through parseState to ArticleFollowStatusCallback.
            mFollowData.observe(
                viewLifecycleOwner,
                Observer { parseState(it, ArticleFollowStatusCallback(this@ArticleDetailsFragment)) }
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_article_details
    }

    override fun initData() {
        LoadSirUtils.showLoading(loadService)
        // Only "portal_post" requests an article; any other table_name, including a missing one,
        // requests a case, while the title in initView checks for "cases" instead.
        if (requireArguments().getString("table_name") == "portal_post") {
            //文章详情
            articleDetailsViewModel.getArticleShow(requireArguments().getInt("id"))
        } else {
            //cases
            articleDetailsViewModel.getCasesShow(requireArguments().getInt("id"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
