/*
 * Shows a product's detail page with an image banner inside a SmartRefreshLayout that serves only
 * as the load-state container. initView sets the title, back button and status bar, wraps the
 * layout with LoadSir using ProductRetryAction, and builds the banner. loadData then shows the
 * loading state and requests the product by the "id" argument. The result reaches CallbackAdapter
 * through the mProductDetail observer, and the companion exposes the private request view model to
 * other classes.
 */
package com.priridex.mednews.ui.fragment.group

import ext.LoadSirUtils
import adapter.BannerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import app.databinding.ContainerBaseBinding
import app.groupdetail.GroupProductClickListener
import app.groupdetail.ProductRetryAction
import app.listeners.CallbackAdapter
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestGroupDetailsViewModel
import com.priridex.mednews.viewmodel.state.GroupDetailsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils
import com.gyf.immersionbar.ImmersionBar
import ui.base.BaseNetFragment
import com.kingja.loadsir.core.LoadService

class GroupProductDetailFragment : BaseNetFragment<GroupDetailsViewModel, ContainerBaseBinding>() {


    private val requestGroupDetailsViewModel: RequestGroupDetailsViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_detail
    }

    override fun observeData() {
        requestGroupDetailsViewModel.mProductDetail.observe(viewLifecycleOwner, CallbackAdapter(4, this))
    }


    override fun initView() {
        requireView().findViewById<TextView>(R.id.tvTitle).text = "产品详情"
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener(GroupProductClickListener(this))
        val statusBar= ImmersionBar.with(this)
        statusBar.titleBar(requireView().findViewById<View>(R.id.toolbar) as Toolbar?)
        statusBar.statusBarDarkFont(true)
        statusBar.init()
        // loadsir and mBanner are lateinit and assigned only here; loadData reads loadsir, so
        // calling it before initView throws UninitializedPropertyAccessException.
        loadsir = LoadSirUtils.loadServiceInit(requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh),ProductRetryAction(this))
        mBanner = requireView().findViewById<BannerViewPager<String>>(R.id.mine_Banner)
         val pageStyle =BannerAdapter()

        mBanner.setAdapter(pageStyle)
        mBanner.setIndicatorSliderGap(BannerUtils.dp2px(6f))
        // Turning a page takes 800 ms.
        mBanner.setScrollDuration(800)
        lifecycle.addObserver(mBanner)
        mBanner.setIndicatorStyle(4)
        // create() builds the banner from the settings above, so the adapter, gap, scroll duration
        // and indicator style must be set before it.
        mBanner.create()
        // Pull-to-refresh and load-more are turned off; the layout is kept only as the view
        // LoadSir wraps.
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).setEnableLoadMore(false)

    }



    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        val id = requireArguments().getInt("id")
        // Bundle.getInt returns 0 when "id" is absent, so a missing argument requests product 0.
        requestGroupDetailsViewModel.getGroupProductDetail(id)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    lateinit var loadsir: LoadService<Any>
    lateinit var mBanner: BannerViewPager<String>

    companion object {
        fun viewModelOf(fragment: GroupProductDetailFragment) = fragment.requestGroupDetailsViewModel
    }
}
