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

import callbacks.BackClickListener
import callbacks.DepartmentItemClickListener
import callbacks.PopupDismissClickListener
import app.exam.callbacks.PopupOpenClickListener

import app.databinding.ContainerBaseBinding

import event.MessageEvent

import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher
import app.listeners.CallbackDispatcher2

import app.navigation.NavHelper

import popup.PopupWindowCompat

import statusbar.StatusBarHelper

import throttle.lastTime

import app.util.view.LazyFactory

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



	lateinit var popWindow: PopupWindowCompat
	lateinit var gvTag:GridView
	lateinit var tvPopDepartment:TextView
	/**
	 * Stays null until the exam type list arrives, and selectDepartment indexes into it.
	 */
	var examTypes : ArrayList<ExamTypeData>? = null
	var selectedExamType : ExamTypeData? = null

	lateinit var mBanner: BannerViewPager<Slide>
	companion object {
		const val  DEFAULT_INDEX = 0
		@JvmStatic
		fun selectDepartment(exam:ExaminationFragment, clickIndexPosition:Int){
			// A null or empty list makes the selection a no-op. Otherwise clickIndexPosition must
			// be a valid index into examTypes.
			if (!exam.examTypes.isNullOrEmpty()){
				val item = exam.examTypes!![clickIndexPosition]
				// The selected type is what the navigation helpers read its id from. Until this
				// runs, they show a toast instead of navigating.
				exam.selectedExamType = item
				val tvAim = exam.requireView().findViewById<TextView>(R.id.tv_department)
				tvAim.text = item.name
				exam.tvPopDepartment.text = item.name
				// Changing the department reloads the test centers for that type's id.
				exam.requestExamViewModel.getTestCenter(item.id)
				if (exam.popWindow != null) exam.popWindow.dismiss()
			}
		}
		@JvmStatic
		fun navigateToTestPager(exam:ExaminationFragment, listType:Int){
			val selectedType = exam.selectedExamType
			// Navigation needs a selected exam type, because its id goes into the bundle. Without
			// one, only a toast is shown.
			if (selectedType != null){
				val navController = NavHelper.nav(exam)
				val bundle = Bundle()
				// listType picks the list variant. The test pager is opened with 1 from
				// tv_testpager and 2 from tv_topic. The wrong pager is opened with 1 from
				// tv_wrong_question and 2 from tv_collect.
				bundle.putInt("listType", listType)
				bundle.putInt("id", selectedType.id)
				NavHelper.navigate(
					navController,
					R.id.action_to_TestPagerFragment,
					bundle
				)
			}else{
				ToastUtils.a("未获取到科室类别")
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
				ToastUtils.a("未获取到科室类别")
			}
		}
		// Gives code outside the fragment access to the exam request view model.
		@JvmStatic
		fun getRequestExamViewModelOf(exam:ExaminationFragment):RequestExamViewModel = exam.requestExamViewModel
	}
	/**
	 * Both view models are scoped to this fragment and survive configuration changes with it.
	 */
	private val requestExamViewModel: RequestExamViewModel by viewModels()
	private val requestMineViewModel: RequestMineViewModel by viewModels()
	override fun layoutId() = R.layout.fragment_examination



	override fun initView() {
		StatusBarHelper.from(this).apply {
			setToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
			setLightStatusBar(true)
			applyStyle()
		}
		requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener(BackClickListener(this))
		requireView().findViewById<TextView>(R.id.tvTitle).setText("执业考试")
		mBanner = requireView().findViewById(R.id.mine_Banner)
		mBanner.o = BannerSlideAdapter()
		mBanner.n(LazyFactory.dpToPx(6f))
		mBanner.m.a().k = 800
		lifecycle.a(mBanner)
		mBanner.p(4)
		mBanner.o(4)
		mBanner.n(LazyFactory.dpToPx(4f))
		mBanner.m()
		mBanner.m.a().m.h = getResources().getDimensionPixelOffset(R.dimen.dp_4)
		mBanner.m.a().m.i = 20
		mBanner.m.a().m.j = 8
		mBanner.m.a().m.e = Color.parseColor("#ffffff")
		mBanner.m.a().m.f = Color.parseColor("#ffffff")
		mBanner.g()
		// The popup view is held in an ObjectRef so the open listener and this method share the
		// same inflated view.
		val popViewHolder = Ref.ObjectRef<View>()
		popViewHolder.element = layoutInflater.inflate(R.layout.topdialog_exam,null)
		// Both views must exist in topdialog_exam, because the !! throws if either id is missing.
		tvPopDepartment = popViewHolder.element?.findViewById<TextView>(R.id.tv_department)!!
		gvTag = popViewHolder.element?.findViewById<GridView>(R.id.gv_tag)!!
		val display: Display = mActivity.getWindowManager().getDefaultDisplay()
		requireView().findViewById<TextView>(R.id.tv_department).setOnClickListener(PopupOpenClickListener(this,popViewHolder,display))
		tvPopDepartment.setOnClickListener(PopupDismissClickListener(this))
		gvTag.setOnItemClickListener(DepartmentItemClickListener(this))
	}

	override fun initObserver() {
		// Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
		// destroyed, even while the fragment lives on.
		requestExamViewModel.getMExamTypeData().d(viewLifecycleOwner, CallbackDispatcher(8, this))
		this.requestExamViewModel.getMTestCenterData().d(viewLifecycleOwner, CallbackAdapter(7, this))

		this.requestMineViewModel.getSlideData().d(this.viewLifecycleOwner, CallbackDispatcher2(9, this))
	}

	/**
	 * Delivered on the main thread because the reload may end up touching views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun handleEvent(messageEvent: MessageEvent){
		// Message 1 asks for the exam type list to be fetched again. Other messages are ignored.
		if (messageEvent.getMessage() == 1){
			requestExamViewModel.getExamTypeList()
		}
	}
	override fun initData() {
		// Registration here is paired with the unregister in onDestroy, so events keep arriving
		// while the fragment lives.
		EventBus.getDefault().register(this)
		// Loads exam types and the banner slides before any clicks can use them.
		requestExamViewModel.getExamTypeList()
		requestMineViewModel.getBanner(4)
		// Each click handler ignores clicks that come within 500 ms of the previous one.
		requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			// All five handlers share one lastTime, and it is updated even when a click is
			// ignored, so a burst of taps stays blocked until a 500 ms gap. For example, taps at
			// 0, 300 and 600 ms: the 300 tap is ignored, and so is the 600 tap, since 600 − 300 =
			// 300.
			if (currentTimeMillis - lastTime > 500L) {
				NavHelper.nav(this).g()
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
				// The summary screen gets only the exam type id, with no listType.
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
					ToastUtils.a("未获取到科室类别")
				}
			}
			lastTime = currentTimeMillis
		}


	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}
	override fun onDestroyView() {
		super.onDestroyView()
	}

}
