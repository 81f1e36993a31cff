/*
 * Shows a two-column grid of five service entries and sends a tapped entry to its destination
 * screen. initData pairs each name in actionNames with the drawable at the same index in
 * actionImages, and uses that index as the entry's id. onActionItemClick switches on that id.
 * Views are found through getCachedView, and its cache lasts until onDestroyView clears it.
 */
package com.priridex.mednews.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ActionBean
import com.priridex.mednews.viewmodel.request.RequestSearchViewModel
import com.priridex.mednews.viewmodel.state.SearchViewModel
import com.tencent.mmkv.MMKV
import app.listeners.CallbackDispatcher2
import app.navigation.NavHelper
import app.adapter.ActionAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import app.home.AllActionBackListener
import ui.base.BaseNetFragment

class AllActionFragment : BaseNetFragment<SearchViewModel, AbstractDataBinding>(){
    private val requestSearchViewModel: RequestSearchViewModel by viewModels()
    /**
     * Order matters: an entry's index here becomes its id, which picks both its image and its
     * navigation branch in onActionItemClick.
     */
    private val actionNames = arrayListOf("指南规范", "临床路径", "线上拜访", "线上调研", "健康专题")
    /**
     * Maps a view id to the view found in the current view hierarchy; it is emptied in
     * onDestroyView, so a recreated view is never served a view from the old one.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    private val actionBeans = ArrayList<ActionBean>()
    /**
     * Must hold as many drawables as actionNames has names, since initData indexes both lists with
     * the same i.
     */
    private val actionImages = arrayListOf(
        R.drawable.action_guidelines, R.drawable.action_clinical_pathway, R.drawable.action_online_visit, R.drawable.action_online_research, R.drawable.action_topics
    )

    private val mAllActionAdapter by lazy { ActionAdapter() }

    override fun clearCache() {
        viewCache.clear()
    }


    override fun initData() {
        // The id is the index: with five names, ids run from 0 to 4, so the entry at index 2 gets
        // id 2 and the third drawable.
        for (i in 0 until actionNames.size) {
            actionBeans.add(ActionBean(actionNames[i], i, actionImages[i]))
        }
        mAllActionAdapter.setList(actionBeans)
    }

    override fun initView(){
        ImmersionBar.with(this)
            .titleBar(getCachedView(R.id.toolbar) as Toolbar?).statusBarDarkFont(true).init()
        (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(AllActionBackListener(this))
        (getCachedView(R.id.tvTitle) as TextView).text = "全部服务"

        (getCachedView(R.id.mRecyclerView) as RecyclerView).run {
            // A span count of 2 lays the five entries out in three rows, and the last row holds
            // one entry.
            layoutManager = GridLayoutManager(mActivity, 2)
            adapter = mAllActionAdapter
        }
            // The listener is built with code 8 and this fragment; onActionItemClick below takes
            // the fragment explicitly as thiz, together with the tapped position.
            mAllActionAdapter.setOnItemClickListener(CallbackDispatcher2(8, this))

        }
        companion object {
            // Every service entry is only available to a logged-in user
            @JvmStatic
            fun onActionItemClick(
                thiz: AllActionFragment, adapter1: BaseQuickAdapter<*, *>?, view: View,
                position: Int
            ) {
                // The entry is looked up by adapter position; the cast holds because initData
                // fills the adapter only with ActionBean items.
                val item: ActionBean = thiz.mAllActionAdapter.data.get(position) as ActionBean
                // Dispatches on the id, not the position. Ids 0 and 1 both open
                // ClinicalPathwayFragment, with type 2 and type 1, and that fragment shows the
                // title matching actionNames[1] only for type 1. Ids 2 and 3 open the visit screen
                // with types 1 and 2, and id 4 opens the health topic screen with type 2.
                when (item.id) {
                    // The flag is read from the default MMKV store on every tap and defaults to
                    // false when it was never written, so without it the user only sees the toast.
                    0 -> if (!MMKV.defaultMMKV().decodeBool("login", false)) {
                        ToastUtils.showShort("请登录后查看")
                    } else {
                        NavHelper.navigate(
                            NavHelper.findNavController2(
                                thiz
                            ),
                            R.id.action_to_ClinicalPathwayFragment,
                            Bundle().apply {
                                putInt("type", 2)
                            })

                    }
                    1 -> if (!MMKV.defaultMMKV().decodeBool("login", false)) {
                        ToastUtils.showShort("请登录后查看")
                    } else {
                        NavHelper.navigate(
                            NavHelper.findNavController2(
                                thiz
                            ),
                            R.id.action_to_ClinicalPathwayFragment,
                            Bundle().apply {
                                putInt("type", 1)
                            })                    }
                    2 -> if (!MMKV.defaultMMKV().decodeBool("login", false)) {
                        ToastUtils.showShort("请登录后查看")
                    } else {
                        NavHelper.navigate(
                            NavHelper.findNavController2(
                                thiz
                            ),
                            R.id.action_mainfragment_to_visitFragment,
                            Bundle().apply {
                                putInt("type", 1)
                            })
                    }
                    3 -> if (!MMKV.defaultMMKV().decodeBool("login", false)) {
                        ToastUtils.showShort("请登录后查看")
                    } else {
                        NavHelper.navigate(
                        NavHelper.findNavController2(
                            thiz
                        ),
                        R.id.action_mainfragment_to_visitFragment,
                        Bundle().apply {
                            putInt("type", 2)
                        })
                    }
                    4 -> if (!MMKV.defaultMMKV().decodeBool("login", false)) {
                        ToastUtils.showShort("请登录后查看")
                    } else { NavHelper.navigate(
                        NavHelper.findNavController2(
                            thiz
                        ),
                        R.id.action_to_HealthTopicFragment,
                        Bundle().apply {
                            putInt("type", 2)
                        })
                    }
                }
            }
        }


    override fun getLayoutId(): Int =
        R.layout.fragment_all_action
    override fun loadData(){
        requestSearchViewModel.getHotSearch()

    }
    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after super, so the cache is emptied once the view is gone and the next lookup
        // searches the new view.
        clearCache()
    }

    override fun getCachedView(viewId: Int): View? {
        // On a miss the current root view is searched; a null result, such as before the view
        // exists, is returned but not cached, so a later call can still find the view.
        var view = viewCache[viewId]
        if (null == view) {
            view = this.view?.findViewById(viewId)
            if (null != view) {
                viewCache[viewId] = view
            }
        }
        return view
    }


}
