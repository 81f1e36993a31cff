/*
 * Fetches the group list with its collect state into classifyData, and sends a collect request for
 * one group into mFollowData.
 */
package com.priridex.mednews.viewmodel.request

import androidx.lifecycle.MutableLiveData

import ext.request

import network.ApiClient

import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.ClassifyData
import com.priridex.mednews.data.entity.FollowData

import state.Resource

class RequestClassifyViewModel : BaseViewModel() {

    var classifyData = MutableLiveData<Resource<ClassifyData>>() // 分类数据
    var mFollowData = MutableLiveData<Resource<FollowData>>()// 关注数据

    fun getGroup() {
        request({
            ApiClient.apiService.getGroupsWithCollectList()
        }, classifyData)
    }

    /**
     * The result goes to mFollowData, not classifyData, so the loaded group list stays unchanged
     * until getGroup runs again.
     */
    fun getFocusGroup(id: Int) {
        request({
            ApiClient.apiService.collectGroup(id)
        }, mFollowData)
    }
}
