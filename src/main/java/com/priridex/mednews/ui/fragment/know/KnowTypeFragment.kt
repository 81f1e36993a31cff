package com.priridex.mednews.ui.fragment.know

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.databinding.ObjectBinding
import app.ui.know.BackClickListener
import app.ui.know.KnowDiscoverFragment
import app.ui.know.KnowListFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.KnowViewMOdel
import ext.bindViewPager2
import ext.init
import kotlinx.android.synthetic.main.fragment_search_list.*
import statusbar.StatusBarHelper
import ui.base.BaseNetFragment

class KnowTypeFragment : BaseNetFragment<KnowViewMOdel, ObjectBinding>() {

    override fun initView() {
        val mImmersionBar = StatusBarHelper.with(this)
        mImmersionBar.titleBar(toolbar)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()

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

        view_pager.init(this, fragments, false)
        magic_indicator.bindViewPager2(view_pager, mDataList)
        // 标题
        magic_indicator.navigator = createIndicator(mDataList)


        mDataList.add("精彩发现")
        mDataList.add("关注动态")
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


        magic_indicator.navigator.d()
        //同时缓存所有 fragment
        view_pager.offscreenPageLimit = fragments.size
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_list
    }

    var mDataList = ArrayList<String>()
    var fragments = ArrayList<Fragment>()

}
