/*
 * Gives the home screens one LiveData per backend call, each holding a Resource of that call's
 * result. Each public method runs exactly one apiService call inside the shared request helper,
 * which is also handed the field that the call fills. Screens observe the fields and call the
 * methods. No call depends on another, so any order works.
 */
package com.priridex.mednews.viewmodel.request

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.media.UserSession
import logging.LogConfig.jetpackMvvmLog
import network.ApiClient.apiService
import ext.request
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.DocumentListData
import com.priridex.mednews.data.entity.DocumentSelectionData
import com.priridex.mednews.data.entity.Group
import com.priridex.mednews.data.entity.IndexData
import com.priridex.mednews.data.entity.PdfCollectData
import com.priridex.mednews.data.entity.VersionInfoData
import state.Resource

class RequestHomeViewModel : BaseViewModel() {

    /**
     * Both indexData and moreArticle carry IndexData, but getIndex fills only indexData and
     * getIndexMore fills only moreArticle. Observers therefore tell the first load from later
     * loads by which field changes.
     */
    var indexData = MutableLiveData<Resource<IndexData>>()
    var moreArticle = MutableLiveData<Resource<IndexData>>()
    var mGroupArticle = MutableLiveData<Resource<ArrayList<Article>>>()
    var mGroup = MutableLiveData<Resource<ArrayList<Group>>>()
    var versionInfoData = MutableLiveData<Resource<VersionInfoData>>()
    var mDocumentSelectionData = MutableLiveData<Resource<DocumentSelectionData>>()
    var mDocumentListData = MutableLiveData<Resource<ArrayList<DocumentListData>>>()
    var mPdfCollectData = MutableLiveData<Resource<PdfCollectData>>()

    fun getVersionInfo(channel_id: Int) {
        request(
            {
                apiService.getVersionInfo(channel_id)
            },
            versionInfoData
        )
    }

    /**
     * The second argument, 10, is fixed, so callers cannot choose how many group articles to ask
     * for.
     */
    fun getFollowGroupArticle(group_id: Int) {
        request(
            {
                apiService.getGroupsArticles(group_id, 10)
            },
            mGroupArticle
        )
    }

    fun getFollowGroup() {
        request(
            {
                apiService.getGroupCollectList()
            },
            mGroup
        )
    }

    fun getIndex() {
        // A signed-out user is sent as id 0. UserSession.getUser() is read twice, so the null
        // check and the !! rely on the session not changing between the two reads.
        val user_id = if (UserSession.getUser() == null) {
            0
        } else {
            UserSession.getUser()!!.id
        }
        // Debug log of the user id, only when library logging is on
        val userIdText = user_id.toString()
        if (jetpackMvvmLog && !TextUtils.isEmpty(userIdText)) {
            Log.d("JetpackMvvm", userIdText)
        }
        request(
            {
                apiService.getIndex(user_id)
            }, indexData
        )
    }
    /**
     * The page size sent is always 10, and page is passed through as given. All the filters are
     * strings that go to the API unchanged.
     */
    fun getDocumentList(type: String, title: String, year: String, department_id: String, scope:String, page: Int) {
        request(
            {
                apiService.getDocumentList(type, title,year, department_id, scope, 10, page)
            }, mDocumentListData
        )
    }

    /**
     * The value named page_size is sent in the first position, and the constant 10 in the second.
     */
    fun getIndexMore(page_size: Int) {
        request(
            {
                apiService.getArticleRecommend(page_size, 10)
            }, moreArticle
        )
    }


    fun getDocumentSelection(group_id: Int) {
        request(
            {
                apiService.getDocumentSelectionData(group_id)
            }, mDocumentSelectionData
        )
    }

    /**
     * The collect type is always "document" here, so this method cannot collect any other type of
     * item.
     */
    fun getCollectDocument(article_id: Int, title: String, description: String, url:String) {
        request(
            {
                apiService.collectPdf(article_id, "document", title, description, url)
            }, mPdfCollectData
        )
    }


}
