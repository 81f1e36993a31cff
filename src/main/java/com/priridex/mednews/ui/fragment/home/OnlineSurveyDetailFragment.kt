/*
 * Loads a survey by the "id" argument and submits the user's answers as one encoded string.
 * loadData shows the loading state and then asks RequestVisitViewModel for the detail with type 2.
 * observeData passes that result through parseState to OnlineSurveyDetailLoader on success or to
 * OnlineSurveyDetailErrorHandler on failure, and passes the commit result to a ResultObserver.
 * commitSurveyOptions reads the selections held in mOnlineSurveyDetailOptionAdapter and sends them
 * only when every question has at least one chosen option. The adapter is lateinit, so it must be
 * assigned before commitSurveyOptions reads it.
 */
package com.priridex.mednews.ui.fragment.home

import android.text.TextUtils
import android.view.View
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ext.LoadSirUtils
import ext.parseState
import app.adapter.SurveyOptionExpandableAdapter
import app.browse.ResultObserver
import app.context.AppContextHolder
import app.databinding.ObjectBinding
import app.home.OnlineSurveyDetailErrorHandler
import app.home.OnlineSurveyDetailLoader
import app.home.OnlineSurveyDetailBackListener
import app.home.OnlineSurveyDetailLoadingStarter
import app.ui.clicks.NavClickDispatcher
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestVisitViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import logging.LogConfig
import ui.base.BaseNetFragment

class OnlineSurveyDetailFragment : BaseNetFragment<HomeViewModel, ObjectBinding>() {
    /**
     * Wraps the RecyclerView, so loading and error layouts take the list's place;
     * OnlineSurveyDetailLoadingStarter receives this fragment.
     */
    lateinit var loadsir: LoadService<Any>

    private val visitViewModelLazy by viewModels<RequestVisitViewModel>()
    private val requestVisitViewModel: RequestVisitViewModel
        get() = visitViewModelLazy
    /**
     * Read by commitSurveyOptions; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnlineSurveyDetailOptionAdapter: SurveyOptionExpandableAdapter
    override fun getLayoutId(): Int = R.layout.fragment_onlinesurveydetail

    override fun initView() {
        loadsir = LoadSirUtils.loadServiceInit(requireView().findViewById<RecyclerView>(R.id.mRecyclerView),
            OnlineSurveyDetailLoadingStarter(this))
        val mStatusBarHelper = ImmersionBar.with(this)
        mStatusBarHelper.titleBar(requireView().findViewById<View>(R.id.navbar))
        mStatusBarHelper.statusBarDarkFont(true)
        mStatusBarHelper.init()
        requireView().findViewById<ImageView>(R.id.imgBack)
                .setOnClickListener(OnlineSurveyDetailBackListener(this))
        requireView().findViewById<TextView>(R.id.tvTitle).text = "调研详情"
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager = LinearLayoutManager(AppContextHolder.appContext)
        }
        requireView().findViewById<Button>(R.id.bt_join)
                .setOnClickListener(NavClickDispatcher(4, this))
    }

    fun onVisibleLazy() {
    }

    override fun observeData() {
        requestVisitViewModel.commitOptionData.observe(viewLifecycleOwner, ResultObserver<List<String>>(this,5))
        requestVisitViewModel.surveyDetailData.observe(viewLifecycleOwner) { parseState(it, OnlineSurveyDetailLoader(this), OnlineSurveyDetailErrorHandler(this)) }
    }

    override fun loadData() {
        // The loading layout is shown before the request, so the list stays covered until the
        // detail result is handled.
        LoadSirUtils.showLoading(loadsir)
        // requireArguments throws IllegalStateException when the fragment has no arguments, and
        // getInt returns 0 if "id" is absent; the same id and type 2 are reused when answers are
        // committed.
        requestVisitViewModel.getSurveyDetail(requireArguments().getInt("id"), 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * Encodes the answers as one segment per question, joined by ';'. Each segment holds the
         * chosen option indices joined by ','. For example, if question one has options 0 and 2
         * chosen and question two has option 1 chosen, the result is "0,2;1". With two answered
         * questions out of two, that string is committed.
         */
        fun commitSurveyOptions(fragment: OnlineSurveyDetailFragment) {
            var allSelectedOption = ""
            var answeredQuestion = 0
            fragment.mOnlineSurveyDetailOptionAdapter.optionList.forEach { optionList ->
                var selectedOption = ""
                // Indices are visited in ascending order, so each segment lists its options from
                // lowest to highest.
                optionList.optionData.indices.forEach{i->
                    if (optionList.optionData[i].isSelect==1) {
                        selectedOption =
                            if (selectedOption.isEmpty()) "$i"
                            else "$selectedOption,$i"
                    }
                }
                // Only questions with at least one chosen option count toward answeredQuestion.
                if (selectedOption.isNotEmpty()) {
                    val logMessage = "$selectedOption==========="
                    if (LogConfig.jetpackMvvmLog && !TextUtils.isEmpty(logMessage)) {
                        Log.d("JetpackMvvm", logMessage)
                    }
                    answeredQuestion +=1
                }

                allSelectedOption =
                    if (allSelectedOption.isEmpty()) {
                        "$selectedOption"
                    }else {
                        "$allSelectedOption;$selectedOption"
                    }
            }
            // A single unanswered question blocks the whole submission and shows a short toast
            // instead.
            if (answeredQuestion == fragment.mOnlineSurveyDetailOptionAdapter.optionList.size) {
                fragment.requestVisitViewModel.commitVisitOption(fragment.requireArguments().getInt("id"), 2, allSelectedOption)
            }else{
                ToastUtils.showShort("您还有题目未选")
            }

        }

        /**
         * Gives code outside the class access to the private view model.
         */
        fun getVisitViewModel(fragment: OnlineSurveyDetailFragment) = fragment.requestVisitViewModel
    }


}
