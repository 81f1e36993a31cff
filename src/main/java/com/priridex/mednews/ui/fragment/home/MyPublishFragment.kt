/*
 * Builds a titled screen with a back button and a vertical list backed by a FocusGroupAdapter,
 * with the status bar set to dark icons over the toolbar. initView wires the views and creates the
 * LoadService around the refresh layout. loadData then switches that service straight to its
 * success state without making any request. Pull-to-refresh and load-more are both switched off
 * and the share icon is hidden.
 */
package com.priridex.mednews.ui.fragment.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ext.LoadSirUtils
import app.adapter.FocusGroupAdapter
import app.databinding.ContainerBaseBinding
import app.home.EmptyAction
import app.home.MyPublishBackListener
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestClassifyViewModel
import com.priridex.mednews.viewmodel.request.RequestHomeViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import ui.base.BaseNetFragment

class MyPublishFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {
    /**
     * Assigned in initView and read in loadData; reading a lateinit property before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Created on first access, which happens in initView when the adapter is attached to the
     * RecyclerView.
     */
    private val myFocusAdapterLazy: FocusGroupAdapter by lazy {
        FocusGroupAdapter()
    }
    private val mMyFocusAdapter: FocusGroupAdapter get() = myFocusAdapterLazy
    private val classifyViewModelLazy by viewModels<RequestClassifyViewModel>()
    private val requestClassifyViewModel: RequestClassifyViewModel get() = classifyViewModelLazy
    private val homeViewModelLazy by viewModels<RequestHomeViewModel>()
    private val requestHomeViewModel: RequestHomeViewModel get() = homeViewModelLazy

    override fun getLayoutId(): Int = R.layout.fragment_more

    override fun initView() {
        val mStatusBarHelper = ImmersionBar.with(this)
        mStatusBarHelper.titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        mStatusBarHelper.statusBarDarkFont(true)
        mStatusBarHelper.init()
        requireView().findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener(MyPublishBackListener(this))
        requireView().findViewById<TextView>(R.id.tvTitle).text = "我的发布"
        // The load-state service wraps the refresh layout, so the list's visible state is switched
        // through loadsir and not on the list itself; EmptyAction is the second argument to
        // loadServiceInit.
        loadsir = LoadSirUtils.loadServiceInit(
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh), EmptyAction
        )
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mMyFocusAdapter
        }
        requireView().findViewById<ImageView>(R.id.imgShare).visibility = View.GONE
        // With both refresh and load-more disabled, no gesture on this layout can start a request.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
    }

    override fun loadData() {
        // No data is fetched here; the wrapped content is shown at once.
        LoadSirUtils.showSuccess(loadsir)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
