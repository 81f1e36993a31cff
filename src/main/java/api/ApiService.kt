/*
 * Declares the app's server calls for Retrofit to implement. Each is a POST to a path resolved
 * against the Retrofit base URL, and most send their arguments as form fields, with Int values
 * written as decimal text. Many list calls share a page and limit pair, while table_name, type or
 * list_type fields choose which kind of object a shared endpoint acts on. Some endpoints are
 * declared twice with different result types, so the reply has to fit whichever declaration a
 * caller uses. The interface holds no state and imposes no call order; sequencing is left to
 * callers.
 */
package api

import com.priridex.mednews.data.entity.AllPaperData
import com.priridex.mednews.data.entity.AnswerParseData
import com.priridex.mednews.data.entity.AnswerSheetData
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.ClassifyData
import com.priridex.mednews.data.entity.CollectData
import com.priridex.mednews.data.entity.CollectionAnswerSheetData
import com.priridex.mednews.data.entity.CollectionPaperListData
import com.priridex.mednews.data.entity.CommentData
import com.priridex.mednews.data.entity.CommentListData
import com.priridex.mednews.data.entity.DepartmentListData
import com.priridex.mednews.data.entity.DocumentListData
import com.priridex.mednews.data.entity.DocumentSelectionData
import com.priridex.mednews.data.entity.ExamTypeData
import com.priridex.mednews.data.entity.FileData
import com.priridex.mednews.data.entity.FollowData
import com.priridex.mednews.data.entity.Group
import com.priridex.mednews.data.entity.GroupDetailData
import com.priridex.mednews.data.entity.HotSearch
import com.priridex.mednews.data.entity.IndexData
import com.priridex.mednews.data.entity.PaperListData
import com.priridex.mednews.data.entity.PdfCollectData
import com.priridex.mednews.data.entity.Product
import com.priridex.mednews.data.entity.ProductListData
import com.priridex.mednews.data.entity.ProfessionalListData
import com.priridex.mednews.data.entity.QuestionsData
import com.priridex.mednews.data.entity.ScoreData
import com.priridex.mednews.data.entity.Slide
import com.priridex.mednews.data.entity.SplashBannerData
import com.priridex.mednews.data.entity.SplashPage
import com.priridex.mednews.data.entity.SurveyDetailData
import com.priridex.mednews.data.entity.TestCenterData
import com.priridex.mednews.data.entity.TopicListData
import com.priridex.mednews.data.entity.UploadFileListData
import com.priridex.mednews.data.entity.UploadTypeData
import com.priridex.mednews.data.entity.UserInfo
import com.priridex.mednews.data.entity.UserInfoData
import com.priridex.mednews.data.entity.VersionInfoData
import com.priridex.mednews.data.entity.VisitDetailData
import com.priridex.mednews.data.entity.VisitListData
import com.priridex.mednews.data.repository.ApiResponse

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each call is a suspend function that Retrofit runs; each result arrives wrapped in ApiResponse.
 */
interface ApiService {
    @FormUrlEncoded
    @POST(value = "system/set_password")
    suspend fun setPassword(
            @Field(value = "user_nickname") nickname: String?,
            @Field(value = "user_pass") password: String?): ApiResponse<List<String>>

    /**
     * The email argument is sent under user_login, the field name that doLogin, loginOrRegister
     * and sendLoginCode also use for the account identifier. The new password and the verification
     * code travel as ordinary form fields in the same request.
     */
    @FormUrlEncoded
    @POST(value = "login/password_reset")
    suspend fun resetPassword(
            @Field(value = "user_login") email: String?,
            @Field(value = "user_pass") newPassword: String?,
            @Field(value = "verification_code") verificationCode: String?): ApiResponse<List<String>>

    /**
     * A paper and question pair identifies the item being removed. This is the counterpart of
     * collectPaper.
     */
    @FormUrlEncoded
    @POST(value = "exam/abolishCollectionPaper")
    suspend fun abolishCollectionPaper(
            @Field(value = "paper_id") paperId: Int,
            @Field(value = "question_id") questionId: Int): ApiResponse<List<String>>

    /**
     * Unlike getDocumentList, type is an Int here and page comes before limit in the argument
     * list. Retrofit sends fields by their annotation names, so argument order only matters at
     * Kotlin call sites, where two adjacent Ints can be swapped without a compile error.
     */
    @FormUrlEncoded
    @POST(value = "document/favoriteDocument")
    suspend fun getFavoriteDocuments(
            @Field(value = "type") type: Int,
            @Field(value = "page") page: Int,
            @Field(value = "limit") limit: Int): ApiResponse<ArrayList<DocumentListData>>

    /**
     * All filters are strings here, unlike the int type used by the other document calls.
     */
    @FormUrlEncoded
    @POST(value = "document/listsApi")
    suspend fun getDocumentList(
             @Field(value = "type") type: String?,
            @Field(value = "title") title: String?,
            @Field(value = "year") year: String?,
            @Field(value = "department_id") departmentId: String?,
            @Field(value = "scope") scope: String?,
            @Field(value = "limit") limit: Int,
            @Field(value = "page") page: Int): ApiResponse<ArrayList<DocumentListData>>

    /**
     * Returns a single DocumentSelectionData object for one Int type, not a page, so it carries no
     * page or limit fields.
     */
    @FormUrlEncoded
    @POST(value = "document/documentSelectionData")
    suspend fun getDocumentSelectionData(@Field(value = "type") type: Int): ApiResponse<DocumentSelectionData>

    /**
     * table_name selects which kind of object object_id refers to. The same id can mean different
     * things under different table names.
     */
    @FormUrlEncoded
    @POST(value = "comments/comment_list")
    suspend fun getCommentList(@Field(value = "object_id") id: Int,
                          @Field(value = "table_name") name: String?,
                          @Field(value = "page") page: Int,
                          @Field(value = "limit") pageSize: Int): ApiResponse<ArrayList<CommentData>>

    /**
     * cases/show, article/show and video/show each take one id field and all parse into Article,
     * so the three detail replies have to fit Article's shape for their fields to be read.
     */
    @FormUrlEncoded
    @POST(value = "cases/show")
    suspend fun getCase(@Field(value = "id") id: Int): ApiResponse<Article>

    // 获取文章详情
    @FormUrlEncoded
    @POST(value = "article/show")
    suspend fun getArticle(@Field(value = "id") id: Int): ApiResponse<Article>

    /**
     * Same single-id form as getCase and getArticle, pointed at video/show, so what an id refers
     * to depends on the path it is sent to.
     */
    @FormUrlEncoded
    @POST(value = "video/show")
    suspend fun getVideo(@Field(value = "id") id: Int): ApiResponse<Article>

    /**
     * Returns the privacy settings in the Article shape, so it can be shown like an article.
     */
    @POST(value = "system/get_privacy_settings")
    suspend fun getPrivacySettings(): ApiResponse<Article>

    @POST(value = "group/group_collect_list")
    suspend fun getGroupCollectList(): ApiResponse<ArrayList<Group>>

    /**
     * First of the paging calls. The Kotlin name pageSize is sent as the limit field, and fields
     * are written in parameter order, so page 3 with pageSize 20 produces the form body
     * page=3&limit=20.
     */
    @FormUrlEncoded
    @POST(value = "article/new_article")
    suspend fun getNewArticles(
            @Field(value = "page") page: Int,
            @Field(value = "limit") pageSize: Int): ApiResponse<ArrayList<Article>>  // 获取最新资讯文章列表（分页）

    /**
     * Calls the same endpoint with the same fields as getGroupsArticles. The two requests are
     * identical.
     */
    @FormUrlEncoded
    @POST(value = "article/groups_article")
    suspend fun getGroupsArticlesPaged(
            @Field(value = "page") page: Int,  // 对应 page 参数
            @Field(value = "limit") pageSize: Int  // 对应 limit 参数
    ): ApiResponse<ArrayList<Article>>  // 获取各科文章列表（分页）


    /**
     * This and getGroupsArticlesPaged both send page and limit to article/groups_article, so a
     * change to that endpoint or its fields has to be made in both declarations.
     */
    @FormUrlEncoded
    @POST(value = "article/groups_article")
    suspend fun getGroupsArticles(
            @Field(value = "page") page: Int,  // 对应 page 参数
            @Field(value = "limit") pageSize: Int  // 对应 limit 参数
    ): ApiResponse<ArrayList<Article>>  // 获取各科文章列表

    /**
     * Video and case lists parse into Article, like the news lists, and use the same page and
     * limit fields as getNewArticles.
     */
    @FormUrlEncoded
    @POST(value = "video/videolist")
    suspend fun getVideoList(
            @Field(value = "page") page: Int,  // 对应 page 参数
            @Field(value = "limit") pageSize: Int  // 对应 limit 参数
    ): ApiResponse<ArrayList<Article>>

    /**
     * Same paging form as getVideoList; only the path differs, and results again parse into
     * Article.
     */
    @FormUrlEncoded
    @POST(value = "cases/caselist")
    suspend fun getCaseList(
            @Field(value = "page") page: Int,  // 对应 page 参数
            @Field(value = "limit") pageSize: Int  // 对应 limit 参数
    ): ApiResponse<ArrayList<Article>>

    /**
     * The id parameter is named userId but is sent as the group "id".
     */
    @FormUrlEncoded
    @POST(value = "group/article")
    suspend fun getGroupArticles(
            @Field(value = "id") userId: Int,
            @Field(value = "page") page: Int,  // 对应 page 参数
            @Field(value = "limit") pageSize: Int  // 对应 limit 参数
    ): ApiResponse<ArrayList<Article>>  // 获取各科文章列表（分页）

    /**
     * group/article, group/video and group/case take the same three fields in the same order; only
     * the path changes, and all three parse into Article.
     */
    @FormUrlEncoded
    @POST(value = "group/video")
    suspend fun getGroupVideos(
            @Field(value = "id") userId: Int,
            @Field(value = "page") page: Int,  // 对应 page 参数
            @Field(value = "limit") pageSize: Int  // 对应 limit 参数
    ): ApiResponse<ArrayList<Article>>

    /**
     * Group cases reuse the Article shape, as getCaseList does, with the group sent as id and the
     * same page and limit pair.
     */
    @FormUrlEncoded
    @POST(value = "group/case")
    suspend fun getGroupCases(
            @Field(value = "id") userId: Int,
            @Field(value = "page") page: Int,  // 对应 page 参数
            @Field(value = "limit") pageSize: Int  // 对应 limit 参数
    ): ApiResponse<ArrayList<Article>>

    /**
     * Same id, page and limit fields as the other group lists, but the reply parses into
     * ProductListData rather than Article.
     */
    @FormUrlEncoded
    @POST(value = "group/groupProduct")
    suspend fun getGroupProducts(
            @Field(value = "id") userId: Int,
            @Field(value = "page") page: Int,  // 对应 page 参数
            @Field(value = "limit") pageSize: Int  // 对应 limit 参数
    ): ApiResponse<ArrayList<ProductListData>>

    /**
     * list_type chooses which kind of collected item is listed. It is always returned as Article.
     */
    @FormUrlEncoded
    @POST(value = "group/collect_acv_lists")
    suspend fun getCollectedArticles(
            @Field(value = "list_type") listType: Int,  // 对应 list_type 参数
            @Field(value = "page") page: Int,           // 对应 page 参数
            @Field(value = "limit") pageSize: Int       // 对应 limit 参数
    ): ApiResponse<ArrayList<Article>>  // 获取收藏的文章列表


    /**
     * Fieldless POST returning one ClassifyData object, not a list, unlike getGroupCollectList.
     */
    @POST(value = "group/groups_with_collect_list2")
    suspend fun getGroupsWithCollectList(): ApiResponse<ClassifyData>

    /**
     * Fieldless; HotSearch comes back as a single object with no paging.
     */
    @POST(value = "user/hot_search")
    suspend fun getHotSearch(): ApiResponse<HotSearch>



    /**
     * list_type narrows the search to one kind of content.
     */
    @FormUrlEncoded
    @POST(value = "portal/search")
    suspend fun search(@Field(value = "keyword") keyword: String?,@Field(value = "list_type") list_type: Int,
                  @Field(value = "page") page: Int,
                  @Field(value = "limit") pageSize: Int): ApiResponse<ArrayList<Article>>

    /**
        * 发送登录验证码
     */
    @FormUrlEncoded
    @POST(value = "login/send")
    suspend fun sendLoginCode(@Field(value = "user_login") userLogin: String?): ApiResponse<List<String>>

    /**
        * 注销用户
     */
    @FormUrlEncoded
    @POST(value = "user/cancel_user")
    suspend fun cancelUser(@Field(value = "user_pass") verifyMobile: String?): ApiResponse<List<String>>


    /**
        * 登录/注册
     */
    @FormUrlEncoded
    @POST(value = "system/login_register")
    suspend fun loginOrRegister(
            @Field(value = "user_login") phoneNumber: String?,
            @Field(value = "verification_code") verificationCode: String?): ApiResponse<UserInfoData>

    /**
        * 完善用户信息
     */
    @FormUrlEncoded
    @POST(value = "user/profile")
    suspend fun updateProfile(
            @Field(value = "user_nickname") nickname: String?,    // 医生称呼
            @Field(value = "sex") gender: Int?,               // 性别
            @Field(value = "avatar") avatarId: Int?,          // 头像id
            @Field(value = "hospital") hospital: String?,         // 所在医院
            @Field(value = "department_id") departmentId: Int,   // 所在科室ID
            @Field(value = "department_tag") depTag: Int,        // 所在科室标签
            @Field(value = "professional_id") professionalId: Int // 医生职称ID
    ): ApiResponse<UserInfo>

    /**
        * 上传文件
     */
    @Multipart
    @POST(value = "file/uploadfile")
    suspend fun uploadFile(@Part file: MultipartBody.Part,
                      @Part(value = "type") type: RequestBody): ApiResponse<FileData>

    /**
     * The file part has no name in its annotation, which Retrofit allows only for a
     * MultipartBody.Part, so the caller builds that Part with its own form-data name and filename.
     * Unlike uploadFile, no type part is sent, so the request carries the file alone.
     */
    @Multipart
    @POST(value = "file/uploadimage")
    suspend fun uploadImage(@Part file: MultipartBody.Part): ApiResponse<FileData>

    /**
        * 获取用户中心数据
     */
    @POST(value = "user/center")
    suspend fun getUserCenter(): ApiResponse<UserInfo>


    // 方法：获取开屏页图片
    @POST(value = "Index/start_page")
    suspend fun getStartPage(): ApiResponse<SplashPage>

    // 方法：获取开屏页图片
    @POST(value = "Index/start_page_v2")
    suspend fun getStartPageV2(): ApiResponse<SplashBannerData>


    // 方法：查询图片分组下的图片
    @FormUrlEncoded
    @POST(value = "index/banner")
    suspend fun getBanners(@Field(value = "slide_id") slideId: Int): ApiResponse<List<Slide>>


    // 方法：登录
    @FormUrlEncoded
    @POST(value = "login/do_login")
    suspend fun doLogin(@Field(value = "user_login") userLogin: String?, @Field(value = "user_pass") userPass: String?): ApiResponse<UserInfoData>

    // 方法：发送验证码
    @FormUrlEncoded
    @POST(value = "common/send_code")
    suspend fun sendCode(@Field(value = "user_login") userLogin: String?, @Field(value = "captcha_code") captchaCode: String?,
                    @Field(value = "captcha_random") captchaRandom: String?): ApiResponse<List<String>>

    // 方法：获取版本更新信息
    @FormUrlEncoded
    @POST(value = "version/info")
    suspend fun getVersionInfo(@Field(value = "type") type: Int): ApiResponse<VersionInfoData>



    // 方法：获取医学专题列表
    @POST(value = "topic/lists")
    suspend fun getTopicLists(): ApiResponse<ArrayList<TopicListData>>

    /**
     * topicId goes out as id, followed by the usual page and limit pair; here the Kotlin parameter
     * keeps the name limit.
     */
    @FormUrlEncoded
    @POST(value = "topic/topicArticle")
    suspend fun getTopicArticles(@Field(value = "id") topicId: Int,
                            @Field(value = "page") page: Int,
                            @Field(value = "limit") limit: Int): ApiResponse<ArrayList<Article>>

    /**
        * 获取科室评选科室列表
     */
    @POST(value = "topic/department")
    suspend fun getDepartments(): ApiResponse<List<DepartmentListData>>


    // 方法：获取科室
    @FormUrlEncoded
    @POST(value = "topic/getDepartmentById")
    suspend fun getDepartmentById(@Field(value = "id") id: Int): ApiResponse<List<DepartmentListData>>

    // 方法：获取专家评选医生列表
    @POST(value = "topic/professional")
    suspend fun getProfessionalList(): ApiResponse<ArrayList<ProfessionalListData>>

    /**
     * Lists the user's comments as CommentListData, a different type from the CommentData that
     * getCommentList returns for one object. Paging uses the same page and limit pair as
     * elsewhere.
     */
    @FormUrlEncoded
    @POST(value = "user/comments")
    suspend fun getUserComments(@Field(value = "page") page: Int,                       // 对应 page 参数
                        @Field(value = "limit") pageSize: Int                   // 对应 limit 参数
    ): ApiResponse<ArrayList<CommentListData>>

    /**
     * Messages come back in the Article shape.
     */
    @FormUrlEncoded
    @POST(value = "user/message_list")
    suspend fun getMessageList(@Field(value = "page") page: Int,                       // 对应 page 参数
                        @Field(value = "limit") pageSize: Int): ApiResponse<ArrayList<Article>>
    /**
     * Fetches one message by msg_id and parses it into Article, the same shape getMessageList uses
     * for each entry.
     */
    @FormUrlEncoded
    @POST(value = "user/message_info")
    suspend fun getMessageInfo(@Field(value = "msg_id") msg_id: Int): ApiResponse<Article>
    /**
     * to_user_id names the user being replied to. table_name and object_id identify the commented
     * object, as in getCommentList.
     */
    @FormUrlEncoded
    @POST(value = "comments/setComments")
    suspend fun setComment(
            @Field(value = "object_id") objectId: Int,
            @Field(value = "to_user_id") toUserId: Int,
            @Field(value = "table_name") tableName: String?,
            @Field(value = "content") content: String?): ApiResponse<ArrayList<String>>

    /**
     * id and table_name name the liked object the same way object_id and table_name do in the
     * comment calls. The reply is FollowData, the type collectObject and collectGroup also return.
     */
    @FormUrlEncoded
    @POST(value = "like/obj_like")
    suspend fun likeObject(
            @Field(value = "id") id: Int,
            @Field(value = "table_name") tableName: String?): ApiResponse<FollowData>

    /**
     * Same endpoint as collectPdf. Only collectPdf sends a description, and the response is read
     * as a different type.
     */
    @FormUrlEncoded
    @POST(value = "favorite/obj_collect")
    suspend fun collectObject(
            @Field(value = "id") id: Int,
            @Field(value = "table_name") tableName: String?,
            @Field(value = "title") title: String?,
            @Field(value = "url") url: String?): ApiResponse<FollowData>


    // 方法：查询收藏记录
    @FormUrlEncoded
    @POST(value = "favorite/index")
    suspend fun getFavorites(
            @Field(value = "table_name") tableName: String?,          // 对应 table_name 参数
            @Field(value = "page") page: Int,                   // 对应 page 参数
            @Field(value = "limit") limit: Int                  // 对应 limit 参数
    ): ApiResponse<ArrayList<CollectData>>


    /**
     * Browse history, likes and favorites share one parameter shape and the CollectData result.
     */
    @FormUrlEncoded
    @POST(value = "user/browse_record")
    suspend fun getBrowseRecords(
            @Field(value = "table_name") tableName: String?,          // 对应 table_name 参数
            @Field(value = "page") page: Int,                   // 对应 page 参数
            @Field(value = "limit") limit: Int                  // 对应 limit 参数
    ): ApiResponse<ArrayList<CollectData>>

    /**
     * Third of the CollectData list calls, next to getFavorites and getBrowseRecords. Only the
     * path differs, so a change to CollectData's fields affects all three lists.
     */
    @FormUrlEncoded
    @POST(value = "user/like_list")
    suspend fun getLikeList(
            @Field(value = "table_name") tableName: String?,          // 对应 table_name 参数
            @Field(value = "page") page: Int,                   // 对应 page 参数
            @Field(value = "limit") limit: Int                  // 对应 limit 参数
    ): ApiResponse<ArrayList<CollectData>>

    /**
     * Shares favorite/obj_collect with collectObject, but reads the response as PdfCollectData.
     */
    @FormUrlEncoded
    @POST(value = "favorite/obj_collect")
    suspend fun collectPdf(
            @Field(value = "id") id: Int,
            @Field(value = "table_name") tableName: String?,
            @Field(value = "title") title: String?,
            @Field(value = "description") description: String?,
            @Field(value = "url") url: String?): ApiResponse<PdfCollectData>

    /**
     * The group is sent as group_id here, whereas the other group calls send it under id. Its
     * reply is FollowData, like likeObject's.
     */
    @FormUrlEncoded
    @POST(value = "group/group_collect")
    suspend fun collectGroup(
            @Field(value = "group_id") groupId: Int): ApiResponse<FollowData>

    /**
     * groupId is sent as id, so this and collectGroup use different field names for the same
     * value.
     */
    @FormUrlEncoded
    @POST(value = "group/detail")
    suspend fun getGroupDetail(@Field(value = "id") groupId: Int): ApiResponse<GroupDetailData>


    /**
     * Paged recommendations. It shares the IndexData result with getIndex, which is keyed by area
     * id instead.
     */
    @FormUrlEncoded
    @POST(value = "index/article_recommend")
    suspend fun getArticleRecommend(@Field(value = "page") page: Int,
                        @Field(value = "limit") limit: Int): ApiResponse<IndexData>

    /**
     * One id field, named areaId in Kotlin. With no page or limit it returns a single IndexData,
     * unlike the paged getArticleRecommend, which parses into the same type.
     */
    @FormUrlEncoded
    @POST(value = "index/index")
    suspend fun getIndex(@Field(value = "id") areaId: Int): ApiResponse<IndexData>

    /**
     * Fieldless POST; every ExamTypeData entry comes back in one list with no paging.
     */
    @POST(value = "exam/examTypeList")
    suspend fun getExamTypeList(): ApiResponse<ArrayList<ExamTypeData>>

    /**
        * 获取试题解析
     */
    @FormUrlEncoded
    @POST(value = "exam/questionExplain")
    suspend fun getQuestionExplain(@Field(value = "paper_id") paperId: Int,
                              @Field(value = "question_id") questionId: Int,
                              @Field(value = "type") type: String?): ApiResponse<AnswerParseData>

    /**
        * 获取交卷成绩
     */
    @FormUrlEncoded
    @POST(value = "exam/score")
    suspend fun getScore(@Field(value = "paper_id") id: Int): ApiResponse<ScoreData>

    /**
        * 获取答卷卡
     */
    @FormUrlEncoded
    @POST(value = "exam/answerSheet")
    suspend fun getAnswerSheet(@Field(value = "paper_id") id: Int): ApiResponse<ArrayList<AnswerSheetData>>

    /**
        * 获取全部试卷
     */
    @FormUrlEncoded
    @POST(value = "exam/allPaperList")
    suspend fun getAllPaperList(
            @Field(value = "exam_type_id") examTypeId: Int,     // 试卷类型
            @Field(value = "limit") limit: Int,  // 每页显示数量
            @Field(value = "page") page: Int    // 当前页码
    ): ApiResponse<ArrayList<AllPaperData>>

    /**
        * 获取考试资讯列表
     */
    @FormUrlEncoded
    @POST(value = "exam/paperList")
    suspend fun getPaperList(
            @Field(value = "page") page: Int,     // 当前页码
            @Field(value = "limit") limit: Int,    // 每页显示数量
            @Field(value = "paper_type") paperType: Int,   // 试卷类型
            @Field(value = "exam_type_id") examTypeId: Int // 考试类型ID
    ): ApiResponse<ArrayList<PaperListData>>

    /**
        * 提交试卷
     */
    @FormUrlEncoded
    @POST(value = "exam/submitPaper")
    suspend fun submitPaper(
            @Field(value = "paper_id") contestId: String?,    // 考试ID
            @Field(value = "answer") answerJson: String?     // 答案
    ): ApiResponse<List<String>>

    /**
        * 删除错误试题
     */
    @FormUrlEncoded
    @POST(value = "exam/delErrorQuestion")
    suspend fun deleteErrorQuestion(
            @Field(value = "paper_id") paperId: Int,    // 试卷ID
            @Field(value = "question_id") questionId: Int     // 试题ID
    ): ApiResponse<List<String>>

    /**
        * 获取考试资讯详情
     */
    @FormUrlEncoded
    @POST(value = "exam/testCenter")
    suspend fun getTestCenter(
            @Field(value = "id") paperId: Int     // 试卷ID
    ): ApiResponse<TestCenterData>

    /**
        * 获取试卷收藏列表
     */
    @FormUrlEncoded
    @POST(value = "exam/collectionPaperList")
    suspend fun getCollectionPaperList(
            @Field(value = "exam_type_id") examTypeId: Int,
            @Field(value = "note_type") noteType: Int,          // 类型
            @Field(value = "page") page: Int,                   // 对应 page 参数
            @Field(value = "limit") limit: Int                 // 对应 limit 参数
    ): ApiResponse<ArrayList<CollectionPaperListData>>

    /** 试卷收藏 */
    @FormUrlEncoded
    @POST(value = "exam/collectionPaper")
    suspend fun collectPaper(
            @Field(value = "paper_id") paperId: Int,     // 试卷ID
            @Field(value = "question_id") questionId: Int          // 试题ID
    ): ApiResponse<ArrayList<String>>


    /**
     * note_type and exam_type_id scope the answer sheet to the same filter used in
     * getCollectionPaperList.
     */
    @FormUrlEncoded
    @POST(value = "exam/collectionAnswerSheet")
    suspend fun getCollectionAnswerSheet(
            @Field(value = "paper_id") paperId: Int,          // 试卷ID
            @Field(value ="note_type") noteType: Int,           // 类型
            @Field(value ="exam_type_id") examTypeId: Int): ApiResponse<ArrayList<CollectionAnswerSheetData>>

    /**
     * The exam type id comes first and the paper id second. Both are Ints, so swapping them at a
     * call site compiles but sends each value under the other's field name: for paper 12 in exam
     * type 3 the call is getQuestionsInPaper(3, 12).
     */
    @FormUrlEncoded
    @POST(value = "exam/questionsInPaper")
    suspend fun getQuestionsInPaper(
            @Field(value = "exam_type_id") id: Int,
            @Field(value ="paper_id") paperId: Int           // 试卷ID
    ): ApiResponse<ArrayList<QuestionsData>>

    /**
     * content is nullable. When it is null, Retrofit leaves it out and the form goes out with no
     * fields at all.
     */
    @FormUrlEncoded
    @POST(value = "user/feedback")
    suspend fun submitFeedback(@Field(value = "content") content: String?): ApiResponse<List<String>>

    /**
     * Both fields are plain Ints and neither is nullable, so both are always sent together. A
     * value of 305, for example, goes out as qualifications=305.
     */
    @FormUrlEncoded
    @POST(value = "user/uploadQualifications")
    suspend fun uploadQualifications(@Field(value = "qualifications") qualification: Int,
                          @Field(value = "qualifications_two") qualificationTwo: Int): ApiResponse<ArrayList<String>>


    /**
     * Fieldless POST whose payload is a bare String inside ApiResponse rather than an entity type.
     */
    @POST(value = "upload/upload_agreement")
    suspend fun getUploadAgreement(): ApiResponse<String>


    /**
     * upload_count is sent as the count of uploaded copies, though the Java parameter is named id.
     */
    @FormUrlEncoded
    @POST(value = "upload/is_agree2")
    suspend fun checkUploadAgreement(
            @Field(value = "upload_count") id: Int,          // 上传份数
            @Field(value ="type") type: Int          // 类型
    ): ApiResponse<ArrayList<String>>

    /**
     * page and limit come first here, so the Int arguments run page, limit, type. The same field
     * name type also goes to visit_detail and visit_commit below.
     */
    @FormUrlEncoded
    @POST(value = "survey/visit_list")
    suspend fun getSurveyVisitList(
            @Field(value = "page") page: Int,
            @Field(value ="limit") limit: Int,          // 每页数量
            @Field(value ="type") type: Int): ApiResponse<ArrayList<VisitListData>>

    /**
     * Same endpoint and fields as getVisitDetail. Only the parsed result type differs, so the
     * server response has to fit whichever one the caller picks.
     */
    @FormUrlEncoded
    @POST(value = "survey/visit_detail")
    suspend fun getSurveyDetail(
            @Field(value = "id") id: Int,
            @Field(value ="type") type: Int): ApiResponse<SurveyDetailData>

    /**
     * Keep its fields in step with getSurveyDetail, since both send id and type to
     * survey/visit_detail.
     */
    @FormUrlEncoded
    @POST(value = "survey/visit_detail")
    suspend fun getVisitDetail(
            @Field(value = "id") id: Int,
            @Field(value ="type") type: Int): ApiResponse<VisitDetailData>

    /**
     * option is one String field, so a caller with several answers has to fit them into that
     * single value.
     */
    @FormUrlEncoded
    @POST(value = "survey/visit_commit")
    suspend fun commitSurveyVisit(
            @Field(value = "id") id: Int,
            @Field(value ="type") type: Int,
            @Field(value ="option") option: String?): ApiResponse<List<String>>

    /**
     * Fieldless; the token arrives as a bare String inside ApiResponse, and no call in this
     * interface takes it back as an argument.
     */
    @POST(value = "file/getUpToken")
    suspend fun getUploadToken(): ApiResponse<String>

    /**
     * Fieldless list call that carries no page or limit.
     */
    @POST(value = "upload/get_upload_type")
    suspend fun getUploadTypes(): ApiResponse<ArrayList<UploadTypeData>>

    /**
     * Raw request body. The caller builds the whole payload, for example JSON, and sets its
     * content type.
     */
    @POST(value = "upload/batch_upload")
    suspend fun batchUpload(@Body fileIds: RequestBody): ApiResponse<ArrayList<String>>

    // 方法：获取上传详情
    @FormUrlEncoded
    @POST(value = "upload/detail")
    suspend fun getUploadDetail(
            @Field(value = "upload_count") uploadCount: Int): ApiResponse<ArrayList<UploadFileListData>>

    /**
     * Parameters declared as Integer or String may be null when that filter is not used. page and
     * limit are always sent.
     */
    @FormUrlEncoded
    @POST(value = "upload/my_upload_list2")
    suspend fun getMyUploadList(
            @Field(value = "type")  typeFilter: Int?,         // 对应 type 参数（可选）
            @Field(value = "page") page: Int,                    // 对应 page 参数
            @Field(value = "limit") limit: Int,                   // 对应 limit 参数
            @Field(value = "status") status: Int?,          // 对应 status 参数（可选）
            @Field(value = "s_time") startTime: String?,          // 对应 s_time 参数（可选）
            @Field(value = "e_time") endTime: String?,            // 对应 e_time 参数（可选）
            @Field(value = "id") id: Int?                    // 对应 id 参数（可选）
    ): ApiResponse<ArrayList<UploadFileListData>>

    /**
     * Returns an Integer from the server for the released upload.
     */
    @FormUrlEncoded
    @POST(value = "upload/release")
    suspend fun releaseUpload(
            @Field(value = "type")  type: Int,
            @Field(value = "title") title: String?,
            @Field(value = "file_path") filePath: String?): ApiResponse<Int>

    /**
     * Only type is sent. The score comes back as a bare Int, the same result type releaseUpload
     * declares.
     */
    @FormUrlEncoded
    @POST(value = "upload/my_score")
    suspend fun getUploadScore(@Field(value = "type")  type: Int): ApiResponse<Int>

    // 方法：获取产品详情
    @FormUrlEncoded
    @POST(value = "group/productDetail")
    suspend fun getProductDetail(@Field(value = "id") productId: Int): ApiResponse<Product>
}
