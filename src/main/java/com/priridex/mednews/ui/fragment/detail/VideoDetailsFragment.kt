/*
 * Runs a video detail screen: it shows a video player and a comment list that loads one page at a
 * time, and has like and add-comment buttons. It sends requests through
 * RequestArticleDetailsViewModel, using the "id" and "table_name" arguments. observeData routes
 * each LiveData result to a helper object that receives this fragment. loadsir must be set in
 * initViews before loadData shows the loading state. onResume, onPause and onDestroyView track the
 * player's lifecycle, and the current player is the full-window one when it exists.
 */
package com.priridex.mednews.ui.fragment.detail

import app.adapter.CommentAdapter
import android.media.AudioManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseNetFragment
import app.article.detail.VideoCommentRefreshObserver
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestArticleDetailsViewModel
import com.priridex.mednews.viewmodel.state.ArticleDetailsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.mmkv.MMKV
import dialog.CommentInputDialog as CommentDialog
import app.databinding.ContainerBaseBinding
import androidx.lifecycle.Observer
import ext.LoadSirUtils
import ext.showLoading
import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher2
import com.gyf.immersionbar.ImmersionBar
import app.throttle.StringUtil.lastTime
import com.kingja.loadsir.core.LoadService
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import app.article.detail.VideoCollectResultObserver
import ext.parseState

class VideoDetailsFragment : BaseNetFragment<ArticleDetailsViewModel, ContainerBaseBinding>(){
    /**
     * lateinit, so any call to loadData or the retry callback before initViews assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    var orientationHelper: OrientationUtils?=null

    //是否正在播放视频
    var isPlayingVideo=false

    companion object{
        const val NO_VALUE=0
    }

    override fun initView() {
        initViews()
        //设置刷新方式
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(false)
            // 加载下一页评论
            setOnLoadMoreListener {
                canLoadMore=false
                // The pre-increment moves pageIndex before the request, so the first load-more
                // from pageIndex 1 asks for page 2.
                requestArticleDetailsViewModel.getCommentList(requireArguments().getInt("id"),requireArguments().getString("table_name").toString(),++pageIndex)
            }
        }
        //点赞
        requireView().findViewById<ImageView>(R.id.img_details_like).setOnClickListener {
            // limit time of clicking button
            val currentTime = System.currentTimeMillis()
            // lastTime is shared with the add-comment button, so a like within 500 ms of a comment
            // tap is also ignored. For example, taps at 1000 and 1300 ms give 300, which is not
            // over 500, so the second is dropped.
            if (currentTime - lastTime > 500) {
                if (MMKV.defaultMMKV().decodeBool("login", false)){
                    requestArticleDetailsViewModel.getObjLike(requireArguments().getInt("id"),requireArguments().getString("table_name").toString())
                } else {
                   ToastUtils.showShort("请登录后操作")
                }
            }
            // This runs even for an ignored tap, so taps that keep coming less than 500 ms apart
            // stay ignored.
            lastTime = currentTime
        }
        //添加评论
        requireView().findViewById<TextView>(R.id.tv_add_comment).setOnClickListener {
            // limit time of clicking button
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTime > 500) {
                if (MMKV.defaultMMKV().decodeBool("login", false)){
                    // CommentListener sends the confirmed text as a new comment; the dialog is
                    // shown in childFragmentManager under the tag "comment".
                    CommentDialog(CommentListener(this)).show(childFragmentManager, "comment")
                } else {
                    ToastUtils.showShort("请登录后操作")
                }
            }
            lastTime = currentTime
        }
    }

    fun initViews() {
        ImmersionBar.with(this@VideoDetailsFragment).run {
            titleBar(requireView().findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer))
            statusBarDarkFont(false)
            init()
        }
        // The lambda is the retry action: it shows loading again and repeats the getVideoShow
        // request, just as loadData does.
        loadsir= LoadSirUtils.loadServiceInit(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)) { loadsir.showLoading()
            requestArticleDetailsViewModel.getVideoShow(requireArguments().getInt("id"))}
        // Setting adapter
        // Get a reference to the comment recycler view
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager = LinearLayoutManager(activity)
            // mCommentAdapter is lazy, so the adapter is built the first time it is set here.
            adapter = mCommentAdapter
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_video_details

    override fun loadData() {
        loadsir.showLoading()
        requestArticleDetailsViewModel.getVideoShow(requireArguments().getInt("id"))
    }

    /**
     * orientationHelper is nullable and called with ?., so if it was never assigned, onDestroyView
     * skips it without error.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before the orientation listener is disabled. Both steps run only
        // after super.onDestroyView(), while the player view is still there.
        videoIsRelease()
        // 停止屏幕方向监听
        orientationHelper?.releaseListener()
    }

    private fun videoIsRelease() {
        if (isPlayingVideo) {
            // view is read nullably, so nothing happens once the view is gone.
            view?.findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)?.run {
                // 释放当前播放器
                currentPlayer?.let {
                    it.mSaveChangeViewTIme = 0
                    // Release happens only when this player is the current media listener.
                    if (it.isCurrentMediaListener() && System.currentTimeMillis() - it.mSaveChangeViewTIme > 2000) {
                        it.releaseVideos()
                    }
                }
            }
        }
    }

    /**
     * 获取当前的播放控件
     */
    private fun getCurPlay(): GSYVideoPlayer?{
        // When the player is in full-window mode its full-window instance is returned, so pause
        // and resume act on the player that is on screen.
        return if (requireView().findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).fullWindowPlayer != null) {
            requireView().findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).fullWindowPlayer
        } else requireView().findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)
    }

    override fun onResume() {
        getCurPlay()?.let {
            it.mPauseBeforePrepared = false
            val currentPositionWhenPlaying = it.mCurrentPosition
            val state = it.mCurrentState
            try {
                // A restore happens only when the player state equals 5, the saved position is
                // non-negative and a manager is present. The player then seeks to that position,
                // starts again and sets state 2.
                if ((state == 5) && currentPositionWhenPlaying >= 0 && it.getGSYVideoManager() != null) {
                    val gsyVideoManager: GSYVideoManager =
                        it.getGSYVideoManager() as GSYVideoManager
                    gsyVideoManager.playerManager?.seekTo(currentPositionWhenPlaying)
                    (it.getGSYVideoManager() as GSYVideoManager).playerManager?.start()
                    it.setStateAndUi(2)
                    it.mAudioManager?.run {
                        // Audio focus is requested again only when mReleaseWhenLossAudio is false.
                        if (!it.mReleaseWhenLossAudio) requestAudioFocus(it.onAudioFocusChangeListener,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                        )
                    }
                    // The saved position is cleared once playback has been restored.
                    it.mCurrentPosition = 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onResume()
    }

    override fun onPause() {
        getCurPlay()?.onVideoPause()
        super.onPause()
    }

    class CommentListener(private val fragment: VideoDetailsFragment) : CommentDialog.Listener {
        override fun onInputConfirmed(inputText: String?) {
            // inputText!! throws if the dialog passes null. commentPage, which is set to 1 and not
            // changed here, is sent along with the id and table name.
            fragment.requestArticleDetailsViewModel.getAddComments(fragment.requireArguments().getInt("id"),fragment.commentPage,fragment.requireArguments().getString("table_name").toString(),inputText!!)
        }
    }

    /**
     * Set to false when a load-more request is sent.
     */
    var canLoadMore=true

    var pageIndex = 1
    var commentPage = 1
    private val requestArticleDetailsViewModel:RequestArticleDetailsViewModel
    by
    viewModels()
    // Comment adapter
    private val mCommentAdapter: CommentAdapter
            by
            lazy { CommentAdapter() }
    /**
     * These getters give code outside the fragment access to the private view model and adapter.
     */
    val viewModel: RequestArticleDetailsViewModel get() = requestArticleDetailsViewModel
    val commentAdapter: CommentAdapter get() = mCommentAdapter

    /**
     * Every observer is bound to viewLifecycleOwner, so each one is removed when the view is
     * destroyed and is added again the next time the view is created.
     */
    override fun observeData() {
        requestArticleDetailsViewModel.run {
            // 视频详情
            mArticleDetail.observe(this@VideoDetailsFragment.viewLifecycleOwner,
                    CallbackAdapter(3,this@VideoDetailsFragment)
            )
            // 评论列表
            mCommentData.observe(this@VideoDetailsFragment.viewLifecycleOwner,
                    CallbackDispatcher2(2, this@VideoDetailsFragment)
            )
            // 点赞
            mLikeData.observe(this@VideoDetailsFragment.viewLifecycleOwner,
                    app.dialog.ResultObserver(this@VideoDetailsFragment,4))
            // 收藏
            mCollectData.observe(this@VideoDetailsFragment.viewLifecycleOwner,
                    Observer { parseState(it, VideoCollectResultObserver(this@VideoDetailsFragment)) })
            // 添加评论
            mAddComments.observe(this@VideoDetailsFragment.viewLifecycleOwner,
                    Observer { parseState(it, VideoCommentRefreshObserver(this@VideoDetailsFragment)) })
        }
    }

}
