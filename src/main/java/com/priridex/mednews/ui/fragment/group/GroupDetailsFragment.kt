/*
 * Shows a group's detail screen: an app bar header with follow buttons above four tabbed list
 * pages. initView sets up the status bar, back button, toolbar and app bar offset listener. It
 * then fills mDataList and fragments in matching order and binds both to the pager and the tab
 * indicator. loadData requests the group by the "id" argument, and observeData passes the result
 * to CallbackDispatcher2 and follow results to ResultObserver. Follow clicks must pass a shared
 * 500 ms throttle and a login check before a request is sent.
 */
package com.priridex.mednews.ui.fragment.group

import ext.LoadSirUtils
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.context.AppContextHolder
import app.databinding.ObjectBinding
import app.dialog.ResultObserver
import app.groupdetail.DetailPagerAdapter
import app.groupdetail.GroupDetailsFragment2
import app.groupdetail.GroupDetailsClickListener
import app.groupdetail.GroupListFragment
import app.groupdetail.GroupTabAdapter
import app.groupdetail.AppBarOffsetListener
import app.listeners.CallbackDispatcher2
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestClassifyViewModel
import com.priridex.mednews.viewmodel.request.RequestGroupDetailsViewModel
import com.priridex.mednews.viewmodel.state.GroupDetailsViewModel
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.fragment_group_details.*
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import ui.base.BaseNetFragment

class GroupDetailsFragment : BaseNetFragment<GroupDetailsViewModel, ObjectBinding>() {


    /**
     * Both request view models are scoped to this fragment by viewModels(), so their data outlives
     * a destroyed and recreated view.
     */
    private val requestGroupDetailsViewModel: RequestGroupDetailsViewModel by viewModels()
    private val requestClassifyViewModel: RequestClassifyViewModel by viewModels()


    override fun getLayoutId(): Int {
        return R.layout.fragment_group_details
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        requestGroupDetailsViewModel.mGroupDetailData.observe(viewLifecycleOwner, CallbackDispatcher2(3, this))

        requestClassifyViewModel.mFollowData.observe(viewLifecycleOwner, ResultObserver(this, 5))
    }


    private fun requestFocus() {
        // Reads the "login" flag from the default MMKV store; a missing flag counts as logged out,
        // which shows a toast and sends no request.
        if (MMKV.defaultMMKV().decodeBool("login", false)) {
            // Requires an Int "id" in the arguments; Bundle.getInt returns 0 when the key is
            // absent, so the request would then go out for id 0.
            requestClassifyViewModel.getFocusGroup(requireArguments().getInt("id"))
        } else {
            ToastUtils.showShort("请登录后操作")
        }

    }

    /**
     * Both follow-state setters keep white text and differ only in label and background; they are
     * private and reached from outside only through the companion functions.
     */
    private fun setFocused(textView: TextView) {
        textView.text = "已关注"
        textView.background = AppContextHolder.appContext.resources.getDrawable(R.drawable.bg_mine_nopresslogin)
        textView.setTextColor(AppContextHolder.appContext.resources.getColor(R.color.white))
    }

    private fun setUnFocus(textView: TextView) {
        textView.text = "关注"
        textView.background = AppContextHolder.appContext.resources.getDrawable(R.drawable.bg_mine_login)
        textView.setTextColor(AppContextHolder.appContext.resources.getColor(R.color.white))
    }

    private fun setDrawalbes(tv: TextView) {
        val drawable: Drawable = AppContextHolder.appContext.resources.getDrawable(R.drawable.focus)
        // setCompoundDrawables draws with the bounds exactly as set, so without this call the icon
        // has zero size and does not show; here it gets its minimum size and sits left of the
        // text.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawables(drawable, null, null, null)
    }

    override fun initView() {
        val statusBar= ImmersionBar.with(this)
        statusBar.titleBar(requireView().findViewById<View>(R.id.toolbar) as Toolbar?)
        statusBar.statusBarDarkFont(true)
        // init() applies the settings configured before it, so it stays after titleBar and
        // statusBarDarkFont.
        statusBar.init()
        requireView().findViewById<ImageView>(R.id.img_back).setOnClickListener(GroupDetailsClickListener(this))
        // 将ToolBar上的内容显示到activity上
        mActivity.setSupportActionBar(requireView().findViewById<View>(R.id.toolbar) as Toolbar?)
        requireView().findViewById<AppBarLayout>(R.id.appbarlayout).addOnOffsetChangedListener(AppBarOffsetListener(this))
        // Tab titles, in pager order: products, articles, cases, videos. initView clears this
        // list and fragments first, so they are rebuilt if the view is created again.
        mDataList.clear()
        fragments.clear()
        mDataList.add("产品")
        mDataList.add("文章")
        mDataList.add("病例")
        mDataList.add("视频")

        // 创建ViewPager页面

        val id = requireArguments().getInt("id")
        // Page 0 is built directly with listType 4 and the group id, while pages 1 to 3 come from
        // the factory with 1, 2 and 3; each fragment index lines up with the title at the same
        // index in mDataList.
        val productListFragment = GroupListFragment()
        val bundle = Bundle().apply {
            putInt("listType",4)
            putInt("id",id)
        }
        productListFragment.arguments =bundle
        fragments.add(productListFragment)
        fragments.add(GroupDetailsFragment2.Factory.newInstance(1,requireArguments().getInt("id")))
        fragments.add(GroupDetailsFragment2.Factory.newInstance(2,requireArguments().getInt("id")))
        fragments.add(GroupDetailsFragment2.Factory.newInstance(3,requireArguments().getInt("id")))

        val detailPagerAdapter = DetailPagerAdapter(this,requireFragmentManager())
        // With the limit equal to the page count (4), every page falls within the offscreen range,
        // so all are kept alive when switching tabs.
        requireView().findViewById<ViewPager2>(R.id.viewpager).offscreenPageLimit = fragments.size
        LoadSirUtils.setupPager(viewpager,this,fragments,false)

        LoadSirUtils.bindIndicator(indicator,viewpager,mDataList)

    val navigator = CommonNavigator(
      this.activity
    )
    // The navigator builds its tabs from mDataList; notifyDataSetChanged after assigning it makes
    // the indicator draw those titles.
    navigator.setAdapter(GroupTabAdapter(mDataList,this))
    indicator.navigator = navigator
    indicator.navigator.notifyDataSetChanged()
    // The screen opens on index 1, the second tab, and the indicator is told separately so its
    // highlighted tab matches the page.
    viewpager.setCurrentItem(1, false)
    indicator.onPageSelected(1)
  }


    override fun initListener() {

        // clicks within 500 ms of the previous one are ignored
        requireView().findViewById<TextView>(R.id.tv_focus).setOnClickListener{
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                requestFocus()
            }
            // lastTime is updated on every click, including ignored ones, so taps kept under 500
            // ms apart stay blocked; it lives in StringUtil, so both follow buttons share one
            // window.
            StringUtil.lastTime = currentTimeMillis
        }
        // Same throttle as tv_focus, so a click here within 500 ms of a click on either button is
        // ignored.
        requireView().findViewById<TextView>(R.id.tv_title_focus).setOnClickListener{
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                requestFocus()
            }
            StringUtil.lastTime = currentTimeMillis
        }
    }

    override fun loadData() {
        // Uses the same "id" argument as the follow request; the result reaches the UI only
        // through the observer registered in observeData.
        requestGroupDetailsViewModel.getGroupDetail(requireArguments().getInt("id"))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Filled by initView in tab order; entry i here pairs with title i in mDataList.
     */
    var fragments = ArrayList<Fragment>()
    var mDataList: ArrayList<String> = ArrayList()

    fun setFirst(b: Boolean) {
    }

    companion object {
        /**
         * Expose the private follow-state setters to classes outside this fragment.
         */
        fun applyFocused(fragment: GroupDetailsFragment, textView: TextView) = fragment.setFocused(textView)

        fun applyUnFocused(fragment: GroupDetailsFragment, textView: TextView) = fragment.setUnFocus(textView)
    }
}
