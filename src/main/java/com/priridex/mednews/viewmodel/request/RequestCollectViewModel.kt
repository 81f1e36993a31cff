/*
 * Loads the user's list pages and favorite documents by handing each apiService call, together
 * with the LiveData that should receive its Resource, to the request helper. The collect, like and
 * browse loaders all post into mCollectData, while favorite documents go to mDocumentListData.
 */
package com.priridex.mednews.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.CollectData
import com.priridex.mednews.data.entity.DocumentListData
import ext.request
import network.ApiClient.apiService
import state.Resource

/**
 * Loads the user's collected, liked and browsed records and favorite documents.
 */
class RequestCollectViewModel : BaseViewModel() {

    /**
     * Written by getCollectList, getLikeList and getBrowseList alike, so an observer sees the
     * result of whichever call was posted last.
     */
    var mCollectData = MutableLiveData<Resource<ArrayList<CollectData>>>()
    /**
     * Page size is fixed at 20, and pageNo is passed through unchanged.
     */
    fun getCollectList(table_name: String, pageNo: Int) {
        request({
            apiService.getFavorites(table_name, pageNo, 20)
        }, mCollectData)

    }
    fun getLikeList(table_name: String, page: Int) {
        request({
            apiService.getLikeList(table_name, page, 20)
        }, mCollectData)

    }
    fun getBrowseList(table_name: String, page: Int) {
        request({
            apiService.getBrowseRecords(table_name, page, 20)
        }, mCollectData)

    }
    var mDocumentListData = MutableLiveData<Resource<ArrayList<DocumentListData>>>()
    /**
     * Unlike the other loaders, this one passes page, pageSize and then a fixed 10 to the API.
     */
    fun getFavoriteDocument(page: Int, pageSize: Int) {
        request({
            apiService.getFavoriteDocuments(page, pageSize, 10)
        }, mDocumentListData)

    }
}
