/*
 * Searches documents of one type, given by the "type" argument, and lists them in pages. The
 * search button, pull-to-refresh and load-more listeners all call
 * RequestHomeViewModel.getDocumentList with that type, the typed text and the page counter.
 * observeData hands every state posted to mDocumentListData to SearchResultHandler or
 * SearchErrorHandler through parseState. The load-state wrapper, the view model and the adapter
 * are exposed through public members so those handlers and DocumentSearchAction can reach them.
 * Tapping a row opens it in the PDF view.
 */
package com.priridex.mednews.ui.fragment.search

import app.adapter.PathwayAdapter
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestHomeViewModel
import com.priridex.mednews.viewmodel.state.SearchViewModel
import app.databinding.BaseBinding2
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_searchdocument.*
import androidx.lifecycle.Observer
import app.search2.SearchErrorHandler
import app.search2.SearchResultHandler
import ext.parseState
import kotlinx.android.synthetic.main.layout_recyclerview.*
import ext.LoadSirUtils
import com.kingja.loadsir.core.LoadService
import app.navigation.NavHelper
import app.ui.BackClickListener as DocumentBackClickListener
import app.search2.DocumentSearchAction
import com.gyf.immersionbar.ImmersionBar
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchDocumentFragment : BaseNetFragment<SearchViewModel, BaseBinding2>() {

    /**
     * Search and refresh reset the counter to 1. Load more increments it before the request, so
     * after a refresh the first load more asks for page 2, then page 3.
     */
    var page = 1
    private val mRequestHomeViewModel: RequestHomeViewModel by viewModels()

    private val mPathWayAdapter by lazy { PathwayAdapter() }


    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(lySearch)
            statusBarDarkFont(true)
            init()
        }

        rlSearchBack.setOnClickListener(DocumentBackClickListener(this))

        // document type, shared with the listeners below
        val mType = Ref.IntRef()
        mType.element = requireArguments().getInt("type")

        val layoutManager = LinearLayoutManager(activity)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = mPathWayAdapter
        // This assigns refreshHelper, and loadsir only returns it. Reading loadsir before initView
        // reaches this line throws, because the property is lateinit.
        refreshHelper = LoadSirUtils.loadServiceInit(smartRefresh,
            DocumentSearchAction(this, mType.element))

        tvSearch.setOnClickListener {
            val content = etSearchContent.text.toString()
            // Blank input sends no request from the button. The refresh and load-more listeners do
            // not check, so they still request with an empty string.
            if (content.isNotEmpty()) {
                page = 1
                mRequestHomeViewModel.getDocumentList(mType.element.toString(), content, "", "", "", page)
            }
        }

        mPathWayAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(this, adapter, view, position) }

        smartRefresh.setOnRefreshListener {
            page = 1
            val content = etSearchContent.text.toString()
            mRequestHomeViewModel.getDocumentList(mType.element.toString(), content, "", "", "", page)
        }
        smartRefresh.setOnLoadMoreListener {
            val content = etSearchContent.text.toString()
            mRequestHomeViewModel.getDocumentList(mType.element.toString(), content, "", "", "", ++page)
        }

    }

    override fun observeData() {
        mRequestHomeViewModel.mDocumentListData.observe(viewLifecycleOwner,
            Observer { parseState(it, SearchResultHandler(this), SearchErrorHandler(this)) })

    }

    override fun getLayoutId(): Int = R.layout.fragment_searchdocument

    override fun loadData() {}


    lateinit var refreshHelper: LoadService<Any>
    val loadsir: LoadService<Any> get() = refreshHelper

    fun viewModelOf() = mRequestHomeViewModel

    fun pathWayAdapterOf() = mPathWayAdapter

    companion object {
        const val zeroValue = 0x0000000

        /** Opens the tapped document in the PDF reader. */
        @JvmStatic
        fun onItemClick(fragment: SearchDocumentFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val controller = NavHelper.nav(fragment)
            val bundle = Bundle()
            // The item at the tapped position must implement Serializable or this cast throws. The
            // reader receives it under the "DocumentData" key.
            bundle.putSerializable("DocumentData", fragment.mPathWayAdapter.data[position] as Serializable)
            NavHelper.navigateAction(controller, R.id.action_to_PDFViewFragment, bundle)
        }
    }
}
