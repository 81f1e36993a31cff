/*
 * Runs the search entry screen, with stored history tags and hot-search tags. initView reads the
 * saved records from SearchHistoryDao into historyRecords and draws them through
 * refreshHistoryTags. It also hands the search button, keyboard action, text watcher and
 * clear-history button to their listeners. loadData requests hot searches, and observeData sends
 * that state through parseState to HotSearchHandler. Tapping a history tag calls search, which
 * navigates to the result list and passes the keyword in a bundle.
 */
package com.priridex.mednews.ui.fragment.search

import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import ui.base.BaseNetFragment
import androidx.lifecycle.Observer
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestSearchViewModel
import com.priridex.mednews.viewmodel.state.SearchViewModel
import com.zhy.view.flowlayout.TagAdapter
import dao.SearchHistoryDao
import app.databinding.BaseBinding2
import com.zhy.view.flowlayout.FlowLayout
import kotlinx.android.synthetic.main.fragment_search.*
import ui.listener.ListActionClickListener
import ext.parseState
import app.search2.ClearHistoryClickListener
import app.search2.EmptyTextWatcher
import app.ui.BackClickListener as SearchBackClickListener
import searchlisteners.SearchEditorActionListener
import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import app.navigation.NavHelper
import app.search2.HotSearchHandler

/**
 * 搜索
 */
class SearchFragment : BaseNetFragment<SearchViewModel, BaseBinding2>() {

    private val requestSearchViewModel: RequestSearchViewModel by viewModels()
    /**
     * Null until initView assigns it, and the !! there relies on that order.
     */
    var recordsDao: SearchHistoryDao? = null
    var currentKeyword: String? = null
    val historyRecords = arrayListOf<String>()
    /**
     * Holds historyRecords in reverse order. Both the tag adapter and the tag click listener index
     * this list, so a tapped position maps to the tag shown there.
     */
    private val historyTags = arrayListOf<String>()

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(lySearch)
            statusBarDarkFont(true)
            init()
        }

        rlSearchBack.setOnClickListener(SearchBackClickListener(this))


        recordsDao = SearchHistoryDao(activity)
        historyRecords.clear()
        for (item in recordsDao!!.recordsList) {
            historyRecords.add(item)
        }
        // Runs on every view creation; historyRecords is cleared first, so recreating the
        // view loads the stored records once.
        refreshHistoryTags()

        tvSearch.setOnClickListener(ListActionClickListener(4, this))


        etSearchContent.setOnEditorActionListener(SearchEditorActionListener())

        etSearchContent.addTextChangedListener(EmptyTextWatcher())

        rlDelete.setOnClickListener(ClearHistoryClickListener(this))


    }

    override fun observeData() {
        requestSearchViewModel.hotSearchData.observe(viewLifecycleOwner,
            Observer { parseState(it, HotSearchHandler(this)) })
    }

    override fun getLayoutId(): Int = R.layout.fragment_search

    override fun loadData() {
        requestSearchViewModel.getHotSearch()
    }


    fun refreshHistoryTags() {
        val inflater: LayoutInflater = LayoutInflater.from(activity)

        historyTags.clear()
        // Walks from the last record to the first, so records [a, b, c] become tags [c, b, a].
        for (i in historyRecords.size - 1 downTo 0) {
            historyTags.add(historyRecords[i])
        }

        // A new adapter is built on each call, and the tags show historyRecords as it stands now.
        // Anything that changes historyRecords must call this again to update the display.
        tagHis.setAdapter(object : TagAdapter<String>(historyTags) {
            override fun getView(
                parent: FlowLayout, position: Int,
                s: String,
            ): TextView {
                val tv = inflater.inflate(R.layout.item_history,
                    tagHis,
                    false) as TextView
                tv.text = s
                return tv
            }
        })

        // The lambda returns true to report the tap as handled.
        tagHis.setOnTagClickListener { _, position, _ -> search(historyTags[position]); true }
    }

    /**
     * Shows the results for [keyword], as a tapped hot or history tag does.
     */
    fun search(keyword: String) {
        val bundle = Bundle()
        bundle.putString("keyword", keyword)
        NavHelper.navigate(NavHelper.findNavController2(this), R.id.action_mainfragment_to_SearchListFragment, bundle)
    }

    companion object {
        const val zeroValue = 0x0000000
    }
}
