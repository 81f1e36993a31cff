/*
 * Exam-related network calls for the UI, each turning arguments into one ApiClient.apiService
 * call. Every public method wraps its call in a lambda and hands it to request, together with the
 * one LiveData field that receives the result. Views observe those fields. No call depends on
 * another having run first, and no state is shared beyond the fields themselves.
 */
package com.priridex.mednews.viewmodel.request

import androidx.lifecycle.MutableLiveData
import network.ApiClient
import ext.request
import state.Resource
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.AllPaperData
import com.priridex.mednews.data.entity.AnswerParseData
import com.priridex.mednews.data.entity.AnswerSheetData
import com.priridex.mednews.data.entity.CollectionAnswerSheetData
import com.priridex.mednews.data.entity.CollectionPaperListData
import com.priridex.mednews.data.entity.ExamTypeData
import com.priridex.mednews.data.entity.PaperListData
import com.priridex.mednews.data.entity.QuestionsData
import com.priridex.mednews.data.entity.ScoreData
import com.priridex.mednews.data.entity.TestCenterData

/**
 * Each request hands its own MutableLiveData to request, so an observer of one field sees only
 * that request's results. Requests that share a field, such as repeated page loads, feed the same
 * observer.
 */
class RequestExamViewModel : BaseViewModel() {

    /**
     * Each field carries Resource-wrapped results for one kind of request, and views subscribe to
     * these fields directly.
     */
    var mExamTypeData = MutableLiveData<Resource<ArrayList<ExamTypeData>>>()
    var mTestCenterData = MutableLiveData<Resource<TestCenterData>>()
    var mPaperListData = MutableLiveData<Resource<ArrayList<PaperListData>>>()
    var mQuestionsData = MutableLiveData<Resource<ArrayList<QuestionsData>>>()
    var mSubmitPaperData = MutableLiveData<Resource<List<String>>>()
    var mScoreData = MutableLiveData<Resource<ScoreData>>()
    var mAnswerSheetData = MutableLiveData<Resource<ArrayList<AnswerSheetData>>>()
    var mAnswerParseData = MutableLiveData<Resource<AnswerParseData>>()
    var mCollectionPaperListData = MutableLiveData<Resource<ArrayList<CollectionPaperListData>>>()
    var mCollectionAnswerSheetData = MutableLiveData<Resource<ArrayList<CollectionAnswerSheetData>>>()
    var mDelQuestionData = MutableLiveData<Resource<List<String>>>()
    var mabolishCollectionData = MutableLiveData<Resource<List<String>>>()
    var mAllPaperData = MutableLiveData<Resource<ArrayList<AllPaperData>>>()
    var collectionPaperData = MutableLiveData<Resource<ArrayList<String>>>()

    //题库列表
    fun getExamTypeList() {
        request({ ApiClient.apiService.getExamTypeList() }, mExamTypeData)
    }

    //考试中心列表
    fun getTestCenter(id: Int) {
        request({ ApiClient.apiService.getTestCenter(id) }, mTestCenterData)
    }

    //某子题库的试卷集
    fun getPaperList(page: Int, id: Int, pageSize: Int) {
        // The caller's pageSize goes third, after a fixed 10, and id goes last. For example,
        // getPaperList(2, 7, 5) calls the service as getPaperList(2, 10, 5, 7).
        request({ ApiClient.apiService.getPaperList(page, 10, pageSize, id) }, mPaperListData)
    }

    //获取所有子题库试卷列表
    fun getAllPaperList(page: Int, title: Int) {
        // title is passed third, after the fixed 10, so getAllPaperList(1, 3) becomes
        // getAllPaperList(1, 10, 3).
        request({ ApiClient.apiService.getAllPaperList(page, 10, title) }, mAllPaperData)
    }

    //获取试卷中的题目
    fun getQuestionsInPaper(paper_id: Int, time: Int) {
        request({ ApiClient.apiService.getQuestionsInPaper(paper_id, time) }, mQuestionsData)
    }

    //提交试卷
    fun submitPaper(paper_id: String, answer: String) {
        // paper_id and answer go through as Strings unchanged, and the reply is a list of strings.
        request({ ApiClient.apiService.submitPaper(paper_id, answer) }, mSubmitPaperData)
    }

    fun abolishCollectionPaper(id: Int, num: Int) {
        // Removing and adding a collection take the same (id, num) pair but report to separate
        // fields, so an observer of one never sees the other's results.
        request({ ApiClient.apiService.abolishCollectionPaper(id, num) }, mabolishCollectionData)
    }

    fun collectionPaper(id: Int, num: Int) {
        request({ ApiClient.apiService.collectPaper(id, num) }, collectionPaperData)

    }

    //分数
    fun getScore(rid: Int) {
        request({ ApiClient.apiService.getScore(rid) }, mScoreData)
    }

    // rid
    fun getAnswerSheet(id: Int) {
        request({ ApiClient.apiService.getAnswerSheet(id) }, mAnswerSheetData)
    }

    fun getQuestionExplain(rid: Int, tid: Int, type: String) {
        request({ ApiClient.apiService.getQuestionExplain(rid, tid, type) }, mAnswerParseData)
    }

    fun getCollectionPaperList(page: Int, type: Int, id: Int) {
        // The fixed 10 is the last argument, so getCollectionPaperList(3, 1, 9) becomes
        // getCollectionPaperList(3, 1, 9, 10).
        request({ ApiClient.apiService.getCollectionPaperList(page, type, id, 10) }, mCollectionPaperListData)
    }

    fun getCollectionAnswerSheet(page: Int, id: Int, type: Int) {
        // The parameters arrive as page, id, type but reach the service as page, type, id. So
        // getCollectionAnswerSheet(1, 8, 2) calls getCollectionAnswerSheet(1, 2, 8).
        request({ ApiClient.apiService.getCollectionAnswerSheet(page, type, id) }, mCollectionAnswerSheetData)
    }


    fun delErrorQuestion(paper_id: Int, id: Int) {
        // This calls deleteErrorQuestion, and its reply goes to mDelQuestionData.
        request({ ApiClient.apiService.deleteErrorQuestion(paper_id, id) }, mDelQuestionData)
    }
}
