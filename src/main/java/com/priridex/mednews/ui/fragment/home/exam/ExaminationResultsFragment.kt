/*
 * Shows the score of one finished paper and the actions that follow from it. initView reads the
 * paper id and name from the arguments, shows the name and asks RequestExamViewModel for the
 * score. observeData passes that score, and the results of collecting or un-collecting the paper,
 * through parseState to handler objects; those handlers reach back into this fragment through the
 * companion accessors. The buttons pop back to ExaminationFragment, open the answer sheet, or post
 * BackToHomeEvent and navigate up after a confirmation dialog. Views are looked up through a
 * per-view cache that onDestroyView empties.
 */
package com.priridex.mednews.ui.fragment.home.exam

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.exam.callbacks.CancelCollectResultHandler
import app.exam.callbacks.CollectSuccessHandler
import app.exam.callbacks.CollectToastHandler
import app.exam.callbacks.ExamResultsToastHandler
import app.exam.callbacks.ExaminationScoreBinder
import com.gyf.immersionbar.ImmersionBar
import ext.parseState
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestExamViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import app.databinding.ContainerBaseBinding
import app.update.MessageDialog
import event.BackToHomeEvent
import app.navigation.NavHelper
import org.greenrobot.eventbus.EventBus
import app.throttle.StringUtil

class ExaminationResultsFragment :
    BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {
    private val requestExamViewModel: RequestExamViewModel by viewModels()
    /**
     * Id of the paper whose score is shown. It stays 0 until initView reads the "id" argument, and
     * Bundle.getInt also gives 0 when that key is missing.
     */
    @JvmField var paperId: Int = DEFAULT_ID
    /**
     * The paper's collect state from the score: 1 collected, 0 not; the collect icon follows it.
     */
    @JvmField var examType = DEFAULT_ID

    /**
     * Each LiveData is observed with viewLifecycleOwner, so updates stop when the view is
     * destroyed and start again on a new view. parseState gets two handlers: one built on this
     * fragment and one that takes no fragment.
     */
    override fun observeData() {
        fetchRequestExamViewModel(this).mScoreData.observe(viewLifecycleOwner) {
            parseState(it, ExaminationScoreBinder(this), ExamResultsToastHandler)
        }
        // Collecting and cancelling a collection use different handlers built on the fragment but
        // share CollectToastHandler.
        fetchRequestExamViewModel(this).collectionPaperData.observe(viewLifecycleOwner) {
            parseState(it, CollectSuccessHandler(this), CollectToastHandler)
        }
        fetchRequestExamViewModel(this).mabolishCollectionData.observe(viewLifecycleOwner) {
            parseState(it, CancelCollectResultHandler(this), CollectToastHandler)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        setupViews()
        paperId = requireArguments().getInt("id")
        val tableName = requireArguments().getString("table_name")
        (getCachedView(R.id.tv_paper_name) as TextView).setText(tableName)
        // The score arrives later through mScoreData, which observeData watches; nothing here
        // waits for it.
        fetchRequestExamViewModel(this).getScore(paperId)

        (getCachedView(R.id.tv_answer_again) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // StringUtil.lastTime is one field read and written by all four click listeners. A
                // tap on any of these buttons within 500 ms of a tap on another is therefore
                // ignored. lastTime is also written whether or not the click passed: with a last
                // tap at 0, taps at 300 and 700 ms both fail, since 300 ≤ 500 and then 700 − 300 =
                // 400.
                val currentTime = System.currentTimeMillis()
                //防止重复点击
                if (currentTime - StringUtil.lastTime > 500) {
                    // Only the confirm callback set below acts. No other dialog listener is set
                    // here.
                    MessageDialog(requireContext()).apply {
                        setMessageStr("是否确定重新答题？")
                        show()
                        setYesOnclickListener(object : MessageDialog.YesClickListener{
                            override fun onConfirm() {
                                // The event is posted before navigateUp, so it goes out while this
                                // fragment is still the current destination.
                                EventBus.getDefault().post(BackToHomeEvent(-1))
                                NavHelper.findNavController2(this@ExaminationResultsFragment).navigateUp()
                            }
                        })


                    }


                }
                //记录上一次的点击时间
                StringUtil.lastTime = currentTime
            }
        })
        (getCachedView(R.id.tV_backmain) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                //防止重复点击
                if (currentTime - StringUtil.lastTime > 500) {
                    // Passing false pops every destination above ExaminationFragment and leaves
                    // ExaminationFragment itself on top. If it is not on the back stack,
                    // popBackStack returns false and nothing is popped.
                    findNavController().popBackStack(R.id.ExaminationFragment, false)

                }
                //记录上一次的点击时间
                StringUtil.lastTime = currentTime
            }
        })
        (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                //防止重复点击
                if (currentTime - StringUtil.lastTime > 500) {
                    // Same target as the back-to-main button, so the toolbar arrow and that button
                    // lead to the same screen.
                    findNavController().popBackStack(R.id.ExaminationFragment, false)

                }
                //记录上一次的点击时间
                StringUtil.lastTime = currentTime
            }
        })

        // The callback is tied to the fragment's lifecycle, not the view's, and is enabled from
        // the start. The system back press therefore also goes to ExaminationFragment rather than
        // to the previous destination, and unlike the buttons it skips the 500 ms gate.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.ExaminationFragment, false)
            }
        })
        (getCachedView(R.id.tv_answer_sheet) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                //防止重复点击
                if (currentTime - StringUtil.lastTime > 500) {
                    // The answer sheet gets this paper's id and name, listType fixed at 1, the
                    // EXAM_TYPE_ID this fragment received (0 if absent) and NOTE_TYPE_ID 0.
                    val bundle = Bundle().apply {
                        putInt("id", paperId)
                        putString("table_name", tableName)
                        putInt("listType", 1)
                        putInt("EXAM_TYPE_ID", requireArguments().getInt("EXAM_TYPE_ID"))
                        putInt("NOTE_TYPE_ID", DEFAULT_ID)

                    }
                    NavHelper.navigate(
                        NavHelper.findNavController2(this@ExaminationResultsFragment),
                        R.id.action_to_AnswerSheetFragment,
                        bundle
                    )


                }
                //记录上一次的点击时间
                StringUtil.lastTime = currentTime
            }
        })

    }

    /**
     * The casts to Toolbar and TextView throw if the layout lacks these ids, because getCachedView
     * then returns null.
     */
    fun setupViews() {
        ImmersionBar.with(this)
            .titleBar(getCachedView(R.id.toolbar) as Toolbar)
            .statusBarDarkFont(true)
            .init()
        (getCachedView(R.id.tvTitle) as TextView).setText("考试成绩")
    }

    override fun getLayoutId(): Int = R.layout.fragment_examinationresults

    /**
     * Clearing after super drops views of the destroyed hierarchy, so getCachedView looks them up
     * again in the next view instead of returning detached ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * The accessors let handler classes outside this fragment reach the private view model. Both
     * return the same instance.
     */
    companion object {
        const val DEFAULT_ID = 0
        @JvmStatic
        fun fetchRequestExamViewModel(fragment: ExaminationResultsFragment): RequestExamViewModel {
            return fragment.requestExamViewModel
        }
        @JvmStatic
        fun viewModelOf(fragment: ExaminationResultsFragment): RequestExamViewModel = fragment.requestExamViewModel
    }

    /**
     * Insertion-ordered map from a view id to the View found for it. It holds only ids that were
     * found.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * getOrPut runs the lambda only for ids not cached yet. The return inside the lambda exits
     * getCachedView with null when there is no view or no such id, so misses are never stored and
     * are retried on the next call.
     */
    override fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    override fun clearCache() {
        viewCache.clear()
    }

}
