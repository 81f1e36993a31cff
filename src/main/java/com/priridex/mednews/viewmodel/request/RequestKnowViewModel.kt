/*
 * Fetches article listings from the API service through the request helper, with every method
 * handing over the same articleData to receive its result; observers of articleData therefore
 * cannot tell which of the five calls produced a given value.
 */
package com.priridex.mednews.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.Article
import ext.request
import network.ApiClient.apiService
import state.Resource

class RequestKnowViewModel : BaseViewModel() {
    var articleData = MutableLiveData<Resource<ArrayList<Article>>>()
    fun getGroupList(groupId: Int, page: Int) {
        // Each call here asks for pages of 20 items; the page number comes from the caller.
        request({ apiService.getCollectedArticles(groupId, page, 20) }, articleData)
    }

    fun getGroupsArticle(classId: Int) {
        // Unlike its siblings, this call passes no page number, only the class id and the size of
        // 20.
        request({ apiService.getGroupsArticlesPaged(classId, 20) }, articleData)
    }

    fun getNewArticle(page: Int) {
        request({ apiService.getNewArticles(page, 20) }, articleData)
    }

    fun getNewCases(page: Int) {
        request({ apiService.getCaseList(page, 20) }, articleData)
    }

    fun getNewVideo(page: Int) {
        request({ apiService.getVideoList(page, 20) }, articleData)
    }
}
