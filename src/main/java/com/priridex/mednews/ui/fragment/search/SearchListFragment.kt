/*
 * Shows search results for the "keyword" fragment argument. initView sets up the toolbar, back
 * button, the MagicIndicator with its ViewPager2 and a LoadSir service over the main layout.
 * loadData then shows the loading state and asks RequestSearchViewModel for page 1. Results come
 * back through searchData, which observeData hands to a CallbackDispatcher2 holding this fragment.
 */
package com.priridex.mednews.ui.fragment.search

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import ui.base.BaseNetFragment
import app.databinding.ObjectBinding
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestSearchViewModel
import com.priridex.mednews.viewmodel.state.SearchViewModel
import com.kingja.loadsir.core.LoadService
import net.lucode.hackware.magicindicator.MagicIndicator
import app.listeners.CallbackDispatcher2
import app.ui.BackClickListener as SearchBackListener
import app.search2.SearchListLoadAction
import com.gyf.immersionbar.ImmersionBar
import ext.LoadSirUtils

/**
 * desc   : 搜索结果列表
 */
class SearchListFragment : BaseNetFragment<SearchViewModel, ObjectBinding>() {
    var fragments = arrayListOf<Fragment>()
    var mDataList = arrayListOf<String>()
    private val requestSearchViewModel by viewModels<RequestSearchViewModel>()
    override fun observeData() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so results stop
        // arriving once the view is destroyed.
        requestSearchViewModel.searchData.observe(viewLifecycleOwner, CallbackDispatcher2(16, this))
    }
    /**
     * Sent to getSearch as the result type, so it must be set before loadData runs.
     */
    var listType: Int = 1
    /**
     * Set only in initView and read in loadData, so initView must run first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    fun requireViewModel() = requestSearchViewModel
    /**
     * 初始化视图
     */
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            .statusBarDarkFont(true)
            .init()
        requireView().findViewById<TextView>(R.id.tvTitle).text = "搜索结果"
        requireView().findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener(SearchBackListener(this))
        LoadSirUtils.bindIndicator(
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
            requireView().findViewById<ViewPager2>(R.id.view_pager),
            mDataList
        )
        // Runs after bindIndicator, so this navigator, built from the same mDataList, is the one
        // left on the indicator.
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
            .navigator = createIndicator(mDataList)

        loadsir =  LoadSirUtils.loadServiceInit(requireView().findViewById<LinearLayout>(R.id.ll_main), SearchListLoadAction(this))
    }

    /**
     * 绑定布局文件
     */
    override fun getLayoutId(): Int = R.layout.fragment_search_list

    /**
     * 加载数据
     */
    override fun loadData() {
        // The loading state is shown before the request is sent, so it covers the whole time the
        // request is out.
        LoadSirUtils.showLoading(loadsir)
        requestSearchViewModel.getSearch(arguments?.getString("keyword").toString(), listType, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
