/*
 * Serves two screens chosen by the listType argument. With 1, it shows a favourites title and five
 * tabs; with 2, a likes title and three tabs. The first three pages come from
 * CollectFragmentFactory, one per content key, each given the same listType. listType 1 adds two
 * FavoriteDocumentFragment pages. The pager and indicator are bound to the lists before these are
 * filled, and the navigator is notified afterwards.
 */
package com.priridex.mednews.ui.fragment.collect

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ui.base.BaseNetFragment
import app.ui.BackClickListener
import app.ui.collect.CollectFragment.Companion as CollectFragmentFactory
import app.ui.collect.FavoriteDocumentFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.CollectViewModel
import app.databinding.ObjectBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import com.gyf.immersionbar.ImmersionBar
import ext.LoadSirUtils

class CollectFragment() : BaseNetFragment<CollectViewModel, ObjectBinding>() {

    var fragments = ArrayList<Fragment>();
    var mDataList: ArrayList<String> = ArrayList<String>();

    override fun getLayoutId(): Int = R.layout.fragment_search_list

    override fun initView() {
        //设置状态栏
        val transferHelper = ImmersionBar.with(this)
        transferHelper.titleBar(getCachedView(R.id.toolbar) as Toolbar?)
        transferHelper.statusBarDarkFont(true) //设置白底黑字  true黑字
        transferHelper.init()

        // requireArguments() throws IllegalStateException when no arguments were set. A listType
        // other than 1 or 2, including the 0 that getInt returns for a missing key, leaves the
        // title text unchanged.
        if(requireArguments().getInt("listType") == 1)
            (getCachedView(R.id.tvTitle) as TextView).text = "我的收藏"
        else
            if(requireArguments().getInt("listType") == 2)
                (getCachedView(R.id.tvTitle) as TextView).text = "我的点赞"

        (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(  //返回
            BackClickListener(this)
        )

        //适配viewpager2+fragment的通用写法
        LoadSirUtils.setupPager(getCachedView(R.id.view_pager) as ViewPager2,this,fragments,true)
        //适配indicator
        LoadSirUtils.bindIndicator(getCachedView(R.id.magic_indicator) as MagicIndicator,getCachedView(R.id.view_pager) as ViewPager2,mDataList)
        (getCachedView(R.id.magic_indicator) as MagicIndicator).setNavigator(createIndicator(mDataList))

        mDataList.clear()
        mDataList.add("文章")
        mDataList.add("案例")
        mDataList.add("视频")
        // Titles and pages must stay in step: listType 1 gives five of each, and any other value
        // gives three.
        if(requireArguments().getInt("listType") == 1) { //只有收藏页才可以收藏指南、临床路径
            mDataList.add("指南规范")
            mDataList.add("临床路径")
        }


        fragments.clear()
        // Each page gets the same listType plus its own content key, in the same order as the
        // first three titles.
        fragments.add(CollectFragmentFactory.newInstance(requireArguments().getInt("listType"),"portal_post"))
        fragments.add(CollectFragmentFactory.newInstance(requireArguments().getInt("listType"),"cases"))
        fragments.add(CollectFragmentFactory.newInstance(requireArguments().getInt("listType"),"video_manage"))
        if(requireArguments().getInt("listType")==1) {
            // The page with type 2 lines up with the fourth title and the page with type 1 with
            // the fifth, so swapping these blocks would mislabel the tabs.
            fragments.add(FavoriteDocumentFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 2)
                }
            })
            fragments.add(FavoriteDocumentFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 1)
                }
            })
        }

        (getCachedView(R.id.magic_indicator) as MagicIndicator).navigator.notifyDataSetChanged()
        (getCachedView(R.id.view_pager) as ViewPager2).offscreenPageLimit = fragments.size

    }

    //视图缓存，按id查找
    private val viewCache5 = LinkedHashMap<Int, View>()
    override fun clearCache() = viewCache5.clear()
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Same lookup cache as in the other fragments: non-null hits are stored until onDestroyView
     * clears them.
     */
    override fun getCachedView(id: Int): View? {
        var v = viewCache5[id]
        if (v == null && view != null) {
            v = view!!.findViewById<View>(id)
            if (v != null) viewCache5[id] = v
        }
        return v
    }
}
