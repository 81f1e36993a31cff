/*
 * Shows an all-categories screen with a styled title bar, a back button and three
 * ClassifyItemFragment pages under MagicIndicator tabs. The pages are alike except for a listType
 * argument of 1, 2 or 3. Here the titles are filled before the indicator is bound, and all pages
 * are built before setupPager is called. Views are fetched through the per-fragment lookup cache.
 */
package com.priridex.mednews.ui.fragment.classify

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ui.base.BaseNetFragment
import classify.BackClickListener
import classify.ClassifyItemFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.ClassifyViewModel
import app.databinding.ObjectBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import com.gyf.immersionbar.ImmersionBar
import ext.LoadSirUtils

/***
 * 全部分类fragment
 */
class ClassifyListFragment() : BaseNetFragment<ClassifyViewModel, ObjectBinding>() {

    /**
     * Title i labels the page with listType i+1, so order and length must match fragments.
     */
    var mDataList= ArrayList<String>();
    var fragments = ArrayList<Fragment>();

    override fun getLayoutId(): Int = R.layout.fragment_search_list

    override fun initView() {

        //设置状态栏
        val transferHelper = ImmersionBar.with(this)
        transferHelper.titleBar(getCachedView(R.id.toolbar) as Toolbar?)
        transferHelper.statusBarDarkFont(true) //设置白底黑字  true黑字
        transferHelper.init()

        (getCachedView(R.id.tvTitle) as TextView).text = "全部分类"
        (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(  //返回
            BackClickListener(this)
        )

        // Cleared first so a repeated initView on this instance does not append duplicate titles.
        mDataList.clear()
        mDataList.add("临床科室")
        mDataList.add("企业资讯")
        mDataList.add("医药前沿")
        //适配indicator
        LoadSirUtils.bindIndicator(getCachedView(R.id.magic_indicator) as MagicIndicator,getCachedView(R.id.view_pager) as ViewPager2,mDataList)
        (getCachedView(R.id.magic_indicator) as MagicIndicator).setNavigator(createIndicator(mDataList))


        // The Bundle is attached before the fragment is handed to the pager, so the page can read
        // its listType when it starts.
        val fragment1 = ClassifyItemFragment()
        val bundle1 = Bundle()
        bundle1.putInt("listType",1)
        fragment1.arguments = bundle1
        // The list is emptied only here, after fragment1 exists but before it is added, so stale
        // pages from an earlier initView are dropped.
        fragments.clear()
        fragments.add(fragment1)

        val fragment2 = ClassifyItemFragment()
        val bundle2 = Bundle()
        bundle2.putInt("listType",2)
        fragment2.arguments = bundle2
        fragments.add(fragment2)

        val fragment3 = ClassifyItemFragment()
        val bundle3 = Bundle()
        bundle3.putInt("listType",3)
        fragment3.arguments = bundle3
        // All three pages exist before setupPager runs below, unlike the indicator, which was
        // bound earlier.
        fragments.add(fragment3)

        //适配viewpager2+fragment的通用写法
        LoadSirUtils.setupPager(getCachedView(R.id.view_pager) as ViewPager2,this,fragments,true)

    }

    //视图缓存，按id查找
    private val viewCache4 = LinkedHashMap<Int, View>()
    override fun clearCache() = viewCache4.clear()
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Same lookup cache as in the other fragments: non-null hits are stored until onDestroyView
     * clears them.
     */
    override fun getCachedView(id: Int): View? {
        var v = viewCache4[id]
        if (v == null && view != null) {
            v = view!!.findViewById<View>(id)
            if (v != null) viewCache4[id] = v
        }
        return v
    }
}
