/*
 * Shows the health topics as a looping banner and, beneath it, the articles of the selected topic.
 * loadData or the LoadSir retry requests the topic list; when topicListData arrives the banner is
 * filled and the first topic's articles are requested. Swiping the banner runs pageChangeListener,
 * which recolours the toolbar, banner background and indicator from the topic's color, stores its
 * id in topicId and requests page 1. Refresh and load-more reuse topicId and page, every article
 * response goes through articleData to HealthTopicLoadHandler, and the companion exposes the
 * private adapter and view model to code outside the class.
 */
package com.priridex.mednews.ui.fragment.home

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ArticleMixAdapter
import banner.BannerPageTransformer
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.TopicListData
import com.priridex.mednews.viewmodel.request.RequestVisitViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils
import com.zhpan.indicator.IndicatorView
import app.databinding.ContainerBaseBinding
import app.home.HealthTopicErrorHandler
import app.home.HealthTopicLoadHandler
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import ext.LoadSirUtils
import ext.parseState

/**
 * 健康专题：顶部轮播切换专题，下方展示所选专题的文章列表。
 */
class HealthTopicFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {
    /**
     * Assigned in initView; the topic-list observer calls showError and showSuccess on it, so it
     * must be set before any result arrives.
     */
    lateinit var loadsir: LoadService<Any>
    private val healthTopicAdapter by lazy { ArticleMixAdapter() }
    private val requestVisitViewModel: RequestVisitViewModel by viewModels()

    /**
     * Filled by create(data) in the topic observer; pageChangeListener indexes its data list by
     * the selected position.
     */
    lateinit var mBanner: BannerViewPager<TopicListData>

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // color must be a string Color.parseColor accepts, such as "#RRGGBB",
                        // otherwise parseColor throws IllegalArgumentException and the page change
                        // fails.
                        mBanner.data[position].run {
                            requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor(color))
                        // 创建渐变背景
                            val flbanner = Color.parseColor(this.color)
                            // Fixed second stop, so with GradientDrawable's default top-to-bottom
                            // orientation the background fades from the topic colour into this app
                            // colour.
                            val flbanner1= this@HealthTopicFragment.resources.getColor(R.color.picture_color_fa)
                            val colors = intArrayOf(flbanner,flbanner1)
                            val gradientDrawable = GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE  // 设置形状为矩形
                                this.colors = colors                // 设置渐变色
                                // Only the intrinsic size; as a view background the drawable is
                                // stretched to the layout's bounds.
                                setSize(50, 50)                     // 设置大小
                                gradientType = GradientDrawable.LINEAR_GRADIENT // 设置渐变类型
                            }
                            // 设置渐变背景
                            requireView().findViewById<RelativeLayout>(R.id.fl_banner).background = gradientDrawable

                            // 指示器颜色跟随专题颜色
                            val sliderColor = Color.parseColor(this.color)
                            // Unselected dots are white and the selected dot takes the topic
                            // colour.
                            mBanner.setIndicatorSliderColor(Color.WHITE, sliderColor)
                            // Changing topic restarts paging: the id is stored here and page is
                            // reset to 1 below before the request, so load-more continues within
                            // the new topic.
                            topicId=this.id
                        }
                        page=1
                        requestVisitViewModel.getTopicArticle(page,topicId)
                    }
                }

    /**
     * -1 until the topic list arrives, then the first topic's id, then whichever banner page is
     * selected.
     */
    var topicId=-1
    /**
     * 1-based page of topicId's articles; reset to 1 on refresh and on topic change, increased by
     * 1 per load-more, e.g. 1 becomes 2.
     */
    var page = 1

    override fun observeData() {
        requestVisitViewModel.apply{
            topicListData.observe(viewLifecycleOwner) { resultState -> parseState(resultState, { data: List<TopicListData>? ->
                if (data.isNullOrEmpty()) {
                    LoadSirUtils.showError(loadsir)
                    return@parseState
                }
                LoadSirUtils.showSuccess(loadsir)//设置成功状态
                // From here pageChangeListener has topics to look up by position.
                mBanner.create(data)
                if(data.isNotEmpty()){
                    // The first topic's articles are requested with page as it stands, which is 1
                    // unless a load-more has already run.
                    topicId=data[0].id
                    requestVisitViewModel.getTopicArticle(page,topicId)
                }

            }, HealthTopicErrorHandler(this@HealthTopicFragment)) }
            // Page 1 replaces the list and later pages are appended.
            articleData.observe(viewLifecycleOwner) { parseState(it, HealthTopicLoadHandler(this@HealthTopicFragment)) }
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_healthtopic

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        // Only the topic list is requested here; the article request follows from its observer.
        requestVisitViewModel.getTopicList()
    }

    override fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            setRefreshHeader(ClassicsHeader(this.context))
            setOnRefreshListener {
                onRefresh(this@HealthTopicFragment, this)
            }
            setOnLoadMoreListener {
                page++
                requestVisitViewModel.getTopicArticle(page,topicId)
            }
        }
    }


    override fun initView() {
        ImmersionBar.with(this).run {
            titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(true)
            init()
        }
        requireView().findViewById<TextView>(R.id.tvTitle).text = "健康专题"
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            it.findNavController().navigateUp()
        }
        requireView().findViewById<TextView>(R.id.tvSave).visibility= View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvSave).text="全部专题"
        // The layout's own empty view is hidden; an empty topic list is reported through LoadSir
        // instead.
        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility=View.GONE

        requireView().findViewById<TextView>(R.id.tvSave).setOnClickListener {
            it.findNavController().navigate(R.id.mHealthTopicListFragment)
        }
        loadsir = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            LoadSirUtils.loadServiceInit(this) {
                // Runs only on retry, after the assignment to loadsir has finished, so the field
                // is set by then.
                LoadSirUtils.showLoading(this@HealthTopicFragment.loadsir)
                requestVisitViewModel.getTopicList()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager =
                LinearLayoutManager(activity)
            adapter = this@HealthTopicFragment.healthTopicAdapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(true)

        mBanner = requireView().findViewById(R.id.mBannerViewPager)
        mBanner.run {
            //轮播
            setIndicatorSliderGap(BannerUtils.dp2px(6f))
            // Inside run, lifecycle resolves to the fragment's lifecycle, which the banner
            // observes.
            lifecycle.addObserver(this)
            setAdapter(BannerPageTransformer())
            // 轮播参数
            setPageStyle(8, 0.85f)
            setRevealWidth(30, 30)
            //指示器
            setIndicatorView(requireView().findViewById<IndicatorView>(R.id.indicator_view))
            setIndicatorSlideMode(4)
            // 13dp 换算为像素
            val indicatorWidth: Int = (13 *
                        context.resources.displayMetrics.density + 0.5f).toInt()
            // Same width for normal and checked dots; at density 2.75, 13 × 2.75 + 0.5 = 36.25,
            // which truncates to 36 px.
            setIndicatorSliderWidth(indicatorWidth, indicatorWidth)
            // No automatic paging, but swiping past the last topic wraps to the first.
            setAutoPlay(false)
            setCanLoop(true)
            // Built empty here; the topic observer later calls create(data) with the real list.
            create()
        }

        // From now on every selected page triggers a recolour and a page-1 article request.
        mBanner.registerOnPageChangeCallback(pageChangeListener)

    }

    companion object {
        fun adapterOf(fragment: HealthTopicFragment) = fragment.healthTopicAdapter

        fun viewModelOf(fragment: HealthTopicFragment) = fragment.requestVisitViewModel

        /**
         * Keeps the selected topicId and only resets page before requesting, so a refresh reloads
         * the current topic from its start.
         */
        fun onRefresh(thiz: HealthTopicFragment, refreshLayout: SmartRefreshLayout) {
            thiz.page=1
            thiz.requestVisitViewModel.getTopicArticle(thiz.page,thiz.topicId)
        }
    }
}
