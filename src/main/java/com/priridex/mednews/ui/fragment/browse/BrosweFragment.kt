/*
 * Shows a browsing-history screen: a styled title bar with a back button, and a ViewPager2 of
 * three pages paired with MagicIndicator tabs. initView passes the fragments and mDataList objects
 * to the LoadSirUtils pager and indicator helpers first. It then fills those same lists with three
 * titles and three pages, refreshes the indicator and replaces its navigator. All views are
 * fetched through the per-fragment lookup cache.
 */
package com.priridex.mednews.ui.fragment.browse

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ui.base.BaseNetFragment
import app.ui.BackClickListener
import app.browse.CasesCollectFragment
import app.browse.CollectFragment
import app.browse.VideoCollectFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.CollectViewModel
import app.databinding.ObjectBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import com.gyf.immersionbar.ImmersionBar
import ext.LoadSirUtils

class BrosweFragment() : BaseNetFragment<CollectViewModel, ObjectBinding>() {

    /**
     * Title i in mDataList labels fragment i here, so both lists must keep the same order and
     * length.
     */
    var fragments = ArrayList<Fragment>();
    var mDataList = ArrayList<String>();

    override fun getLayoutId(): Int = R.layout.fragment_search_list

    override fun initView() {

        //设置状态栏
        val transferHelper = ImmersionBar.with(this)
        // ImmersionBar's titleBar pads the toolbar below the status bar; init() applies the
        // settings.
        transferHelper.titleBar(getCachedView(R.id.toolbar) as Toolbar?)
        transferHelper.statusBarDarkFont(true) //设置白底黑字  true黑字
        transferHelper.init()

        (getCachedView(R.id.tvTitle) as TextView).text = "浏览记录"
        (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(  //返回
            BackClickListener(this)
        )

        //适配viewpager2+fragment的通用写法
        LoadSirUtils.setupPager(getCachedView(R.id.view_pager) as ViewPager2,this,fragments,true)
        //适配indicator
        LoadSirUtils.bindIndicator(getCachedView(R.id.magic_indicator) as MagicIndicator,getCachedView(R.id.view_pager) as ViewPager2,mDataList)

        // Both lists are cleared before filling, so running initView again on this instance does
        // not duplicate tabs.
        mDataList.clear()
        mDataList.add("文章")
        mDataList.add("案例")
        mDataList.add("视频")
        fragments.clear()
        fragments.add(CollectFragment.getInstance())
        fragments.add(CasesCollectFragment.getInstance())
        fragments.add(VideoCollectFragment.getInstance())
        (getCachedView(R.id.magic_indicator) as MagicIndicator).navigator.notifyDataSetChanged()
        (getCachedView(R.id.view_pager) as ViewPager2).offscreenPageLimit = fragments.size
        (getCachedView(R.id.magic_indicator) as MagicIndicator).setNavigator(createIndicator(mDataList))
    }

    //视图缓存，按id查找
    private val viewCache3 = LinkedHashMap<Int, View>()
    override fun clearCache() = viewCache3.clear()
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Same lookup cache as in the other fragments: non-null hits are stored until onDestroyView
     * clears them.
     */
    override fun getCachedView(id: Int): View? {
        var v = viewCache3[id]
        if (v == null && view != null) {
            v = view!!.findViewById<View>(id)
            if (v != null) viewCache3[id] = v
        }
        return v
    }
}
