/*
 * Wraps the notice list and detail endpoints. Each method hands an apiService call and its
 * LiveData target to request, and screens observe those fields.
 */
package com.priridex.mednews.viewmodel.request

import androidx.lifecycle.MutableLiveData
import network.ApiClient
import ext.request
import state.Resource
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.Article

class RequestNewsViewModel : BaseViewModel() {
    var noticeData: MutableLiveData<Resource<ArrayList<Article>>> = MutableLiveData()
    var noticeDetailData: MutableLiveData<Resource<Article>> = MutableLiveData()

    fun getNotice(page: Int) {
        // Page size is fixed at 20, and every page goes to the same noticeData.
        request({ ApiClient.apiService.getMessageList(page, 20) }, noticeData)
    }

    fun getNoticeDetail(id: Int) {
        request({ ApiClient.apiService.getMessageInfo(id) }, noticeDetailData)
    }
}
