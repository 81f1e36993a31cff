package com.priridex.mednews.ui.fragment.home

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HealthTopicAdapter
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestVisitViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.databinding.ContainerBaseBinding
import header.RefreshHeaderView
import loading.LoadSirUtils
import loadsir.LoadService
import statusbar.StatusBarHelper

/**
 * Shows every health topic in one list, without paging.
 */
class HealthTopicListFragment : BaseNetFragment<RequestVisitViewModel, ContainerBaseBinding>() {
    private lateinit var loadsir: LoadService<Any>
    private val requestVisitViewModel: RequestVisitViewModel by viewModels()
    private val mListTypeAdapter by lazy { HealthTopicAdapter() }
    override fun observeData() {
        requestVisitViewModel.apply {
            topicListData.observe(viewLifecycleOwner){
                // Null and empty lists are both shown as the error state, not an empty state.
                if (it.isNullOrEmpty()) {
                    LoadSirUtils.showError(loadsir)
                } else {
                    LoadSirUtils.showSuccess(loadsir)
                    mListTypeAdapter.submitList(it)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_visit

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        requestVisitViewModel.getTopicList()
    }

    override fun initView() {
        loadsir = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            // The retry callback reruns loadData, which refetches the whole topic list.
            LoadSirUtils.register(this) {
                loadData()
            }
        }
        StatusBarHelper.of(this).run {
            setToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
            setLightStatusBar(true)
            apply()
        }
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            it.findNavController().navigateUp()
        }
        requireView().findViewById<TextView>(R.id.tvTitle).setText("全部专题")
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager =
                LinearLayoutManager(activity)
            adapter = this@HealthTopicListFragment.mListTypeAdapter
        }
        // These are given false, where HealthTopicFragment gives true to the same members.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).z(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).H=false
    }

    /**
     * Only the header is set here. No refresh or load-more listener is attached, so pulling never
     * triggers a request.
     */
    override fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            setRefreshHeader(RefreshHeaderView(this.context))
        }
    }
}
