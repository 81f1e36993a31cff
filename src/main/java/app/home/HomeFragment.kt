/*
 * Builds the home screen: a header holding an image banner and an examination/topics block, above
 * a two-tab pager whose titles in mDataList pair by index with the pages in fragments. loadData
 * shows a loading dialog and asks requestHomeViewModel for the index. observeData routes the
 * result through parseState either to IndexDataHandler, which fills mBanner, or to
 * HomeErrorHandler. An update of the shared userInfo fetches the index again through refreshIndex.
 * Header clicks share one 500 ms debounce kept in StringUtil.lastTime, and most of them open a
 * screen only when the MMKV flag "login" is true; otherwise they show a toast.
 */
package app.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Slide
import com.priridex.mednews.viewmodel.request.RequestHomeViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.tencent.mmkv.MMKV
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.item_home_action_view_new.*
import app.adapter.HomeBannerAdapter
import app.databinding.ContainerBinding
import app.global.AppViewModelHolder
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.navigation.NavHelper
import app.navigation.navigateWithBundle
import ext.parseState
import app.throttle.StringUtil
import app.ui.clicks.ClickDispatcher
import com.gyf.immersionbar.ImmersionBar
import ui.base.BaseNetFragment
import ui.base.SimplePagerTitleAdapter
import ui.listener.NavigationClickListener

class HomeFragment : BaseNetFragment<HomeViewModel, ContainerBinding>() {
    /**
     * fragments 分页的视图
     *
     */
    var fragments = arrayListOf<Fragment>()

    /**
     * Set only by getBannerView during initView, and read by IndexDataHandler, so index data must
     * not be handled before the view is built.
     */
    lateinit var mBanner: BannerViewPager<Slide>

    /**
     * Builds the banner header. Its options are set before mBanner.create(), so they are in place
     * when that call runs.
     */
    private fun getBannerView(): View {
        val bannerView = layoutInflater.inflate(
            R.layout.item_banner, banner_box, false
        )
        mBanner = bannerView.findViewById(R.id.mBanner)
        mBanner.setScrollDuration(800)//滚动速度
        // BannerViewPager is a LifecycleObserver, so it now receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(mBanner)
        mBanner.setIndicatorStyle(0)
        mBanner.setIndicatorSlideMode(0)
        // dp 转 px
        val sliderWidth = (requireContext().resources.displayMetrics.density * 7f + 0.5f).toInt().toFloat()
        mBanner.setIndicatorSliderWidth(sliderWidth.toInt(), sliderWidth.toInt())
        val normalColor = Color.parseColor("#E6E6E6")
        val checkedColor = Color.parseColor("#808080")
        mBanner.setIndicatorSliderColor(normalColor, checkedColor)
        mBanner.setIndicatorHeight((7f * requireContext().resources.displayMetrics.density + 0.5f).toInt())
        mBanner.setIndicatorSliderGap((5f * requireContext().resources.displayMetrics.density + 0.5f).toInt())
        // The adapter is assigned before mBanner.create() runs.
        mBanner.setAdapter(HomeBannerAdapter())
        mBanner.create()
        return bannerView
    }

    var mDataList = arrayListOf<String>()

    override fun initView() {
        ImmersionBar.with(this).titleBar(mappbarlayout).statusBarDarkFont(true).init()
        // The banner is added before the examination block, so it is the first child of
        // banner_box.
        banner_box.addView(getBannerView())
        banner_box.addView(getExaminationView())

        mActivity.setSupportActionBar(toolbar)
        // Both lists are cleared before they are filled, so a repeated initView does not duplicate
        // tabs or pages.
        mDataList.clear()
        fragments.clear()
        mDataList.add("发现")
        mDataList.add("关注")
        fragments.add(HomeFragment2.getInstance())
        fragments.add(FollowFragment.instance)
        ViewPagerHelper.bind(magic_indicator, autofitviewpager)
        // A limit of 3 is more than the two pages, so neither page is released when the user
        // switches tabs.
        autofitviewpager.setOffscreenPageLimit(3)
        val adapter = HomePagerAdapter(this, requireFragmentManager())
        magic_indicator.setNavigator(
            CommonNavigator(activity).apply {
                isAdjustMode = true
                setAdapter(SimplePagerTitleAdapter(mDataList, this@HomeFragment, autofitviewpager))
            }
        )

        tv_more.setOnClickListener(LoginRequiredClassifyListListener(this))
        tv_search.setOnClickListener(SearchNavigationListener(this))

        autofitviewpager.setAdapter(adapter)
        // The time is read only once, so the visibility of tv_more_action stays fixed until
        // initView runs again: hidden while the current epoch millis are at or below the constant.
        val currentDate = System.currentTimeMillis()
        // 到达该时间点之前隐藏入口
        tv_more_action.isGone =
            currentDate <= 1701657976263
        tv_more_action.setOnClickListener(AllActionNavigationListener(this))
    }


    /**
     * Scoped to this fragment and created on first access; loadData, observeData and refreshIndex
     * all use this one instance.
     */
    private val requestHomeViewModel: RequestHomeViewModel by viewModels()

    override fun loadData() {
        // The loading dialog is dismissed by IndexDataHandler on success, or by HomeErrorHandler
        // for errCode 10001.
        showLoading("请求网络中...")
        requestHomeViewModel.getIndex()
    }

    override fun initListener() {
    }

    /**
     * Builds a header block that opens ClinicalPathwayFragment with type 2 or type 1, and hands
     * the online visit and online research clicks to NavigationClickListener and ClickDispatcher.
     */
    private fun getDocumentView(): View {
        val documentView = layoutInflater.inflate(
            R.layout.item_home_action, banner_box, false
        )
        documentView.findViewById<View>(R.id.tv_action_guidelines).setOnClickListener {
            // This debounce is shared with the other header clicks. lastTime is updated on every
            // tap, even an ignored one, so taps at 0, 400 and 800 ms open only once, because each
            // gap is 400 ms.
            val currentTime = System.currentTimeMillis()
            if (currentTime - StringUtil.lastTime > 500) {
                // Navigation happens only when the MMKV key "login" is true; otherwise only a
                // toast is shown.
                if (MMKV.defaultMMKV().decodeBool("login", false)) {
                    NavHelper.findNavController(this).navigateWithBundle(
                        R.id.action_to_ClinicalPathwayFragment,
                        Bundle().apply { putInt("type", 2) }
                    )
                } else {
                    ToastUtils.showShort("请登录后查看")
                }
            }
            StringUtil.lastTime = currentTime
        }

        documentView.findViewById<View>(R.id.tv_action_clinical_pathway).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - StringUtil.lastTime > 500) {
                if (MMKV.defaultMMKV().decodeBool("login", false)) {
                    NavHelper.findNavController(this).navigateWithBundle(
                        R.id.action_to_ClinicalPathwayFragment,
                        Bundle().apply { putInt("type", 1) }
                    )
                } else {
                    ToastUtils.showShort("请登录后查看")
                }
            }
            StringUtil.lastTime = currentTime
        }
        documentView.findViewById<TextView>(R.id.tv_action_online_visit).setOnClickListener(
            NavigationClickListener(4, this)
        )
        documentView.findViewById<TextView>(R.id.tv_action_online_research).setOnClickListener(ClickDispatcher(3, this))
        return documentView
    }

    /**
     * Builds the examination/topics block. rl_examination opens ExaminationFragment with no
     * arguments and rl_topics opens HealthTopicFragment with type 2; both sit behind the login
     * flag and the shared 500 ms debounce.
     */
    private fun getExaminationView(): View {
        val examinationView = layoutInflater.inflate(
            R.layout.item_home_examination_topics, banner_box, false
        )
        examinationView.findViewById<View>(R.id.rl_examination).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - StringUtil.lastTime > 500) {
                if (MMKV.defaultMMKV().decodeBool("login", false)) {
                    NavHelper.findNavController(this).navigateWithBundle(R.id.action_to_ExaminationFragment)
                } else {
                    ToastUtils.showShort("请登录后查看")
                }
            }
            StringUtil.lastTime = currentTime
        }

        examinationView.findViewById<View>(R.id.rl_topics).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - StringUtil.lastTime > 500) {
                if (MMKV.defaultMMKV().decodeBool("login", false)) {
                    NavHelper.findNavController(this).navigateWithBundle(
                        R.id.action_to_HealthTopicFragment,
                        Bundle().apply { putInt("type", 2) }
                    )
                } else {
                    ToastUtils.showShort("请登录后查看")
                }
            }
            StringUtil.lastTime = currentTime
        }
        return examinationView
    }


    /**
     * Builds a search and more-actions block. Search is debounced but needs no login, while
     * tv_more_action opens HealthTopicFragment with type 2 only when the login flag is true.
     */
    private fun getHomeActionView(): View {
        val actionView = layoutInflater.inflate(
            R.layout.item_home_action_view_new, banner_box, false
        )
        actionView.findViewById<View>(R.id.tv_search).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - StringUtil.lastTime > 500) {
                NavHelper.findNavController(this).navigateWithBundle(
                    R.id.action_mainfragment_to_searchFragment
                )
            }
            StringUtil.lastTime = currentTime
        }
        actionView.findViewById<View>(R.id.tv_more_action).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - StringUtil.lastTime > 500) {
                if (MMKV.defaultMMKV().decodeBool("login", false)) {
                    NavHelper.findNavController(this).navigateWithBundle(
                        R.id.action_to_HealthTopicFragment,
                        Bundle().apply { putInt("type", 2) }
                    )
                } else {
                    ToastUtils.showShort("请登录后查看")
                }
            }
            StringUtil.lastTime = currentTime
        }
        return actionView
    }


    override fun observeData() {
        // Observed with viewLifecycleOwner, so the observer ends with the view; parseState passes
        // success data to IndexDataHandler and failures to HomeErrorHandler.
        requestHomeViewModel.indexData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, IndexDataHandler(this), HomeErrorHandler(this))
        })
        // Each userInfo update delivered to this observer requests the index again.
        AppViewModelHolder.appViewModel.userInfo.observeInFragment(this, Observer { refreshIndex(this) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    companion object {
        /**
         * Returns a new HomeFragment on every call.
         */
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }

        /**
         * Lets code outside the fragment request the index again, because the companion can reach
         * the private requestHomeViewModel.
         */
        fun refreshIndex(homeFragment: HomeFragment) {
            homeFragment.requestHomeViewModel.getIndex()
        }

    }
}
