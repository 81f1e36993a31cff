/*
 * Bridges the profile, feedback, upload and comment screens to the remote API. Each public method
 * passes one ApiClient.apiService call, wrapped in a lambda, together with a target LiveData to
 * the request extension. Screens observe the LiveData fields for the Resource results. Several
 * methods feed the same field, so an observer of a shared field sees results from whichever of
 * those calls posted last and cannot tell them apart.
 */
package com.priridex.mednews.viewmodel.request

import network.ApiClient
import androidx.lifecycle.MutableLiveData
import ext.request
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.CommentListData
import com.priridex.mednews.data.entity.FileData
import com.priridex.mednews.data.entity.ProfessionalListData
import com.priridex.mednews.data.entity.Slide
import com.priridex.mednews.data.entity.UploadFileListData
import com.priridex.mednews.data.entity.UploadTypeData
import com.priridex.mednews.data.entity.UserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import state.Resource

class RequestMineViewModel : BaseViewModel() {
    /**
     * The fields are var and publicly mutable, so reassigning one drops observers already attached
     * to the old instance.
     */
    var uploadAgreementData = MutableLiveData<Resource<String>>()
    /**
     * Shared by getUserInfo_2 and getSetUser, so a profile update's result arrives through the
     * same stream as a plain fetch.
     */
    var userInfo = MutableLiveData<Resource<UserInfo>>()
    /**
     * Receives results from both getUploadImage and getUploadFile.
     */
    var mFileData = MutableLiveData<Resource<FileData>>()
    var mCancel = MutableLiveData<Resource<List<String>>>()
    var privacyData = MutableLiveData<Resource<Article>>()
    var slideData = MutableLiveData<Resource<List<Slide>>>()
    var feedbackData = MutableLiveData<Resource<List<String>>>()
    var mCommentListData = MutableLiveData<Resource<ArrayList<CommentListData>>>()
    var professionalData = MutableLiveData<Resource<ArrayList<ProfessionalListData>>>()
    /**
     * This property has the same name as the releaseUploadFile method, which Kotlin allows because
     * one is a property and one is a function.
     */
    var releaseUploadFile = MutableLiveData<Resource<Int>>()
    /**
     * Filled by both getUploadList and getUploadDetail, so a detail response replaces a list page
     * for every observer.
     */
    var uploadFileListData = MutableLiveData<Resource<ArrayList<UploadFileListData>>>()
      var integralData = MutableLiveData<Resource<Int>>()
    var uploadTypeData = MutableLiveData<Resource<ArrayList<UploadTypeData>>>()
 /**
  * Written by both getIsAgree and batchUpload.
  */
 var isAgreeData = MutableLiveData<Resource<ArrayList<String>>>()
  var uploadToken = MutableLiveData<Resource<String>>()
 var uploadQualificationsData = MutableLiveData<Resource<ArrayList<String>>>()
    /**
     * 提交反馈内容
     */
    fun commitFeedback(content: String) {
        request<List<String>>({ ApiClient.apiService.submitFeedback(content) },feedbackData)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo_2(){
        request<UserInfo>({ApiClient.apiService.getUserCenter()},userInfo)
    }
    /**
     * 新增或者完善个人信息
     */
    fun getSetUser(
        user_nickname: String,
        sex: Int,
        jobAttributes: Int?,
        professional: Int,
        province: Int,
        hospital: String,
        city: Int
    ) {
        // The arguments are passed in a different order from this method's own parameters:
        // hospital comes before professional, province and city. Any change to updateProfile's
        // signature must keep this mapping.
        request<UserInfo>({ApiClient.apiService.updateProfile(user_nickname,sex,jobAttributes,hospital,professional,province,city)},userInfo)
    }

    /**
     * 根据广告位获取广告列表
     */
    fun getBanner(typeId: Int) {
        request<List<Slide>>({ApiClient.apiService.getBanners(typeId)}, slideData)
    }

    /**
     * 上传图片
     */
    fun getUploadImage(file: MultipartBody.Part) {
        request<FileData>({ApiClient.apiService.uploadImage(file)},mFileData)
    }
 /**
     * 上传文件
     */
    fun getUploadFile(file: MultipartBody.Part, body: RequestBody) {
        request<FileData>({ApiClient.apiService.uploadFile(file, body)},mFileData)
    }
    /**
     * 获取我的上传类型
     */
    fun getUploadType(){
        request<ArrayList<UploadTypeData>>({ApiClient.apiService.getUploadTypes()},uploadTypeData)
    }
    /**
     * 判断投稿协议是否签署协议
     */
    fun getIsAgree(  managerId: Int,
        authorId: Int){
        // The IDs go to the service as managerId, authorId, while uploadQualifications passes
        // authorId, managerId. Swapping either order sends the wrong IDs.
        request<ArrayList<String>>({ApiClient.apiService.checkUploadAgreement(managerId,authorId)},isAgreeData)
    }
    /**
     * 签署协议
     */
    fun batchUpload( json: RequestBody){
        // The result lands in isAgreeData, the same field as the agreement check.
        request<ArrayList<String>>({ApiClient.apiService.batchUpload(json)},isAgreeData)
    }
    /**
     * 上传的资质文件
     */
    fun uploadQualifications( authorId: Int, managerId: Int){
        request<ArrayList<String>>({ApiClient.apiService.uploadQualifications(authorId,managerId)},uploadQualificationsData)
    }

    /**
     * 保存上传的文件
     */
      fun releaseUploadFile( manager_id: Int, title: String,  file_path: String){
        request<Int>({ApiClient.apiService.releaseUpload(manager_id,title,file_path)},releaseUploadFile)
    }
/**
     * 获取投稿协议
     */
    fun getUploadAgreement() {
        request<String>({ApiClient.apiService.getUploadAgreement()},uploadAgreementData)
    }


    /**
     * 获取我的上传
     */
    fun getUploadList(  manager_id: Int?,
        page: Int,
        status: Int?,
        start_date: String?,
        end_date: String?,
        cate_id: Int?){
        // The page size is fixed at 10. Null filters are passed through unchanged to the service.
        request<ArrayList<UploadFileListData>>({ApiClient.apiService.getMyUploadList(manager_id,page,10,status,start_date,end_date,cate_id)},uploadFileListData)
    }
    /**
     * 获取投稿详情
     */
    fun getUploadDetail(upload_id: Int){
        // A single upload ID yields an ArrayList, delivered through the list's LiveData.
        request<ArrayList<UploadFileListData>>({ApiClient.apiService.getUploadDetail(upload_id)},uploadFileListData)
    }

    /**
     * 获取我的积分
     */
    fun getMyScore(type: Int){
        request<Int>({ApiClient.apiService.getUploadScore(type)},integralData)
    }

    /**
     * 获取我的评论
     */
    fun getMeComment(page: Int) {
        // Comments are paged 20 at a time, unlike the 10 used for uploads.
        request<ArrayList<CommentListData>>({ApiClient.apiService.getUserComments(page, 20)},mCommentListData)
    }
    /**
     *获取擅长内容
     */
    fun getProfessional(){
        request<ArrayList<ProfessionalListData>>({ApiClient.apiService.getProfessionalList()},professionalData)
    }

    /**
     * 注销account
     */
    fun getCancelUser(user_pass: String) {
        request<List<String>>({ApiClient.apiService.cancelUser(user_pass)},mCancel)
    }
    /**
     * 获取隐私政策
     */
    fun getPrivacySettings(){
        request<Article>({ApiClient.apiService.getPrivacySettings()},privacyData)
    }
    /**
     * 获取上传凭证
     */
    fun getUploadToken_2(){
        request<String>({ApiClient.apiService.getUploadToken()},uploadToken)
    }
}
