/*
 * Shows the exam home screen, with a slide banner, a department chooser in a popup grid, and
 * buttons that open test, wrong-answer and summary pages for the chosen department. initView
 * builds the banner and the popup and wires their listeners. observeData connects the view models'
 * LiveData to callback objects, and initData registers with EventBus, starts the exam type and
 * banner requests and sets up the throttled buttons. selectedExamType is the shared state:
 * selectDepartment sets it, and each navigation reads its id or shows a toast when it is null.
 */
package com.priridex.mednews.ui.fragment.home.exam

import android.graphics.Color
import android.os.Bundle
import android.view.Display
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels

import adapter.BannerSlideAdapter

import ui.base.BaseNetFragment

import app.exam.callbacks.ExaminationClickListener as BackClickListener
import app.exam.callbacks.ExaminationItemClickListener as DepartmentItemClickListener
import app.exam.callbacks.ExaminationPopClickListener as PopupDismissClickListener
import app.exam.callbacks.PopupOpenClickListener

import app.databinding.ContainerBaseBinding

import event.MessageEvent

import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher
import app.listeners.CallbackDispatcher2

import app.navigation.NavHelper

import com.example.zhouwei.library.CustomPopWindow

import com.gyf.immersionbar.ImmersionBar

import app.throttle.StringUtil.lastTime

import com.zhpan.bannerview.utils.BannerUtils

import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ExamTypeData
import com.priridex.mednews.data.entity.Slide
import com.priridex.mednews.viewmodel.request.RequestExamViewModel
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.zhpan.bannerview.BannerViewPager

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExaminationFragment : BaseNetFragment<HomeViewModel,ContainerBaseBinding>() {



	/**
	 * Read by selectDepartment to close the popup; reading it before it has been assigned throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var popWindow: CustomPopWindow
	lateinit var gvTag:GridView
	/**
	 * The department label inside the popup, kept in step with the page's own tv_department label
	 * by selectDepartment.
	 */
	lateinit var tvPopDepartment:TextView
	/**
	 * selectDepartment indexes this list; while it is null or empty, department clicks do nothing.
	 */
	var examTypes : ArrayList<ExamTypeData>? = null
	/**
	 * Null until a department is picked; every navigation button needs it to supply the "id"
	 * argument.
	 */
	var selectedExamType : ExamTypeData? = null

	lateinit var mBanner: BannerViewPager<Slide>
	companion object {
		const val  DEFAULT_INDEX = 0
		@JvmStatic
		fun selectDepartment(exam:ExaminationFragment, clickIndexPosition:Int){
			if (!exam.examTypes.isNullOrEmpty()){
				val item = exam.examTypes!![clickIndexPosition]
				exam.selectedExamType = item
				val tvAim = exam.requireView().findViewById<TextView>(R.id.tv_department)
				tvAim.text = item.name
				exam.tvPopDepartment.text = item.name
				exam.requestExamViewModel.getTestCenter(item.id)
				if (exam.popWindow != null) exam.popWindow.dissmiss()
			}
		}
		@JvmStatic
		fun navigateToTestPager(exam:ExaminationFragment, listType:Int){
			val selectedType = exam.selectedExamType
			if (selectedType != null){
				val navController = NavHelper.nav(exam)
				val bundle = Bundle()
				bundle.putInt("listType", listType)
				bundle.putInt("id", selectedType.id)
				NavHelper.navigate(
					navController,
					R.id.action_to_TestPagerFragment,
					bundle
				)
			}else{
				ToastUtils.showShort("未获取到科室类别")
			}
		}
		@JvmStatic
		fun navigateToWrongPager(exam:ExaminationFragment, listType:Int){
			val selectedType = exam.selectedExamType
			if (selectedType != null){
				val navController = NavHelper.nav(exam)
				val bundle = Bundle()
				bundle.putInt("listType", listType)
				bundle.putInt("id", selectedType.id)
				NavHelper.navigate(
					navController,
					R.id.action_to_WrongPagerFragment,
					bundle
				)
			}else{
				ToastUtils.showShort("未获取到科室类别")
			}
		}
		// Gives code outside the fragment access to the exam request view model.
		@JvmStatic
		fun getRequestExamViewModelOf(exam:ExaminationFragment):RequestExamViewModel = exam.requestExamViewModel
	}
	/**
	 * Both view models are scoped to this fragment through viewModels(), so they outlive view
	 * recreation and configuration changes.
	 */
	private val requestExamViewModel: RequestExamViewModel by viewModels()
	private val requestMineViewModel: RequestMineViewModel by viewModels()
	override fun getLayoutId() = R.layout.fragment_examination



	override fun initView() {
		ImmersionBar.with(this).apply {
			titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
			statusBarDarkFont(true)
			init()
		}
		requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener(BackClickListener(this))
		requireView().findViewById<TextView>(R.id.tvTitle).setText("执业考试")
		mBanner = requireView().findViewById(R.id.mine_Banner)
		mBanner.setAdapter(BannerSlideAdapter())
		mBanner.setIndicatorSliderGap(BannerUtils.dp2px(6f))
		mBanner.setScrollDuration(800)
		// Registers the banner as a lifecycle observer so that it follows the view's lifecycle.
		viewLifecycleOwner.lifecycle.addObserver(mBanner)
		mBanner.setIndicatorStyle(4)
		mBanner.setIndicatorSlideMode(4)
		mBanner.setIndicatorSliderGap(BannerUtils.dp2px(4f))
		mBanner.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_4))
		mBanner.setIndicatorSliderWidth(20, 8)
		mBanner.setIndicatorSliderColor(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
		// create() comes after all adapter and indicator settings so that they take effect.
		mBanner.create()
		// The popup view is inflated once, with no parent, and handed to the open listener in a
		// holder, so every opening reuses the same view and its GridView.
		val popViewHolder = Ref.ObjectRef<View>()
		popViewHolder.element = layoutInflater.inflate(R.layout.topdialog_exam,null)
		// The !! throws if topdialog_exam lacks these ids.
		tvPopDepartment = popViewHolder.element?.findViewById<TextView>(R.id.tv_department)!!
		gvTag = popViewHolder.element?.findViewById<GridView>(R.id.gv_tag)!!
		val display: Display = mActivity.getWindowManager().getDefaultDisplay()
		requireView().findViewById<TextView>(R.id.tv_department).setOnClickListener(PopupOpenClickListener(this,popViewHolder,display))
		tvPopDepartment.setOnClickListener(PopupDismissClickListener(this))
		gvTag.setOnItemClickListener(DepartmentItemClickListener(this))
	}

	override fun observeData() {
		// Each observer is bound to viewLifecycleOwner, so it is removed when the view is
		// destroyed and added again on recreation.
		requestExamViewModel.mExamTypeData.observe(viewLifecycleOwner, CallbackDispatcher(8, this))
		this.requestExamViewModel.mTestCenterData.observe(viewLifecycleOwner, CallbackAdapter(7, this))

		this.requestMineViewModel.slideData.observe(this.viewLifecycleOwner, CallbackDispatcher2(9, this))
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun handleEvent(messageEvent: MessageEvent){
		// A message of 1 reloads the exam type list; other messages are ignored.
		if (messageEvent.getMessage() == 1){
			requestExamViewModel.getExamTypeList()
		}
	}
	override fun initData() {
		// The guard matters because initData can run again when the view is recreated, while the
		// subscription lasts until onDestroy. EventBus throws if the same subscriber is registered
		// twice.
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
		requestExamViewModel.getExamTypeList()
		requestMineViewModel.getBanner(4)
		// Each click handler ignores clicks that come within 500 ms of the previous one.
		requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
			// lastTime is one shared value for all these buttons, so a tap on any button also
			// blocks taps on the others. It is updated even when a tap is ignored. With taps at 0,
			// 400 and 800 ms, the second is ignored because 400 ≤ 500, and the third is ignored
			// too because 800 − 400 = 400.
			val currentTimeMillis = System.currentTimeMillis()
			if (currentTimeMillis - lastTime > 500L) {
				NavHelper.nav(this).navigateUp()
			}
			lastTime = currentTimeMillis
		}
		requireView().findViewById<TextView>(R.id.tv_testpager).setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			if (currentTimeMillis - lastTime > 500L) {
				navigateToTestPager(this, 1)
			}
			lastTime = currentTimeMillis
		}
		requireView().findViewById<TextView>(R.id.tv_topic).setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			if (currentTimeMillis - lastTime > 500L) {
				navigateToTestPager(this, 2)
			}
			lastTime = currentTimeMillis
		}
		requireView().findViewById<TextView>(R.id.tv_wrong_question).setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			if (currentTimeMillis - lastTime > 500L) {
				navigateToWrongPager(this, 1)
			}
			lastTime = currentTimeMillis
		}
		requireView().findViewById<TextView>(R.id.tv_collect).setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			if (currentTimeMillis - lastTime > 500L) {
				navigateToWrongPager(this, 2)
			}
			lastTime = currentTimeMillis
		}
		requireView().findViewById<TextView>(R.id.tv_summary).setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			if (currentTimeMillis - lastTime > 500L) {
				// The summary page gets only the department id, with no listType.
				val selectedType = selectedExamType
				if (selectedType != null){
					val navController = NavHelper.nav(this)
					val bundle = Bundle()
					bundle.putInt("id", selectedType.id)
					NavHelper.navigate(
						navController,
						R.id.action_to_AllAnswerPagerFragment,
						bundle
					)
				}else{
					ToastUtils.showShort("未获取到科室类别")
				}
			}
			lastTime = currentTimeMillis
		}


	}

	override fun onDestroy() {
		super.onDestroy()
		// Unregistering here, rather than in onDestroyView, matches the registration that can
		// outlive the view.
		EventBus.getDefault().unregister(this)
	}
	override fun onDestroyView() {
		super.onDestroyView()
	}

}
