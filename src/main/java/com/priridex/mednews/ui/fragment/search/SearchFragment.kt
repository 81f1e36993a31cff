package com.priridex.mednews.ui.fragment.search

import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import ui.base.BaseNetFragment
import app.camera.task.ItemClickCallback
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestSearchViewModel
import com.priridex.mednews.viewmodel.state.SearchViewModel
import com.zhy.view.flowlayout.TagAdapter
import dao.SearchHistoryDao
import app.databinding.BaseBinding2
import flow.TagContainer
import kotlinx.android.synthetic.main.fragment_search.*
import ui.listener.ListActionClickListener
import app.dialog.IntegralFileListObserver
import app.search2.ClearHistoryClickListener
import app.search2.EmptyTextWatcher
import searchlisteners.SearchBackClickListener
import searchlisteners.SearchEditorActionListener
import statusbar.StatusBarHelper

/**
 * 搜索
 */
class SearchFragment : BaseNetFragment<SearchViewModel, BaseBinding2>() {

    private val requestSearchViewModel: RequestSearchViewModel by viewModels()
    private var recordsDao: SearchHistoryDao? = null
    private var currentKeyword: String? = null
    private val historyRecords = arrayListOf<String>()
    private val historyTags = arrayListOf<String>()

    override fun initView() {
        StatusBarHelper.create(this).apply {
            setTopView(lySearch)
            setDarkFont(true)
            init()
        }

        rlSearchBack.setOnClickListener(SearchBackClickListener(this))


        recordsDao = SearchHistoryDao(activity)
        // recordsDao is assigned just above, so the non-null assertion cannot fail here.
        for (item in recordsDao!!.recordsList) {
            historyRecords.add(item)
        }
        // Runs on every view creation; historyRecords is never cleared here, so recreating the
        // view appends the stored records again.
        refreshHistoryTags()

        tvSearch.setOnClickListener(ListActionClickListener(4, this))


        etSearchContent.setOnEditorActionListener(SearchEditorActionListener())

        etSearchContent.addTextChangedListener(EmptyTextWatcher())

        rlDelete.setOnClickListener(ClearHistoryClickListener(this))


    }

    override fun observeData() {
        requestSearchViewModel.hotSearchData.observe(viewLifecycleOwner,
            IntegralFileListObserver(16, this))
    }

    override fun layoutId(): Int = R.layout.fragment_search

    override fun lazyLoadData() {
        requestSearchViewModel.getHotSearch()
    }


    /**
     * Rebuilds the tag list from historyRecords and installs a fresh adapter each call.
     */
    fun refreshHistoryTags() {
        val inflater: LayoutInflater = LayoutInflater.from(activity)

        historyTags.clear()
        // Walks historyRecords backwards so the last-added record shows first; with records [a, b,
        // c] the tags read c, b, a.
        for (i in historyRecords.size - 1 downTo 0) {
            historyTags.add(historyRecords[i])
        }

        tagHis.setAdapter(object : TagAdapter<String>(historyTags) {
            override fun a(
                parent: TagContainer,
                s: String,
            ): TextView {
                // Passing false for attachToRoot lets the flow layout attach the view itself;
                // tagHis is only used for layout params.
                val tv = inflater.inflate(R.layout.item_history,
                    tagHis,
                    false) as TextView
                tv.text = s
                return tv
            }
        })

        // The click listener is re-set on each refresh, replacing the previous one.
        tagHis.setOnTagClickListener(ItemClickCallback(11, this))
    }

    companion object {
        const val zeroValue = 0x0000000
    }
}
