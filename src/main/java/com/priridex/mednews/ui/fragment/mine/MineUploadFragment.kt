/*
 * Builds a tabbed page of uploads: a ViewPager2 of four UploadListFragment pages with a
 * MagicIndicator tab strip above it. initView first hands the pager and the indicator the
 * fragments and mDataList objects. It then fills those same lists and finally tells the
 * indicator's navigator to redraw. Because of that order, the tab strip and pager end up reading
 * the filled lists rather than the empty ones they were first given.
 */
package com.priridex.mednews.ui.fragment.mine

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.MineViewModel
import app.databinding.ObjectBinding
import app.mine.MineUploadNavClick
import app.mine.UploadListFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import com.gyf.immersionbar.ImmersionBar
import ext.LoadSirUtils

class MineUploadFragment : BaseNetFragment<MineViewModel, ObjectBinding>() {

    /**
     * Pages for the pager, one per entry in mDataList at the same index. The list is passed by
     * reference to LoadSirUtils.setupPager before it has anything in it.
     */
    var fragments = ArrayList<Fragment>()

    /**
     * Tab titles for the indicator, where title i labels fragments[i].
     */
    var mDataList: ArrayList<String> = arrayListOf()

    override fun getLayoutId() = R.layout.fragment_search_list

    override fun initView() {
        val statusBarHelper = ImmersionBar.with(this)
        statusBarHelper.titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        statusBarHelper.statusBarDarkFont(true)
        statusBarHelper.init()

        requireView().findViewById<TextView>(R.id.tvTitle).text = "我的上传"
        val backView = requireView().findViewById<ImageView>(R.id.imgBack)
        backView.setOnClickListener(MineUploadNavClick(this))

        val viewPager = requireView().findViewById<ViewPager2>(R.id.view_pager)

        LoadSirUtils.setupPager(viewPager,this,fragments as ArrayList<Fragment>, true)
        var magicIndicator = requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
        var viewPager2 = requireView().findViewById<ViewPager2>(R.id.view_pager)
        LoadSirUtils.bindIndicator(magicIndicator,viewPager2,mDataList as ArrayList<String>)

        var magicIndicator1 = requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
        magicIndicator1.navigator = createIndicator(mDataList)

        // The fragment instance and its lists outlive the view. Clearing first keeps exactly four
        // titles when initView runs again on a recreated view.
        mDataList.clear()
        mDataList.add("手术视频")
        mDataList.add("学术视频")
        mDataList.add("定向病例")
        mDataList.add("非定向病例")

        // Cleared for the same reason as the titles. Each page gets its own newInstance argument,
        // added in the same order as the titles above.
        fragments.clear()
        fragments.add(UploadListFragment.Factory.newInstance(69))
        fragments.add(UploadListFragment.Factory.newInstance(70))
        fragments.add(UploadListFragment.Factory.newInstance(71))
        fragments.add(UploadListFragment.Factory.newInstance(72))


        // The redraw comes after both lists are filled, so the navigator picks up all four titles.
        var navigator = requireView().findViewById<MagicIndicator>(R.id.magic_indicator).getNavigator()
        navigator.notifyDataSetChanged()
        // There are four pages, so a limit of fragments.size (4) keeps every page created once it
        // has loaded, instead of letting pages be released while swiping.
        requireView().findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = fragments.size

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
