/*
 * Holds the observable state for visits, surveys and topics. Every method passes one apiService
 * call with its matching LiveData field to request. A screen observes a field, then calls the
 * method that fills it. Fields are never reset here, so each call targets the same field as the
 * last.
 */
package com.priridex.mednews.viewmodel.request

import androidx.lifecycle.MutableLiveData
import network.ApiClient
import ext.request
import state.Resource
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.SurveyDetailData
import com.priridex.mednews.data.entity.TopicListData
import com.priridex.mednews.data.entity.VisitDetailData
import com.priridex.mednews.data.entity.VisitListData

class RequestVisitViewModel : BaseViewModel() {
    var visitListData: MutableLiveData<Resource<ArrayList<VisitListData>>> = MutableLiveData()
    var visitDetailData: MutableLiveData<Resource<VisitDetailData>> = MutableLiveData()
    var commitOptionData: MutableLiveData<Resource<List<String>>> = MutableLiveData()
    var surveyDetailData: MutableLiveData<Resource<SurveyDetailData>> = MutableLiveData()
    var topicListData: MutableLiveData<Resource<ArrayList<TopicListData>>> = MutableLiveData()
    var articleData: MutableLiveData<Resource<ArrayList<Article>>> = MutableLiveData()


    /**
     * Sends one chosen option for one question of a survey paper, and the response lands in
     * commitOptionData.
     */
    fun commitVisitOption(paperId: Int, questionId: Int, option: String) {
        request(
            { ApiClient.apiService.commitSurveyVisit(paperId, questionId, option) },
            commitOptionData
        )
    }

    fun getSurveyDetail(surveyId: Int, visitId: Int) {
        request(
            { ApiClient.apiService.getSurveyDetail(surveyId, visitId) },
            surveyDetailData
        )
    }

    fun getTopicArticle(page: Int, id: Int) {
        // The id comes first and the page size of 10 last, which is a different order from
        // getVisitList.
        request({ ApiClient.apiService.getTopicArticles(id, page, 10) }, articleData)
    }

    fun getTopicList() {
        request({ ApiClient.apiService.getTopicLists() }, topicListData)
    }


    fun getVisitDetail(id: Int, sucessStatus: Int) {
        request(
            { ApiClient.apiService.getVisitDetail(id, sucessStatus) },
            visitDetailData
        )
    }

    fun getVisitList(status: Int, page: Int) {
        // The page size of 10 sits between status and page, so these integer arguments must keep
        // this order.
        request({ ApiClient.apiService.getSurveyVisitList(status, 10, page) }, visitListData)
    }
}
