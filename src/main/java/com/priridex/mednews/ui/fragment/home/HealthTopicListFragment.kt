/*
 * Lists all health topics in a single unpaged list. initView wraps the refresh layout in a LoadSir
 * service, sets up the toolbar and back button and attaches a HealthTopicAdapter; loadData shows
 * the loading page and requests the topic list. observeData passes each topicListData result to
 * HealthTopicListBinder. Pull-to-refresh and load-more are both switched off, so reloading happens
 * only through LoadSir's retry, which calls loadData again.
 */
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
import app.home.HealthTopicListBinder
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.header.ClassicsHeader
import ext.LoadSirUtils
import ext.parseState

class HealthTopicListFragment : BaseNetFragment<RequestVisitViewModel, ContainerBaseBinding>() {
    /**
     * Assigned in initView; loadData and the error callback both read it, so they must not run
     * before initView.
     */
    lateinit var loadsir: LoadService<Any>
    private val requestVisitViewModel: RequestVisitViewModel by viewModels()
    /**
     * Created on first access; adapterOf hands this private instance to code outside the class.
     */
    private val mListTypeAdapter by lazy { HealthTopicAdapter() }
    override fun observeData() {
        requestVisitViewModel.apply {
            topicListData.observe(viewLifecycleOwner){
                // An empty list shows the empty state; an error shows the error page.
                parseState(it, HealthTopicListBinder(this@HealthTopicListFragment), { error -> LoadSirUtils.showError(loadsir, error.errorMsg) })
            }
        }
    }

    /**
     * Same layout as the topic article list screen, which is why the refresh and recycler ids
     * match.
     */
    override fun getLayoutId(): Int = R.layout.fragment_visit

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        requestVisitViewModel.getTopicList()
    }

    override fun initView() {
        loadsir = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            LoadSirUtils.loadServiceInit(this) {
                loadData()
            }
        }
        ImmersionBar.with(this).run {
            titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(true)
            init()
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
        // Both gestures are disabled, so initRefreshLayout only sets a header and registers no
        // listeners.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(false)
    }

    override fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            setRefreshHeader(ClassicsHeader(this.context))
        }
    }

    companion object {
        /**
         * Lets code that holds only the fragment reach its private adapter.
         */
        fun adapterOf(fragment: HealthTopicListFragment) = fragment.mListTypeAdapter
    }
}
