/*
 * Fetches a group's detail, content lists and products by passing each apiService call to the
 * request helper along with a target LiveData. Group details, products and product detail each
 * post to their own LiveData, while the article, video and case loaders all post into mArticle.
 */
package com.priridex.mednews.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.GroupDetailData
import com.priridex.mednews.data.entity.Product
import com.priridex.mednews.data.entity.ProductListData
import ext.request
import network.ApiClient.apiService
import state.Resource

/**
 * Loads a group's details, articles, videos, cases and products.
 */
class RequestGroupDetailsViewModel : BaseViewModel() {


    /**
     * Holds the single GroupDetailData returned for the last groupId requested.
     */
    var mGroupDetailData = MutableLiveData<Resource<GroupDetailData>>()
    fun getGroupDetail(groupId: Int) {
        request({
            apiService.getGroupDetail(groupId)
        }, mGroupDetailData)

    }


    // Shared by the article, video and case lists
    var mArticle = MutableLiveData<Resource<ArrayList<Article>>>()
    /**
     * Each of the three content loaders asks for 20 items per page, so overlapping calls leave
     * mArticle holding whichever response was posted last.
     */
    fun getGroupArticle(groupId: Int, pageNo: Int) {
        request({
            apiService.getGroupArticles(groupId, pageNo, 20)
        }, mArticle)

    }

    fun getGroupVideo(groupId: Int, pageNo: Int) {
        request({
            apiService.getGroupVideos(groupId, pageNo, 20)
        }, mArticle)

    }

    fun getGroupCases(groupId: Int, pageNo: Int) {
        request({
            apiService.getGroupCases(groupId, pageNo, 20)
        }, mArticle)

    }

    /**
     * Paged product list with a page size of 20, separate from the single-product detail below.
     */
    var mProduct = MutableLiveData<Resource<ArrayList<ProductListData>>>()
    fun getGroupProduct(groupId: Int, pageNo: Int) {
        request({
            apiService.getGroupProducts(groupId, pageNo, 20)
        }, mProduct)

    }

    var mProductDetail = MutableLiveData<Resource<Product>>()
    /**
     * The groupId argument is sent as the only identifier to getProductDetail, and the result goes
     * to mProductDetail.
     */
    fun getGroupProductDetail(groupId: Int) {
        request({
            apiService.getProductDetail(groupId)
        }, mProductDetail)

    }

}
