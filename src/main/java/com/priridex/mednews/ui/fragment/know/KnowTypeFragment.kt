/*
 * Shows a two-tab pager whose title and tabs both depend on the int "listType" argument. initView
 * sets the title, hands the pager and indicator to LoadSirUtils, then fills mDataList and
 * fragments and refreshes the indicator. Both child lists receive the same listType, so one value
 * steers the whole screen.
 */
package com.priridex.mednews.ui.fragment.know

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.databinding.ObjectBinding
import app.ui.BackClickListener
import app.ui.know.KnowledgeListFragment as KnowDiscoverFragment
import app.ui.know.KnowListFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.KnowViewMOdel
import ext.LoadSirUtils
import kotlinx.android.synthetic.main.fragment_search_list.*
import com.gyf.immersionbar.ImmersionBar
import ui.base.BaseNetFragment

class KnowTypeFragment : BaseNetFragment<KnowViewMOdel, ObjectBinding>() {

    override fun initView() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.titleBar(toolbar)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()

        // This default title stays when listType is not 1, 2 or 3, for example 0 when the key is
        // absent, because getInt then returns 0.
        tvTitle.setText("搜索结果")


        imgBack.setOnClickListener(BackClickListener(this))
        val listType = requireArguments().getInt("listType")
        when (listType) {
            1 -> {
                tvTitle.setText("最新资讯")
            }
            2 -> {
                tvTitle.setText("病案例库")
            }
            3 -> {
                tvTitle.setText("精彩视频")
            }
        }

        // The pager and indicator are bound to the list objects themselves while both lists are
        // still empty; they are filled further down.
        LoadSirUtils.setupPager(view_pager, this, fragments, false)
        LoadSirUtils.bindIndicator(magic_indicator, view_pager, mDataList)
        // 标题
        magic_indicator.navigator = createIndicator(mDataList)


        // Tab titles and fragments are added in the same order, so index 0 pairs "精彩发现" with
        // KnowDiscoverFragment and index 1 pairs "关注动态" with KnowListFragment.
        mDataList.clear()
        mDataList.add("精彩发现")
        mDataList.add("关注动态")
        fragments.clear()
        fragments.add(
            KnowDiscoverFragment().apply {
                arguments = Bundle().apply {
                    putInt("listType", this@KnowTypeFragment.requireArguments().getInt("listType"))
                }
            }
        )
        fragments.add(
            KnowListFragment().apply {
                arguments = Bundle().apply {
                    putInt("listType", this@KnowTypeFragment.requireArguments().getInt("listType"))
                }
            }
        )


        // The navigator was created before mDataList had entries, so it is refreshed here to pick
        // up the two titles.
        magic_indicator.navigator.notifyDataSetChanged()
        //同时缓存所有 fragment
        view_pager.offscreenPageLimit = fragments.size
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_list
    }

    /**
     * Tab titles, index-aligned with fragments; initView clears both before adding, so a repeat
     * call does not duplicate tabs.
     */
    var mDataList = ArrayList<String>()
    var fragments = ArrayList<Fragment>()

}
