/*
 * Runs one exam paper as a paged quiz: it loads the paper's questions through
 * RequestExamViewModel, shows one question at a time, records the user's picks, and submits them.
 * Three parallel lists share one index: mQuestionsDatas holds the questions,
 * mQuestionsOptionDatasBox holds each question's options with their checked flags, and
 * mHandinDatas holds each question's answer record, while currentPage selects the shown entry in
 * all three. initAnswerData must fill the two answer lists before setPaperData runs, and the
 * observer and the reset event both do that. Option clicks rewrite the current HandinData, and the
 * catalogue screen or hand-in button read those records.
 */
package com.priridex.mednews.ui.fragment.home.exam

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.QuestionOptionAdapter
import ui.base.BaseNetFragment
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.HandinData
import com.priridex.mednews.data.entity.QuestionsData
import com.priridex.mednews.data.entity.QuestionsOptionData
import com.priridex.mednews.viewmodel.request.RequestExamViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import app.databinding.ContainerBaseBinding
import app.update.MessageDialog
import event.BackToHomeEvent
import com.google.gson.Gson as JsonHelper
import kotlinx.android.synthetic.main.fragment_answer.*
import com.zzhoujay.richtext.RichText
import app.navigation.nav
import app.navigation.navigateAction
import com.gyf.immersionbar.ImmersionBar
import app.throttle.StringUtil
import app.exam.callbacks.ErrorToastCallback
import app.exam.callbacks.SubmitAnswerCallback
import ext.parseState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

class AnswerFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {
    /**
     * One option list per question, in the same order as mQuestionsDatas, so its check flags keep
     * the picks for questions the user has left.
     */
    var mQuestionsOptionDatasBox: ArrayList<ArrayList<QuestionsOptionData>> = ArrayList()

    var mQuestionsDatas: ArrayList<QuestionsData> = ArrayList()

    private val requestExamViewModel: RequestExamViewModel by viewModels()

    private val mPaperQuestionOptionAdapter: QuestionOptionAdapter by lazy {
        QuestionOptionAdapter()
    }
    /**
     * One answer record per question, in question order; an empty a marks the question as
     * unanswered.
     */
    val mHandinDatas = ArrayList<HandinData>()

    /**
     * Index of the shown question, and the slot that option clicks write to in mHandinDatas.
     */
    var currentPage = INITIAL_PAGE

    /**
     * Needs mQuestionsOptionDatasBox to hold an entry at currentPage, so it only runs after
     * initAnswerData. The click listener is set again on every call so that it captures the
     * question now shown.
     */
    fun setPaperData(itemPaper: QuestionsData) {
        RichText.from(" " + itemPaper.title).apply {
            autoFix(false)
        }.into(tv_question)

        tv_question_type.text =
            if (itemPaper.question_type == 1) "单选题" else "多选题"
        // For example, with currentPage 0 and ten questions this shows 1/10.
        tv_question_index.text = "" + (currentPage + 1) + "/" + mQuestionsDatas.size

        val adapter = mPaperQuestionOptionAdapter
        val data = mQuestionsOptionDatasBox[currentPage]

        adapter.setList(data)
        mPaperQuestionOptionAdapter.notifyDataSetChanged()

        // Any question_type other than 1 takes the multiple-choice branch in onOptionClick, to
        // match the label above.
        mPaperQuestionOptionAdapter.setOnItemClickListener { _, view, position ->
            onOptionClick(itemPaper, this, view, position)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in initListener, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        val statusBar = ImmersionBar.with(this)

        statusBar.titleBar(common_title)
        statusBar.statusBarDarkFont(true)

        statusBar.init()

        imgBack.setOnClickListener {
            nav().navigateUp()
        }

        val rv = mRecyclerView

        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = mPaperQuestionOptionAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_answer
    }

    override fun initListener() {
        val tableName = requireArguments().getString("table_name")
        // The isRegistered check means that calling this again does not register the fragment
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val paperId = requireArguments().getInt("id")
        val examTypeId = requireArguments().getInt("EXAM_TYPE_ID")
        requestExamViewModel.getQuestionsInPaper(examTypeId, paperId)

        tvTitle.text = tableName

        tv_next_question.setOnClickListener { nextQuestion(this) }

        tv_previous_question.setOnClickListener { previousQuestion(this) }

        // Clicks within 500 ms of the previous one are ignored
        val catalogueClickListener = object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - StringUtil.lastTime > 500L) {
                    val controller = nav()
                    val bundle = Bundle()
                    // Passes the live answer records so that the catalogue can show which
                    // questions are done.
                    bundle.putSerializable("HandinDatas", mHandinDatas)
                    bundle.putString("table_name", tableName)
                    controller.navigateAction(R.id.action_to_CatalogueFragment, bundle)
                }
                // This runs even when the click is ignored, so each rapid click restarts the 500
                // ms window. The catalogue and hand-in buttons share this timestamp.
                StringUtil.lastTime = currentTimeMillis
            }
        }

        tv_catalogue.setOnClickListener(catalogueClickListener)

        val handinClickListener = object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - StringUtil.lastTime > 500L) {
                    // Counts questions whose answer string is still empty. Only when none are left
                    // does the confirm dialog appear.
                    var unanswered = 0
                    for (data in mHandinDatas) {
                        if (data.a.length == 0) {
                            unanswered++
                        }
                    }
                    val dialog = MessageDialog(requireContext())
                    if (unanswered == 0) {
                        dialog.setMessageStr("题目都已完成，是否确定交卷？")
                        dialog.show()
                        dialog.setYesOnclickListener(object : MessageDialog.YesClickListener {
                            override fun onConfirm() {
                                // The whole answer list is serialised as JSON, one object per
                                // question with its q, a and r fields, and sent with the paper id
                                // as a string.
                                val answerJson = JsonHelper().toJson(mHandinDatas)
                                Log.i("TAG", "initData: $answerJson")
                                requestExamViewModel.submitPaper(paperId.toString(), answerJson)
                            }
                        })
                    } else {
                        ToastUtils.showShort("还有" + unanswered + "题未做，无法交卷")
                    }
                }
                StringUtil.lastTime = currentTimeMillis
            }
        }

        tv_handin.setOnClickListener(handinClickListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(mExamCatalogueEvent: BackToHomeEvent) {
        // Index -1 wipes every answer and rebuilds blank state before going back to the first
        // question. Any other index jumps straight to that question and keeps the answers.
        currentPage = if (mExamCatalogueEvent.index == -1) {
            mQuestionsOptionDatasBox.clear()
            mHandinDatas.clear()
            initAnswerData()
            0
        } else mExamCatalogueEvent.index
        val data = mQuestionsDatas[currentPage]
        setPaperData(data)
    }

    override fun observeData() {
        requestExamViewModel.mQuestionsData.observe(viewLifecycleOwner) { state -> parseState(state, { questions ->
            mQuestionsDatas = questions
            // Answer state is rebuilt only when the sizes differ, so a new delivery of the
            // same-sized list keeps the user's picks. The lists are cleared first because
            // initAnswerData only appends.
            if (mHandinDatas.size != mQuestionsDatas.size) {
                mQuestionsOptionDatasBox.clear()
                mHandinDatas.clear()
                initAnswerData()
            }
            // If the list is empty, nothing is displayed and no question is bound.
            if (mQuestionsDatas.isNotEmpty()) {
                setPaperData(mQuestionsDatas[currentPage])
            }
        }) }

        requestExamViewModel.mSubmitPaperData.observe(viewLifecycleOwner) {
            parseState(it, SubmitAnswerCallback(this), ErrorToastCallback)
        }
    }

    /**
     * Adds a blank record (question id, empty answer, r = 0) and an all-unchecked copy of the
     * options for each question, in order, so that index i lines up across all three lists.
     */
    fun initAnswerData() {
        for (it in mQuestionsDatas) {
            mHandinDatas.add(HandinData(it.id, "", 0))
            val options = ArrayList<QuestionsOptionData>()
            for (option in it.option) {
                val optionData = QuestionsOptionData(false, option)
                options.add(optionData)
            }
            mQuestionsOptionDatasBox.add(options)
        }
    }

    companion object {
        const val INITIAL_PAGE = 0

        @JvmStatic
        fun previousQuestion(fragment: AnswerFragment) {
            // The index is decremented before the lookup. On the first question, or when no
            // questions are loaded, only a toast appears.
            if (fragment.mQuestionsDatas.isNotEmpty() && fragment.currentPage > 0) {
                val page = --fragment.currentPage
                val data = fragment.mQuestionsDatas[page]
                fragment.setPaperData(data)
                return
            }
            return ToastUtils.showShort("已经是第一题了")
        }

        fun nextQuestion(fragment: AnswerFragment) {
            // Moves on only while a later question exists. For example, with five questions, page
            // 3 advances to 4, but page 4 stays put.
            if (fragment.mQuestionsDatas.isNotEmpty() && fragment.mQuestionsDatas.size - 1 > fragment.currentPage) {
                val page = ++fragment.currentPage
                val data = fragment.mQuestionsDatas[page]
                fragment.setPaperData(data)
                return
            }
            return ToastUtils.showShort("已经是最后一题了")
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun onOptionClick(
            itemPaper: QuestionsData,
            fragment: AnswerFragment,
            view: View,
            position: Int
        ) {
            val adapter = fragment.mPaperQuestionOptionAdapter
            when (itemPaper.question_type) {
                1 -> {
                    // Trace: with options A (checked), B and C, clicking C gives A unchecked and C
                    // checked; clicking the checked A leaves all three unchecked.
                    val count = adapter.data.size
                    for (index in 0 until count) {
                        val isCheck = (adapter.getItem(index) as QuestionsOptionData).isCheck
                        // Single choice: a checked option is cleared, otherwise only the clicked one gets checked
                        (adapter.getItem(index) as QuestionsOptionData).isCheck =
                            if (isCheck) !isCheck else index == position
                    }
                }

                else -> {
                    (adapter.getItem(position) as QuestionsOptionData).isCheck =
                        !(adapter.getItem(position) as QuestionsOptionData).isCheck
                }
            }

            val handinDatas = fragment.mHandinDatas
            // The question id is written on every click, so the record matches the shown question
            // even after a reset.
            handinDatas[fragment.currentPage].q = itemPaper.id
            val size = adapter.data.size
            var text = ""

            // Builds a comma-led list of checked indexes; with options 0 and 2 checked, text
            // becomes ",0,2".
            for (index in 0 until size) {
                if ((adapter.data[index] as QuestionsOptionData).isCheck) {
                    text = "$text,$index"
                }
            }

            // The leading comma is dropped, giving "0,2"; with nothing checked the answer stays
            // empty, and the question counts as unanswered at hand-in.
            val answer: String = if (text.length != 0) {
                text.substring(1)
            } else ""
            handinDatas[fragment.currentPage].a = answer
            // r is 1 only when the joined index string equals the question's answer string
            // exactly, including order and separators.
            handinDatas[fragment.currentPage].r = if (answer == itemPaper.answer) 1 else 0
            // Redraws every row, because a single-choice click can change rows other than the one
            // clicked.
            adapter.notifyDataSetChanged()
        }
    }
}
