/*
 * Loads the detail of an article, case or video and its comments, and sends like, collect and
 * new-comment requests. Each method hands one ApiClient.apiService call to the request helper,
 * together with the MutableLiveData field meant to carry its Resource. These fields are the state
 * that views observe. All three detail loaders feed mArticleDetail, so an observer cannot tell
 * from that field alone which kind of item was loaded.
 */
package com.priridex.mednews.viewmodel.request

import androidx.lifecycle.MutableLiveData

import ext.request

import network.ApiClient

import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.CommentData
import com.priridex.mednews.data.entity.FollowData

import state.Resource

import java.util.ArrayList

class RequestArticleDetailsViewModel : BaseViewModel() {

    /**
     * Every field is a var. Assigning a new MutableLiveData would leave existing observers
     * attached to the old instance, so keep each instance in place.
     */
    var mArticleDetail = MutableLiveData<Resource<Article>>() // 文章详情
    var mCommentData = MutableLiveData<Resource<ArrayList<CommentData>>>()// 文章评论数据
    var mLikeData = MutableLiveData<Resource<FollowData>>()// 文章点赞数据
    var mCollectData = MutableLiveData<Resource<FollowData>>()// 文章收藏数据
    var mAddComments = MutableLiveData<Resource<ArrayList<String>>>()// 评论提交

    fun getArticleShow(id: Int) {
        request({
            ApiClient.apiService.getArticle(id)
        }, mArticleDetail)
    }

    /**
     * A case goes into the same mArticleDetail as getArticleShow and getVideoShow, typed as an
     * Article Resource.
     */
    fun getCasesShow(id: Int) {
        request({
            ApiClient.apiService.getCase(id)
        }, mArticleDetail)
    }

    fun getVideoShow(id: Int) {
        request({
            ApiClient.apiService.getVideo(id)
        }, mArticleDetail)
    }

    fun getCommentList(
        id: Int,
        table_name: String,
        page: Int
    ) {
        // 20 comments per page
        request({
            ApiClient.apiService.getCommentList(id, table_name, page, 20)
        }, mCommentData)
    }

    /**
     * A collect request sends title and url along with id and table_name, while getObjLike sends
     * only id and table_name.
     */
    fun getObjCollect(
        id: Int,
        table_name: String,
        title: String,
        url: String
    ) {
        request({
            ApiClient.apiService.collectObject(id, table_name, title, url)
        }, mCollectData)
    }

    fun getObjLike(
        id: Int,
        table_name: String
    ) {
        request({
            ApiClient.apiService.likeObject(id, table_name)
        }, mLikeData)
    }

    /**
     * This method does not touch mCommentData, so the shown comment list only reflects the new
     * comment after getCommentList is called again.
     */
    fun getAddComments(
        id: Int,
        userId: Int,
        table_name: String,
        content: String
    ) {
        request({
            ApiClient.apiService.setComment(id, userId, table_name, content)
        }, mAddComments)
    }

}
