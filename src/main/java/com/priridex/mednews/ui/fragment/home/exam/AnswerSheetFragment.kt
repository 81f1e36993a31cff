/*
 * Shows either an exam paper's answer sheet or a catalogue grid built from
 * getCollectionAnswerSheet, with the mode chosen by the listType argument. Each onResume reads the
 * arguments, sets the title and tip, asks RequestExamViewModel for the matching data and attaches
 * the grid's click listener. observeData sends each of the two LiveData results to its own
 * handler. While the view exists, a MessageEvent with status 1 posted on EventBus triggers the
 * same request again. Views are looked up once and kept in viewCache22 until the view is
 * destroyed.
 */
package com.priridex.mednews.ui.fragment.home.exam

import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.createViewModelLazy

import app.databinding.BaseBinding2
import androidx.lifecycle.Observer
import app.exam.callbacks.AnswerSheetTagCallback
import ext.parseState
import app.dialog.ResultObserver
import app.exam.callbacks.AnswerSheetClickListener as AnswerSheetBackClickListener
import app.exam.callbacks.AnswerSheetItemClickListener

import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestExamViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel

import event.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.gyf.immersionbar.ImmersionBar as StatusBarHelper

import ui.base.BaseNetFragment

/**
 * 答题卡 / 目录
 */
class AnswerSheetFragment : BaseNetFragment<HomeViewModel, BaseBinding2>() {

  /**
   * Maps a view id to the view found for it. Only non-null lookups are stored, and the map is
   * emptied in onDestroyView so a view from a destroyed hierarchy is never handed back.
   */
  val viewCache22 = mutableMapOf<Int, View>()
  override fun clearCache() {
    this.viewCache22.clear()
  }

  /**
   * 1 selects the answer-sheet request, 2 selects getCollectionAnswerSheet, and any other value
   * only sets the title. It stays 0 until the first onResume, so an event that arrives earlier
   * requests nothing.
   */
  var listType = 0
  private val viewModelLazy = createViewModelLazy(
    RequestExamViewModel::class,
    { viewModelStore })
  /**
   * Built from the fragment's own viewModelStore, so the view model is scoped to this fragment and
   * not shared with the activity.
   */
  private val requestExamViewModel: RequestExamViewModel by this.viewModelLazy

  fun initExtra() {

  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_catalogue
  }

  override fun initView() {
    initExtra()
    val statusBarHelper = StatusBarHelper.with(this)
    statusBarHelper.titleBar(getCachedView(R.id.toolbar) as Toolbar?)
    statusBarHelper.statusBarDarkFont(true)
    statusBarHelper.init()
    // 返回
    (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(
      AnswerSheetBackClickListener(this)
    )

    // Registered when the view is built and unregistered in onDestroyView, so the
    // subscription lives only as long as the view.
    EventBus.getDefault().register(this)
    // 正确
    (getCachedView(R.id.tv_correct_tip) as TextView).text = "正确"
    (getCachedView(R.id.tv_undo) as TextView).visibility = View.GONE
    (getCachedView(R.id.tv_mistake) as TextView).visibility = View.VISIBLE
  }

  /**
   * Delivered on the main thread, which the visibility changes below require; events with any
   * status other than 1 are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun handleEvent(
    messageEvent: MessageEvent
  ) {
    
    // Handle the event
    if (messageEvent.status == 1) {
      // Bundle.getInt returns 0 for a missing key, so the request goes out with id 0 instead of
      // failing.
      val paperId = requireArguments().getInt("id")
      val examtypeId = requireArguments().getInt("EXAM_TYPE_ID")
      val notetypeId = requireArguments().getInt("NOTE_TYPE_ID")
      
      
      // Unlike onResume, this branch leaves the title and tip text untouched and only toggles
      // visibility before fetching again.
      if (listType == 1) {
        requestExamViewModel.getAnswerSheet(paperId)
        (getCachedView(R.id.ll_status) as LinearLayout).visibility = View.VISIBLE
        (getCachedView(R.id.tv_tip) as TextView).visibility = View.GONE
      } else if (listType == 2) {
        requestExamViewModel.getCollectionAnswerSheet(
          paperId,
          examtypeId, notetypeId
        )
        (getCachedView(R.id.ll_status) as LinearLayout).visibility = View.GONE
        (getCachedView(R.id.tv_tip) as TextView).visibility = View.VISIBLE
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // The arguments are read again on every resume, so coming back to this screen always fetches
    // the sheet again and rebinds the grid listener.
    val paperId = requireArguments().getInt("id")
    val tableName = requireArguments().getString("table_name")
    listType = requireArguments().getInt("listType")
    
    val examtypeId = requireArguments().getInt("EXAM_TYPE_ID")
    val notetypeId = requireArguments().getInt("NOTE_TYPE_ID")
    
    

    // Example: with listType 2 and NOTE_TYPE_ID 1, the tip asks the user to tap a wrong question.
    // Any other note type gets the general tap-a-question wording, and the status legend is hidden
    // in both cases.
    if (listType == 1) {
      (getCachedView(R.id.tvTitle) as TextView).text = "答题卡"
      requestExamViewModel.getAnswerSheet(paperId)
      (getCachedView(R.id.ll_status) as LinearLayout).visibility = View.VISIBLE
      (getCachedView(R.id.tv_tip) as TextView).visibility = View.GONE
    } else if (listType == 2) {
      (getCachedView(R.id.tvTitle) as TextView).text = "目录"
      requestExamViewModel.getCollectionAnswerSheet(
        paperId, examtypeId, notetypeId
      )
      (getCachedView(R.id.ll_status) as LinearLayout).visibility = View.GONE
      (getCachedView(R.id.tv_tip) as TextView).visibility = View.VISIBLE
      (getCachedView(R.id.tv_tip) as TextView).text =
        if (notetypeId == 1) "点击错题，查看答案解析" else "点击题目，查看答案解析"
      
    } else {
      (getCachedView(R.id.tvTitle) as TextView).text = "目录"
    }
    (getCachedView(R.id.tv_paper_name) as TextView).text = tableName
    
    (getCachedView(R.id.gv_catalogue) as GridView).onItemClickListener =
      AnswerSheetItemClickListener(
        this,
        paperId, examtypeId, tableName, notetypeId,
      )
  }

  override fun initData() {
  }

  override fun observeData() {
    // Both observers are bound to viewLifecycleOwner, so they stop together with the view, the
    // same lifetime as the EventBus subscription.
    requestExamViewModel.mAnswerSheetData.observe(
      viewLifecycleOwner,
      ResultObserver(this, 14)
    )
    // Collection results go through parseState with AnswerSheetTagCallback rather than through
    // ResultObserver.
    requestExamViewModel.mCollectionAnswerSheetData.observe(
      viewLifecycleOwner,
      Observer { parseState(it, AnswerSheetTagCallback(this)) }
    )
  }

  companion object {
    const val DEFAULT_STATE = 0
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with the register call in initView; without it the fragment would stay subscribed
    // after its views are gone.
    EventBus.getDefault().unregister(this)
    clearCache() //清除缓存视图
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun getCachedView(resId: Int): View? {
    // getOrPut stores only a found view. If the fragment has no view or the id is absent, return
    // null leaves the function before anything is cached, so a later call tries again. Callers
    // cast the result to non-null types, so every id they ask for must exist in
    // fragment_catalogue.
    return this.viewCache22.getOrPut(resId) {
      this.view?.findViewById(resId) ?: return null
    }
  }
}
