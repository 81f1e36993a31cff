/*
 * Shows a catalogue of question tags built from the HandinDatas list and the table_name passed in
 * the arguments. initView sets up the status bar, the back button and the title, and initData then
 * fills the grid through HandinTagAdapter and attaches CatalogueItemClickListener. The fragment
 * makes no requests and subscribes to no events, so it shows only the data the arguments carried.
 */
package com.priridex.mednews.ui.fragment.home.exam

import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.adapter.HandinTagAdapter
import app.databinding.BaseBinding2
import app.exam.callbacks.CatalogueClickListener as CatalogueBackClickListener
import app.exam.callbacks.CatalogueItemClickListener

import com.priridex.mednews.R
import com.priridex.mednews.data.entity.HandinData
import com.priridex.mednews.viewmodel.state.HomeViewModel

import com.gyf.immersionbar.ImmersionBar as StatusBarHelper

import ui.base.BaseNetFragment

/**
 * 目录
 */
class CatalogueFragment : BaseNetFragment<HomeViewModel, BaseBinding2>() {

  /**
   * Per-id view cache, filled by getCachedView and emptied in onDestroyView.
   */
  val viewCache23 = mutableMapOf<Int, View>()
  override fun clearCache() {
    this.viewCache23.clear()
  }

  fun initExtra() {

  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_catalogue
  }

  override fun initView() {
    initExtra()
    val statusBarHelper = StatusBarHelper.with(this);
    statusBarHelper.titleBar(getCachedView(R.id.toolbar) as Toolbar?)
    statusBarHelper.statusBarDarkFont(true);
    statusBarHelper.init();
    // 返回
    (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(
      CatalogueBackClickListener(this)
    )

    (getCachedView(R.id.tvTitle) as TextView).text = "目录"
  }

  override fun initData() {
    // A missing value, or one that is not an ArrayList, makes this cast throw. The element type is
    // not checked at runtime.
    val paperQuestionTypeData =
      (requireArguments().getSerializable("HandinDatas") as ArrayList<HandinData>)

    val tableName = requireArguments().getString("table_name")
    (getCachedView(R.id.tv_paper_name) as TextView).text = tableName

    (getCachedView(R.id.gv_catalogue) as GridView).apply {
      this.adapter = HandinTagAdapter(
        mActivity,
        paperQuestionTypeData
      )
      // this@CatalogueFragment is needed because inside apply a plain this refers to the GridView.
      this.onItemClickListener = CatalogueItemClickListener(
        this@CatalogueFragment
      )
    }
  }


  companion object {
    const val DEFAULT_STATE = 0
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearCache() //清除缓存视图
  }

  override fun getCachedView(resId: Int): View? {
    // Returns null without caching when there is no view or no such id, so a later call looks the
    // id up again.
    return this.viewCache23.getOrPut(resId) {
      this.view?.findViewById(resId) ?: return null
    }
  }
}
