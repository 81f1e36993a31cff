/*
 * Shows the answer explanation for one exam question picked from a list passed in the fragment
 * arguments. The list is either an answer sheet (listType 1) or a collection or error-note list,
 * and the user can step through it, collect or uncollect a question, delete it, or redo the paper.
 * initView reads the arguments, decides which buttons are visible, and takes questionCount and
 * questionId from the list at questionIndex. It then requests the explanation from
 * RequestExamViewModel and hands the list to the previous/next click listeners together with this
 * fragment. observeData attaches the view model's LiveData to numbered callback objects, and the
 * companion functions share state with the fragment through its public fields. The five
 * text-button handlers all share StringUtil.lastTime, so a tap on any of them within 500 ms of the
 * previous tap is ignored.
 */
package com.priridex.mednews.ui.fragment.home.exam

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.BaseBinding2
import app.dialog.ResultObserver
import app.exam.callbacks.AnswerParseClickListener as BackClickListener
import app.exam.callbacks.NextAnswerSheetClickListener
import app.exam.callbacks.NextCollectionClickListener
import app.exam.callbacks.PreviousAnswerSheetClickListener
import app.exam.callbacks.PreviousCollectionClickListener
import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher
import app.listeners.CallbackDispatcher2
import app.navigation.NavHelper
import app.throttle.StringUtil

import com.priridex.mednews.R
import com.priridex.mednews.data.entity.AnswerSheetData
import com.priridex.mednews.data.entity.CollectionAnswerSheetData
import com.priridex.mednews.viewmodel.request.RequestExamViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel

import app.update.MessageDialog
import event.BackToHomeEvent
import org.greenrobot.eventbus.EventBus
import com.gyf.immersionbar.ImmersionBar
import ui.base.BaseNetFragment

/**
 * 答案解析
 */
class AnswerParseFragment : BaseNetFragment<HomeViewModel, BaseBinding2>()  {
    /**
     * Scoped to this fragment by viewModels; the companion functions reach it through the fragment
     * instance they are given.
     */
    private val requestExamViewModel by viewModels<RequestExamViewModel>()

    /**
     * Only the value 1 selects the answer-sheet branch; every other value, including 0 for a
     * missing argument, takes the collection branch.
     */
    var listType = DEFAULT_ZERO //列表类型 0我的收藏 1答题卡
    var questionId = DEFAULT_ZERO //当前题目id
    var questionCount = DEFAULT_ZERO //答题卡/收藏的题数量
    /**
     * Used directly as an index into the argument list, so it must lie inside that list's bounds.
     */
    var questionIndex = DEFAULT_ZERO //答题卡/收藏的题索引

    /**
     * Holds "0" or "1" as a string; it is written only by showCollectedIcon and
     * showNotCollectedIcon and read by toggleCollect and the delete handler.
     */
    var collectState = "0" //当前题目收藏状态 0未收藏 1已收藏
    override fun initView() {
        initStatusBar()
        // requireArguments throws if no arguments were set; getInt returns 0 for any missing key.
        var id = requireArguments().getInt("id")
        listType = requireArguments().getInt("listType")
        questionIndex =  requireArguments().getInt("QUESTION_INDEX")
        val _table_name =  requireArguments().getString("table_name")
        val examTypeId =  requireArguments().getInt("EXAM_TYPE_ID")
        val noteTypeId =  requireArguments().getInt("NOTE_TYPE_ID") //笔记类型 1错题本 否则收藏
        //答题卡界面
        if (listType == 1){
            requireView().findViewById<TextView>(R.id.tv_delete).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_catalogue).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_collected_collect).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_redo).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_collect).setVisibility(View.VISIBLE)
            // Unchecked cast: the QUESTION_DATA argument must hold AnswerSheetData items in this
            // mode, or the cast or later element access fails.
            val mQuestionListData = requireArguments().getSerializable("QUESTION_DATA")  as ArrayList<AnswerSheetData>
            questionCount = mQuestionListData.size
            questionCount = mQuestionListData.size
            // With questionIndex 2 in a five-item list, the third item's question_id is converted
            // to Int and becomes the current question.
            questionId = mQuestionListData.get(questionIndex).question_id.toInt()
            // The answer sheet always asks for the explanation with collect state "0".
            loadQuestionExplain(id, "0")
            requireView().findViewById<TextView>(R.id.tv_next_question).setOnClickListener(NextAnswerSheetClickListener(this, mQuestionListData,id))
            requireView().findViewById<TextView>(R.id.tv_previous_question).setOnClickListener(PreviousAnswerSheetClickListener(this, mQuestionListData,id))
        }else{
            requireView().findViewById<TextView>(R.id.tv_catalogue).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_redo).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_collect).setVisibility(View.GONE)
            val mQuestionListData = requireArguments().getSerializable("QUESTION_DATA") as  ArrayList<CollectionAnswerSheetData>
            // The error book passes "1" as the collect state and shows the delete button; any
            // other note type passes "0" and shows the collect toggle instead.
            if (noteTypeId == 1){
                setCollectionList(id,mQuestionListData ,"1")
                requireView().findViewById<TextView>(R.id.tv_collected_collect).setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.tv_delete).setVisibility(View.VISIBLE)
            }else{
                setCollectionList(id,mQuestionListData ,"0")
                requireView().findViewById<TextView>(R.id.tv_collected_collect).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.tv_delete).setVisibility(View.GONE)
            }
        }

        // In error-book mode this deletes the error question after confirmation; otherwise it only
        // offers to cancel the collection when collectState is "1", and does nothing when it is
        // "0".
        requireView().findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            // If lastTime is 1000 and the tap comes at 1400, the gap of 400 is not above 500, so
            // the tap is ignored.
            if (currentClickTime - StringUtil.lastTime > 500L) {
                if (noteTypeId == 1){
                    val dialog = MessageDialog(requireContext())
                    dialog.setMessageStr("是否确定删除该题？")
                    dialog?.show()
                    dialog.setYesOnclickListener {
                        requestExamViewModel.delErrorQuestion(id ,questionId)
                    }
                }else{
                    if (collectState == "1") {
                        val dialog = MessageDialog(requireContext())
                        dialog.setMessageStr("是否确定取消收藏该题？")
                        dialog?.show()
                        dialog.setYesOnclickListener {
                            requestExamViewModel.abolishCollectionPaper(id, questionId)
                        }
                    }
                }

            }
            // Written even for ignored taps, so a burst of taps each under 500 ms apart keeps
            // being ignored until a 500 ms pause.
            StringUtil.lastTime = currentClickTime
        }

        requireView().findViewById<TextView>(R.id.tv_catalogue).setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - StringUtil.lastTime > 500L) {
                NavHelper.findNavController2(this).navigateUp()
            }
            StringUtil.lastTime = currentClickTime
        }

        requireView().findViewById<TextView>(R.id.tv_redo).setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - StringUtil.lastTime > 500L) {
                val dialog = MessageDialog(requireContext())
                dialog.setMessageStr("是否确定重新答题？")
                dialog?.show()
                dialog.setYesOnclickListener {
                    // Posts BackToHomeEvent(-1) before navigating, then opens AnswerFragment with
                    // the exam type, id and table name read from this fragment's own arguments.
                    EventBus.getDefault().post(BackToHomeEvent(-1))
                    val navController = NavHelper.findNavController2(this)
                    val bundle = Bundle()
                    bundle.putInt("EXAM_TYPE_ID", examTypeId)
                    bundle.putInt("id", id)
                    bundle.putString("table_name", _table_name)
                    NavHelper.navigateAction(navController, R.id.action_to_AnswerFragment, bundle)
                }
            }
            StringUtil.lastTime = currentClickTime
        }


        requireView().findViewById<TextView>(R.id.tv_collected_collect).setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - StringUtil.lastTime > 500L) {
                // Both collect buttons route to the same toggle; only one of them is visible in
                // each mode.
                toggleCollect(this, id)
            }
            StringUtil.lastTime = currentClickTime
        }

        requireView().findViewById<TextView>(R.id.tv_collect).setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - StringUtil.lastTime > 500L) {
                toggleCollect(this, id)
            }
            StringUtil.lastTime = currentClickTime
        }

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Must run after the view exists because it calls requireView. ImmersionBar fits the
     * common_title bar under the status bar and uses dark status-bar text.
     */
    fun initStatusBar() {
        val statusBar = ImmersionBar.with(this@AnswerParseFragment)
        statusBar.titleBar(requireView()?.findViewById<View>(R.id.common_title))
        statusBar.statusBarDarkFont(true)
        statusBar.init()
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener(BackClickListener(this))
        requireView().findViewById<TextView>(R.id.tvTitle).text = "答案解析"
    }

    companion object{
        const val DEFAULT_ZERO = 0

        //显示已收藏图标
        fun showCollectedIcon(questionParseFrag: AnswerParseFragment){
            // Sets the same icon on both collect buttons, so whichever one is visible shows the
            // current state.
            questionParseFrag.collectState = "1"
            val drawableRight = questionParseFrag.resources.getDrawable(R.drawable.exam_answer_parse_collected)
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to the
            // intrinsic size first.
            drawableRight.setBounds(0,0, drawableRight.intrinsicWidth, drawableRight.intrinsicHeight)
            questionParseFrag.requireView().findViewById<TextView>(R.id.tv_collect).setCompoundDrawables(null,drawableRight,null,null)
            questionParseFrag.requireView().findViewById<TextView>(R.id.tv_collected_collect).setCompoundDrawables(null,drawableRight,null,null)
        }

        fun showNotCollectedIcon(questionParseFrag: AnswerParseFragment){
            questionParseFrag.collectState = "0"
            val drawableRight = questionParseFrag.resources.getDrawable(R.drawable.exam_answer_parse_collect)
            drawableRight.setBounds(0,0, drawableRight.intrinsicWidth, drawableRight.intrinsicHeight)
            questionParseFrag.requireView().findViewById<TextView>(R.id.tv_collect).setCompoundDrawables(null,drawableRight,null,null)
            questionParseFrag.requireView().findViewById<TextView>(R.id.tv_collected_collect).setCompoundDrawables(null,drawableRight,null,null)
        }

        fun abolishCollection(questionParseFrag: AnswerParseFragment,id:Int){
            // Cancels the collection of whatever questionId holds at the time of the call.
            questionParseFrag.requestExamViewModel.abolishCollectionPaper(id,questionParseFrag.questionId)
        }

        /**
         * A state of "0" collects at once, while any other value asks for confirmation first.
         * collectState itself is not changed here.
         */
        fun toggleCollect(questionParseFrag: AnswerParseFragment,id: Int) {
            //未收藏
            if (questionParseFrag.collectState == "0") {
                questionParseFrag.requestExamViewModel.collectionPaper(id, questionParseFrag.questionId)
            } else {
                val dialog = MessageDialog(questionParseFrag.requireContext())
                dialog.setMessageStr("是否确定取消收藏？")
                dialog?.show()
                dialog.setYesOnclickListener {
                    abolishCollection(questionParseFrag,id)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_answer_parse
    }

    override fun initListener() {

    }

    override fun observeData() {
        // The LiveData is observed with viewLifecycleOwner, so the callbacks stop when the view is
        // destroyed, even if the fragment itself remains.
        requestExamViewModel.mAnswerParseData.observe(viewLifecycleOwner, CallbackDispatcher(7, this))

        //删除错题
        requestExamViewModel.mDelQuestionData.observe(viewLifecycleOwner, CallbackAdapter(6, this))

        requestExamViewModel.mabolishCollectionData.observe(viewLifecycleOwner, CallbackDispatcher2(8, this))

        requestExamViewModel.collectionPaperData.observe(viewLifecycleOwner, ResultObserver(this,13))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does the same job as the answer-sheet branch, but question_id is used without conversion.
     * The collect state is also passed on to the previous/next listeners.
     */
    fun setCollectionList(id:Int,mQuestionListData: ArrayList<CollectionAnswerSheetData>,collectState:String){
        questionCount = mQuestionListData.size
        questionId = mQuestionListData.get(questionIndex).question_id
        loadQuestionExplain(id,collectState)
        requireView().findViewById<TextView>(R.id.tv_next_question).setOnClickListener(NextCollectionClickListener(this, mQuestionListData,id,collectState))
        requireView().findViewById<TextView>(R.id.tv_previous_question).setOnClickListener(PreviousCollectionClickListener(this, mQuestionListData,id,collectState))
    }

    //获取试题内容
    fun loadQuestionExplain(id: Int, collectState: String) {
        // Reads the questionId field, so callers must update questionId first; the result is
        // delivered through mAnswerParseData to the observer registered in observeData.
        requestExamViewModel.getQuestionExplain(id,questionId,collectState)
    }

}
