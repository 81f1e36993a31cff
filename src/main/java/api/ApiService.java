/*
 * Declares the app's HTTP API as annotated interface methods, each mapped to one POST path. Each
 * method takes a Continuation as its last parameter and returns Object, which is how a suspending
 * function looks from Java, so the typed ApiResponse arrives through that continuation. Methods
 * with form fields are marked form-url-encoded and send each annotated parameter under the field
 * name in its annotation, not under the Java parameter name. The two file uploads send multipart
 * parts, and batchUpload sends a raw request body. Many list calls share a page and limit pair,
 * and several content calls identify their target by an id plus a table_name string.
 */
package api;

import com.priridex.mednews.data.entity.AllPaperData;
import com.priridex.mednews.data.entity.AnswerParseData;
import com.priridex.mednews.data.entity.AnswerSheetData;
import com.priridex.mednews.data.entity.Article;
import com.priridex.mednews.data.entity.ClassifyData;
import com.priridex.mednews.data.entity.CollectData;
import com.priridex.mednews.data.entity.CollectionAnswerSheetData;
import com.priridex.mednews.data.entity.CollectionPaperListData;
import com.priridex.mednews.data.entity.CommentData;
import com.priridex.mednews.data.entity.CommentListData;
import com.priridex.mednews.data.entity.DepartmentListData;
import com.priridex.mednews.data.entity.DocumentListData;
import com.priridex.mednews.data.entity.DocumentSelectionData;
import com.priridex.mednews.data.entity.ExamTypeData;
import com.priridex.mednews.data.entity.FileData;
import com.priridex.mednews.data.entity.FollowData;
import com.priridex.mednews.data.entity.Group;
import com.priridex.mednews.data.entity.GroupDetailData;
import com.priridex.mednews.data.entity.HotSearch;
import com.priridex.mednews.data.entity.IndexData;
import com.priridex.mednews.data.entity.PaperListData;
import com.priridex.mednews.data.entity.PdfCollectData;
import com.priridex.mednews.data.entity.Product;
import com.priridex.mednews.data.entity.ProductListData;
import com.priridex.mednews.data.entity.ProfessionalListData;
import com.priridex.mednews.data.entity.QuestionsData;
import com.priridex.mednews.data.entity.ScoreData;
import com.priridex.mednews.data.entity.Slide;
import com.priridex.mednews.data.entity.SplashBannerData;
import com.priridex.mednews.data.entity.SplashPage;
import com.priridex.mednews.data.entity.SurveyDetailData;
import com.priridex.mednews.data.entity.TestCenterData;
import com.priridex.mednews.data.entity.TopicListData;
import com.priridex.mednews.data.entity.UploadFileListData;
import com.priridex.mednews.data.entity.UploadTypeData;
import com.priridex.mednews.data.entity.UserInfo;
import com.priridex.mednews.data.entity.UserInfoData;
import com.priridex.mednews.data.entity.VersionInfoData;
import com.priridex.mednews.data.entity.VisitDetailData;
import com.priridex.mednews.data.entity.VisitListData;
import com.priridex.mednews.data.repository.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import coroutines.Continuation;

import http.Body;
import http.Field;
import http.FormUrlEncoded;
import http.Multipart;
import http.POST;
import http.Part;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Parameters reach the server by their annotation names, so argument order is not consistent from
 * method to method; check each signature before calling, and keep the Continuation last in any new
 * method so the suspending call shape holds.
 */
public interface ApiService {

    /**
     * Sends the nickname together with the password in one request, as user_nickname and
     * user_pass; the payload is typed as a list of strings, like most write calls here.
     */
    @FormUrlEncoded
    @POST(value = "system/set_password")
    Object setPassword(
            @Field(value = "user_nickname") String nickname,
            @Field(value = "user_pass") String password,
    Continuation<? super ApiResponse<List<String>>> continuation);

    /**
     * The parameter named email is sent as user_login, the same field the login calls use for the
     * account, together with the new password and the verification code.
     */
    @FormUrlEncoded
    @POST(value = "login/password_reset")
    Object resetPassword(
            @Field(value = "user_login") String email,
            @Field(value = "user_pass") String newPassword,
            @Field(value = "verification_code") String verificationCode,
    Continuation<? super ApiResponse<List<String>>> continuation) ;

    /**
     * Takes the same paper_id and question_id pair as collectPaper, so one question within a paper
     * is addressed by both ids rather than by the question id alone.
     */
    @FormUrlEncoded
    @POST(value = "exam/abolishCollectionPaper")
    Object abolishCollectionPaper(
            @Field(value = "paper_id") int paperId,
            @Field(value = "question_id") int questionId,
    Continuation<? super ApiResponse<List<String>>> continuation);

    /**
     * Positional order here is type, page, limit, while getDocumentList takes limit before page;
     * all are ints, so swapped arguments still compile and request the wrong page.
     */
    @FormUrlEncoded
    @POST(value = "document/favoriteDocument")
    Object getFavoriteDocuments(
            @Field(value = "type") int type,
            @Field(value = "page") int page,
            @Field(value = "limit") int limit,
    Continuation<? super ApiResponse<ArrayList<DocumentListData>>> continuation);

    /**
     * All filters, including year and department_id, are sent as text, unlike the int type of
     * getDocumentSelectionData and getFavoriteDocuments; only limit and page are ints.
     */
    @FormUrlEncoded
    @POST(value = "document/listsApi")
    Object getDocumentList(
             @Field(value = "type") String type,
            @Field(value = "title") String title,
            @Field(value = "year") String year,
            @Field(value = "department_id") String departmentId,
            @Field(value = "scope") String scope,
            @Field(value = "limit") int limit,
            @Field(value = "page") int page,
            Continuation<? super ApiResponse<ArrayList<DocumentListData>>> continuation);

    /**
     * Takes type as an int, whereas getDocumentList sends its type as a String; the reply is a
     * single DocumentSelectionData object rather than a list.
     */
    @FormUrlEncoded
    @POST(value = "document/documentSelectionData")
    Object getDocumentSelectionData(@Field(value = "type") int type,
            Continuation<? super ApiResponse<DocumentSelectionData>> continuation);

    /**
     * Comments are addressed by object_id plus table_name, the same pairing setComment uses, and
     * likeObject and collectObject send as id plus table_name, so one object is identified by both
     * values together.
     */
    @FormUrlEncoded
    @POST(value = "comments/comment_list")
    Object getCommentList(@Field(value = "object_id") int id,
                          @Field(value = "table_name") String name,
                          @Field(value = "page") int page,
                          @Field(value = "limit") int pageSize,
                          Continuation<? super ApiResponse<ArrayList<CommentData>>> continuation);

    /**
     * Case, article and video details are all parsed into the same Article type, each from its own
     * show path and keyed by a single id field.
     */
    @FormUrlEncoded
    @POST(value = "cases/show")
    Object getCase(@Field(value = "id") int id,
                          Continuation<? super ApiResponse<Article>> continuation);

    // 获取文章详情
    @FormUrlEncoded
    @POST(value = "article/show")
    Object getArticle(@Field(value = "id") int id,
                   Continuation<? super ApiResponse<Article>> continuation);

    @FormUrlEncoded
    @POST(value = "video/show")
    Object getVideo(@Field(value = "id") int id,
                    Continuation<? super ApiResponse<Article>> continuation);

    /**
     * Takes no fields, so it has no form encoding; the privacy settings come back parsed as an
     * Article.
     */
    @POST(value = "system/get_privacy_settings")
    Object getPrivacySettings(Continuation<? super ApiResponse<Article>> continuation);

    /**
     * Returns the groups as a list of Group, unlike getGroupsWithCollectList, which returns one
     * ClassifyData from a different path.
     */
    @POST(value = "group/group_collect_list")
    Object getGroupCollectList(
    Continuation<? super ApiResponse<ArrayList<Group>>> continuation);

    /**
     * Pages through new articles by page and limit; the Java parameter pageSize is sent as limit,
     * as in the other paged article calls.
     */
    @FormUrlEncoded
    @POST(value = "article/new_article")
    Object getNewArticles(
            @Field(value = "page") int page,
            @Field(value = "limit") int pageSize,
    Continuation<? super ApiResponse<ArrayList<Article>>> continuation);  // 获取最新资讯文章列表（分页）

    /**
     * Identical in path, fields and result type to getGroupsArticles below, so either method
     * builds the same request.
     */
    @FormUrlEncoded
    @POST(value = "article/groups_article")
    Object getGroupsArticlesPaged(
            @Field(value = "page") int page,  // 对应 page 参数
            @Field(value = "limit") int pageSize,  // 对应 limit 参数
    Continuation<? super ApiResponse<ArrayList<Article>>> continuation);  // 获取各科文章列表（分页）


    @FormUrlEncoded
    @POST(value = "article/groups_article")
    Object getGroupsArticles(
            @Field(value = "page") int page,  // 对应 page 参数
            @Field(value = "limit") int pageSize,  // 对应 limit 参数
    Continuation<? super ApiResponse<ArrayList<Article>>> continuation);  // 获取各科文章列表

    /**
     * Video and case lists reuse the Article type for their items, matching getVideo and getCase.
     */
    @FormUrlEncoded
    @POST(value = "video/videolist")
    Object getVideoList(
            @Field(value = "page") int page,  // 对应 page 参数
            @Field(value = "limit") int pageSize,  // 对应 limit 参数
            Continuation<? super ApiResponse<ArrayList<Article>>> continuation);

    @FormUrlEncoded
    @POST(value = "cases/caselist")
    Object getCaseList(
            @Field(value = "page") int page,  // 对应 page 参数
            @Field(value = "limit") int pageSize,  // 对应 limit 参数
            Continuation<? super ApiResponse<ArrayList<Article>>> continuation);

    /**
     * The first argument, though named userId, is sent as the id field of a group path; the group
     * article, video, case and product calls share this id, page and limit shape.
     */
    @FormUrlEncoded
    @POST(value = "group/article")
    Object getGroupArticles(
            @Field(value = "id") int userId,
            @Field(value = "page") int page,  // 对应 page 参数
            @Field(value = "limit") int pageSize,  // 对应 limit 参数
            Continuation<? super ApiResponse<ArrayList<Article>>> continuation);  // 获取各科文章列表（分页）

    @FormUrlEncoded
    @POST(value = "group/video")
    Object getGroupVideos(
            @Field(value = "id") int userId,
            @Field(value = "page") int page,  // 对应 page 参数
            @Field(value = "limit") int pageSize,  // 对应 limit 参数
            Continuation<? super ApiResponse<ArrayList<Article>>> continuation);

    @FormUrlEncoded
    @POST(value = "group/case")
    Object getGroupCases(
            @Field(value = "id") int userId,
            @Field(value = "page") int page,  // 对应 page 参数
            @Field(value = "limit") int pageSize,  // 对应 limit 参数
            Continuation<? super ApiResponse<ArrayList<Article>>> continuation);

    /**
     * Same request shape as the other group listings, but items are parsed as ProductListData; a
     * single product's detail comes from getProductDetail by its id.
     */
    @FormUrlEncoded
    @POST(value = "group/groupProduct")
    Object getGroupProducts(
            @Field(value = "id") int userId,
            @Field(value = "page") int page,  // 对应 page 参数
            @Field(value = "limit") int pageSize,  // 对应 limit 参数
            Continuation<? super ApiResponse<ArrayList<ProductListData>>> continuation);

    /**
     * list_type is sent alongside page and limit, and items are parsed as Article whatever its
     * value.
     */
    @FormUrlEncoded
    @POST(value = "group/collect_acv_lists")
    Object getCollectedArticles(
            @Field(value = "list_type") int listType,  // 对应 list_type 参数
            @Field(value = "page") int page,           // 对应 page 参数
            @Field(value = "limit") int pageSize,       // 对应 limit 参数
    Continuation<? super ApiResponse<ArrayList<Article>>> continuation);  // 获取收藏的文章列表


    /**
     * Takes no fields and returns a single ClassifyData object.
     */
    @POST(value = "group/groups_with_collect_list2")
    Object getGroupsWithCollectList(Continuation<? super ApiResponse<ClassifyData>> continuation);

    /**
     * Takes no fields; the result is one HotSearch object, not a list.
     */
    @POST(value = "user/hot_search")
    Object getHotSearch(Continuation<? super ApiResponse<HotSearch>> continuation);



    /**
     * The wire name list_type is also the Java parameter name; results are parsed as Article
     * whatever list_type is sent.
     */
    @FormUrlEncoded
    @POST(value = "portal/search")
    Object search(@Field(value = "keyword") String keyword,@Field(value = "list_type") int list_type,
                  @Field(value = "page") int page,
                  @Field(value = "limit") int pageSize,
                  Continuation<? super ApiResponse<ArrayList<Article>>> continuation);

    /**
        * 发送登录验证码
     */
    @FormUrlEncoded
    @POST(value = "login/send")
    Object sendLoginCode(@Field(value = "user_login") String userLogin,
                         Continuation<? super ApiResponse<List<String>>> continuation);

    /**
        * 注销用户
     */
    @FormUrlEncoded
    @POST(value = "user/cancel_user")
    Object cancelUser(@Field(value = "user_pass") String verifyMobile,
                         Continuation<? super ApiResponse<List<String>>> continuation);


    /**
        * 登录/注册
     */
    @FormUrlEncoded
    @POST(value = "system/login_register")
    Object loginOrRegister(
            @Field(value = "user_login") String phoneNumber,
            @Field(value = "verification_code") String verificationCode,
    Continuation<? super ApiResponse<UserInfoData>> continuation
    );

    /**
        * 完善用户信息
     */
    @FormUrlEncoded
    @POST(value = "user/profile")
    Object updateProfile(
            @Field(value = "user_nickname") String nickname,    // 医生称呼
            @Field(value = "sex") Integer gender,               // 性别
            @Field(value = "avatar") Integer avatarId,          // 头像id
            @Field(value = "hospital") String hospital,         // 所在医院
            @Field(value = "department_id") int departmentId,   // 所在科室ID
            @Field(value = "department_tag") int depTag,        // 所在科室标签
            @Field(value = "professional_id") int professionalId, // 医生职称ID
            Continuation<? super ApiResponse<UserInfo>> continuation
    );

    /**
        * 上传文件
     */
    @Multipart
    @POST(value = "file/uploadfile")
    Object uploadFile(@Part MultipartBody.Part file,
                      @Part(value = "type") RequestBody type,
                      Continuation<? super ApiResponse<FileData>> continuation);

    /**
     * Unlike uploadFile, sends only the file part, with no type part, and expects the same
     * FileData reply.
     */
    @Multipart
    @POST(value = "file/uploadimage")
    Object uploadImage(@Part MultipartBody.Part file, Continuation<? super ApiResponse<FileData>> continuation);

    /**
        * 获取用户中心数据
     */
    @POST(value = "user/center")
    Object getUserCenter(Continuation<? super ApiResponse<UserInfo>> continuation);


    // 方法：获取开屏页图片
    @POST(value = "Index/start_page")
    Object getStartPage(Continuation<? super ApiResponse<SplashPage>> continuation);

    // 方法：获取开屏页图片
    @POST(value = "Index/start_page_v2")
    Object getStartPageV2(Continuation<? super ApiResponse<SplashBannerData>> continuation);


    // 方法：查询图片分组下的图片
    @FormUrlEncoded
    @POST(value = "index/banner")
    Object getBanners(@Field(value = "slide_id") int slideId,
            Continuation<? super ApiResponse<List<Slide>>> continuation);


    // 方法：登录
    @FormUrlEncoded
    @POST(value = "login/do_login")
    Object doLogin(@Field(value = "user_login") String userLogin, @Field(value = "user_pass") String userPass,
    Continuation<? super ApiResponse<UserInfoData>> continuation);

    // 方法：发送验证码
    @FormUrlEncoded
    @POST(value = "common/send_code")
    Object sendCode(@Field(value = "user_login") String userLogin, @Field(value = "captcha_code") String captchaCode,
                    @Field(value = "captcha_random") String captchaRandom,Continuation<? super ApiResponse<List<String>>> continuation);

    // 方法：获取版本更新信息
    @FormUrlEncoded
    @POST(value = "version/info")
    Object getVersionInfo(@Field(value = "type") int type,Continuation<? super ApiResponse<VersionInfoData>> continuation);



    // 方法：获取医学专题列表
    @POST(value = "topic/lists")
    Object getTopicLists(
            Continuation<? super ApiResponse<ArrayList<TopicListData>>> continuation);

    /**
     * The Java parameter topicId is sent as id; results are paged Article items.
     */
    @FormUrlEncoded
    @POST(value = "topic/topicArticle")
    Object getTopicArticles(@Field(value = "id") int topicId,
                            @Field(value = "page") int page,
                            @Field(value = "limit") int limit,
    Continuation<? super ApiResponse<ArrayList<Article>>> continuation);

    /**
        * 获取科室评选科室列表
     */
    @POST(value = "topic/department")
    Object getDepartments(
            Continuation<? super ApiResponse<List<DepartmentListData>>> continuation);


    // 方法：获取科室
    @FormUrlEncoded
    @POST(value = "topic/getDepartmentById")
    Object getDepartmentById(@Field(value = "id") int id,Continuation<? super ApiResponse<List<DepartmentListData>>> continuation);

    // 方法：获取专家评选医生列表
    @POST(value = "topic/professional")
    Object getProfessionalList(
            Continuation<? super ApiResponse<ArrayList<ProfessionalListData>>> continuation);

    /**
     * Returns CommentListData items, a different type from the CommentData that getCommentList
     * returns for one object's comments.
     */
    @FormUrlEncoded
    @POST(value = "user/comments")
    Object getUserComments(@Field(value = "page") int page,                       // 对应 page 参数
                        @Field(value = "limit") int pageSize,                   // 对应 limit 参数
                           Continuation<? super ApiResponse<ArrayList<CommentListData>>> continuation);

    /**
     * Messages are parsed as Article items; a single message is read with getMessageInfo by its
     * msg_id.
     */
    @FormUrlEncoded
    @POST(value = "user/message_list")
    Object getMessageList(@Field(value = "page") int page,                       // 对应 page 参数
                        @Field(value = "limit") int pageSize,    Continuation<? super ApiResponse<ArrayList<Article>>> continuation);;

    @FormUrlEncoded
    @POST(value = "user/message_info")
    Object getMessageInfo(@Field(value = "msg_id") int msg_id,    Continuation<? super ApiResponse<Article>> continuation);;

    /**
     * Posts a comment on the object named by object_id and table_name, addressed to to_user_id;
     * the same object_id and table_name pair reads the comments back through getCommentList.
     */
    @FormUrlEncoded
    @POST(value = "comments/setComments")
    Object setComment(
            @Field(value = "object_id") int objectId,
            @Field(value = "to_user_id") int toUserId,
            @Field(value = "table_name") String tableName,
            @Field(value = "content") String content,
            Continuation<? super ApiResponse<ArrayList<String>>> continuation);

    /**
     * Like and collect calls both reply with FollowData and key the target by id and table_name;
     * liked items are listed later through getLikeList by table_name.
     */
    @FormUrlEncoded
    @POST(value = "like/obj_like")
    Object likeObject(
            @Field(value = "id") int id,
            @Field(value = "table_name") String tableName,
            Continuation<? super ApiResponse<FollowData>> continuation);

    /**
     * Shares its path with collectPdf; this version sends no description and parses the reply as
     * FollowData, while collectPdf adds description and expects PdfCollectData, so pick the method
     * by the reply type the caller reads.
     */
    @FormUrlEncoded
    @POST(value = "favorite/obj_collect")
    Object collectObject(
            @Field(value = "id") int id,
            @Field(value = "table_name") String tableName,
            @Field(value = "title") String title,
            @Field(value = "url") String url,
    Continuation<? super ApiResponse<FollowData>> continuation);


    // 方法：查询收藏记录
    @FormUrlEncoded
    @POST(value = "favorite/index")
    Object getFavorites(
            @Field(value = "table_name") String tableName,          // 对应 table_name 参数
            @Field(value = "page") int page,                   // 对应 page 参数
            @Field(value = "limit") int limit,                  // 对应 limit 参数
            Continuation<? super ApiResponse<ArrayList<CollectData>>> continuation);


    /**
     * Browse records, likes and favorites use one request shape, table_name plus page and limit,
     * and all return CollectData items, so one result handler can serve the three lists.
     */
    @FormUrlEncoded
    @POST(value = "user/browse_record")
    Object getBrowseRecords(
            @Field(value = "table_name") String tableName,          // 对应 table_name 参数
            @Field(value = "page") int page,                   // 对应 page 参数
            @Field(value = "limit") int limit,                  // 对应 limit 参数
            Continuation<? super ApiResponse<ArrayList<CollectData>>> continuation);

    @FormUrlEncoded
    @POST(value = "user/like_list")
    Object getLikeList(
            @Field(value = "table_name") String tableName,          // 对应 table_name 参数
            @Field(value = "page") int page,                   // 对应 page 参数
            @Field(value = "limit") int limit,                  // 对应 limit 参数
            Continuation<? super ApiResponse<ArrayList<CollectData>>> continuation);

    /**
     * Same path as collectObject with an extra description field; the reply is parsed as
     * PdfCollectData.
     */
    @FormUrlEncoded
    @POST(value = "favorite/obj_collect")
    Object collectPdf(
            @Field(value = "id") int id,
            @Field(value = "table_name") String tableName,
            @Field(value = "title") String title,
            @Field(value = "description") String description,
            @Field(value = "url") String url,
    Continuation<? super ApiResponse<PdfCollectData>> continuation);

    /**
     * Sends the group id as group_id here, whereas getGroupDetail sends it under the plain id
     * field.
     */
    @FormUrlEncoded
    @POST(value = "group/group_collect")
    Object collectGroup(
            @Field(value = "group_id") int groupId,
            Continuation<? super ApiResponse<FollowData>> continuation);

    @FormUrlEncoded
    @POST(value = "group/detail")
    Object getGroupDetail(@Field(value = "id") int groupId,Continuation<? super ApiResponse<GroupDetailData>> continuation);


    /**
     * Recommendations and the index page both yield IndexData; this call pages by page and limit,
     * while getIndex takes only an id.
     */
    @FormUrlEncoded
    @POST(value = "index/article_recommend")
    Object getArticleRecommend(@Field(value = "page") int page,
                        @Field(value = "limit") int limit,
                               Continuation<? super ApiResponse<IndexData>> continuation);

    /**
     * The parameter areaId is sent as id.
     */
    @FormUrlEncoded
    @POST(value = "index/index")
    Object getIndex(@Field(value = "id") int areaId,
            Continuation<? super ApiResponse<IndexData>> continuation);

    @POST(value = "exam/examTypeList")
    Object getExamTypeList(Continuation<? super ApiResponse<ArrayList<ExamTypeData>>> continuation);

    /**
        * 获取试题解析
     */
    @FormUrlEncoded
    @POST(value = "exam/questionExplain")
    Object getQuestionExplain(@Field(value = "paper_id") int paperId,
                              @Field(value = "question_id") int questionId,
                              @Field(value = "type") String type,
                              Continuation<? super ApiResponse<AnswerParseData>> continuation);

    /**
        * 获取交卷成绩
     */
    @FormUrlEncoded
    @POST(value = "exam/score")
    Object getScore(@Field(value = "paper_id") int id,
                    Continuation<? super ApiResponse<ScoreData>> continuation);

    /**
        * 获取答卷卡
     */
    @FormUrlEncoded
    @POST(value = "exam/answerSheet")
    Object getAnswerSheet(@Field(value = "paper_id") int id,
                          Continuation<? super ApiResponse<ArrayList<AnswerSheetData>>> continuation);

    /**
        * 获取全部试卷
     */
    @FormUrlEncoded
    @POST(value = "exam/allPaperList")
    Object getAllPaperList(
            @Field(value = "exam_type_id") int examTypeId,     // 试卷类型
            @Field(value = "limit") int limit,  // 每页显示数量
            @Field(value = "page") int page,    // 当前页码
            Continuation<? super ApiResponse<ArrayList<AllPaperData>>> continuation
    );

    /**
        * 获取考试资讯列表
     */
    @FormUrlEncoded
    @POST(value = "exam/paperList")
    Object getPaperList(
            @Field(value = "page") int page,     // 当前页码
            @Field(value = "limit") int limit,    // 每页显示数量
            @Field(value = "paper_type") int paperType,   // 试卷类型
            @Field(value = "exam_type_id") int examTypeId, // 考试类型ID
            Continuation<? super ApiResponse<ArrayList<PaperListData>>> continuation
    );

    /**
        * 提交试卷
     */
    @FormUrlEncoded
    @POST(value = "exam/submitPaper")
    Object submitPaper(
            @Field(value = "paper_id") String contestId,    // 考试ID
            @Field(value = "answer") String answerJson,     // 答案
            Continuation<? super ApiResponse<List<String>>> continuation
    );

    /**
        * 删除错误试题
     */
    @FormUrlEncoded
    @POST(value = "exam/delErrorQuestion")
    Object deleteErrorQuestion(
            @Field(value = "paper_id") int paperId,    // 试卷ID
            @Field(value = "question_id") int questionId,     // 试题ID
            Continuation<? super ApiResponse<List<String>>> continuation
    );

    /**
        * 获取考试资讯详情
     */
    @FormUrlEncoded
    @POST(value = "exam/testCenter")
    Object getTestCenter(
            @Field(value = "id") int paperId,     // 试卷ID
            Continuation<? super ApiResponse<TestCenterData>> continuation
    );

    /**
        * 获取试卷收藏列表
     */
    @FormUrlEncoded
    @POST(value = "exam/collectionPaperList")
    Object getCollectionPaperList(
            @Field(value = "exam_type_id") int examTypeId,
            @Field(value = "note_type") int noteType,          // 类型
            @Field(value = "page") int page,                   // 对应 page 参数
            @Field(value = "limit") int limit,                 // 对应 limit 参数
            Continuation<? super ApiResponse<ArrayList<CollectionPaperListData>>> continuation
    );

    /** 试卷收藏 */
    @FormUrlEncoded
    @POST(value = "exam/collectionPaper")
    Object collectPaper(
            @Field(value = "paper_id") int paperId,     // 试卷ID
            @Field(value = "question_id") int questionId,          // 试题ID
            Continuation<? super ApiResponse<ArrayList<String>>> continuation
    );


    /**
     * Collection answer sheets are filtered by paper_id, note_type and exam_type_id together;
     * getCollectionPaperList sends the same note_type and exam_type_id with paging instead of a
     * paper.
     */
    @FormUrlEncoded
    @POST(value = "exam/collectionAnswerSheet")
    Object getCollectionAnswerSheet(
            @Field(value = "paper_id") int paperId,          // 试卷ID
            @Field(value ="note_type")int noteType,           // 类型
            @Field(value ="exam_type_id")int examTypeId,
            Continuation<? super ApiResponse<ArrayList<CollectionAnswerSheetData>>> continuation
    );

    /**
     * The parameter named id is sent as exam_type_id, alongside paper_id; the questions come back
     * as a list of QuestionsData.
     */
    @FormUrlEncoded
    @POST(value = "exam/questionsInPaper")
    Object getQuestionsInPaper(
            @Field(value = "exam_type_id") int id,
            @Field(value ="paper_id")int paperId,           // 试卷ID
            Continuation<? super ApiResponse<ArrayList<QuestionsData>>> continuation
    );

    /**
     * The feedback text goes as a single content field; the reply is a list of strings.
     */
    @FormUrlEncoded
    @POST(value = "user/feedback")
    Object submitFeedback(@Field(value = "content") String content,
                          Continuation<? super ApiResponse<List<String>>> continuation);

    /**
     * Both values are ints, sent as qualifications and qualifications_two; the reply carries a
     * list of strings.
     */
    @FormUrlEncoded
    @POST(value = "user/uploadQualifications")
    Object uploadQualifications(@Field(value = "qualifications") int qualification,
                          @Field(value = "qualifications_two") int qualificationTwo,
                                Continuation<? super ApiResponse<ArrayList<String>>> continuation);


    /**
     * Takes no fields; the agreement comes back as a bare String payload.
     */
    @POST(value = "upload/upload_agreement")
    Object getUploadAgreement(Continuation<? super ApiResponse<String>> continuation);


    /**
     * The parameter named id is sent as upload_count, together with type, to the is_agree2 path;
     * getUploadDetail takes the same upload_count field.
     */
    @FormUrlEncoded
    @POST(value = "upload/is_agree2")
    Object checkUploadAgreement(
            @Field(value = "upload_count") int id,          // 上传份数
            @Field(value ="type") int type,          // 类型
            Continuation<? super ApiResponse<ArrayList<String>>> continuation);

    /**
     * Pages visits by page and limit, with type sent alongside.
     */
    @FormUrlEncoded
    @POST(value = "survey/visit_list")
    Object getSurveyVisitList(
            @Field(value = "page") int page,
            @Field(value ="limit") int limit,          // 每页数量
            @Field(value ="type") int type,
            Continuation<? super ApiResponse<ArrayList<VisitListData>>> continuation);

    /**
     * getSurveyDetail and getVisitDetail post the same fields to the same path and differ only in
     * parsing the reply as SurveyDetailData or VisitDetailData, so the caller picks the method
     * whose type matches what that id and type return.
     */
    @FormUrlEncoded
    @POST(value = "survey/visit_detail")
    Object getSurveyDetail(
            @Field(value = "id") int id,
            @Field(value ="type") int type,
            Continuation<? super ApiResponse<SurveyDetailData>> continuation);

    @FormUrlEncoded
    @POST(value = "survey/visit_detail")
    Object getVisitDetail(
            @Field(value = "id") int id,
            @Field(value ="type") int type,
            Continuation<? super ApiResponse<VisitDetailData>> continuation);

    /**
     * The chosen option travels as one String; id and type form the same pair the detail calls
     * send.
     */
    @FormUrlEncoded
    @POST(value = "survey/visit_commit")
    Object commitSurveyVisit(
            @Field(value = "id") int id,
            @Field(value ="type") int type,
            @Field(value ="option") String option,
            Continuation<? super ApiResponse<List<String>>> continuation);

    /**
     * Takes no fields and returns the upload token as a plain String.
     */
    @POST(value = "file/getUpToken")
    Object getUploadToken( Continuation<? super ApiResponse<String>> continuation);

    @POST(value = "upload/get_upload_type")
    Object getUploadTypes( Continuation<? super ApiResponse<ArrayList<UploadTypeData>>> continuation);

    /**
     * Sends fileIds as the raw request body rather than as form fields, so its content type and
     * encoding come from how the caller builds the RequestBody.
     */
    @POST(value = "upload/batch_upload")
    Object batchUpload(@Body RequestBody fileIds,
            Continuation<? super ApiResponse<ArrayList<String>>> continuation);

    // 方法：获取上传详情
    @FormUrlEncoded
    @POST(value = "upload/detail")
    Object getUploadDetail(
            @Field(value = "upload_count") int uploadCount,
            Continuation<? super ApiResponse<ArrayList<UploadFileListData>>> continuation);

    /**
     * type, status, s_time, e_time and id are optional filters, boxed as Integer or String so a
     * caller can pass null, while page and limit are plain ints and so are always given.
     */
    @FormUrlEncoded
    @POST(value = "upload/my_upload_list2")
    Object getMyUploadList(
            @Field(value = "type")  Integer typeFilter,         // 对应 type 参数（可选）
            @Field(value = "page") int page,                    // 对应 page 参数
            @Field(value = "limit") int limit,                   // 对应 limit 参数
            @Field(value = "status") Integer status,          // 对应 status 参数（可选）
            @Field(value = "s_time") String startTime,          // 对应 s_time 参数（可选）
            @Field(value = "e_time") String endTime,            // 对应 e_time 参数（可选）
            @Field(value = "id") Integer id,                    // 对应 id 参数（可选）
            Continuation<? super ApiResponse<ArrayList<UploadFileListData>>> continuation
    );

    /**
     * Publishes an upload from type, title and file_path; the reply payload is a single Integer.
     */
    @FormUrlEncoded
    @POST(value = "upload/release")
    Object releaseUpload(
            @Field(value = "type")  int type,
            @Field(value = "title") String title,
            @Field(value = "file_path") String filePath,
            Continuation<? super ApiResponse<Integer>> continuation
    );

    /**
     * The score is read per type and returned as a single Integer.
     */
    @FormUrlEncoded
    @POST(value = "upload/my_score")
    Object getUploadScore(@Field(value = "type")  int type, Continuation<? super ApiResponse<Integer>> continuation);

    // 方法：获取产品详情
    @FormUrlEncoded
    @POST(value = "group/productDetail")
    Object getProductDetail(@Field(value = "id") int productId,Continuation<? super ApiResponse<Product>> continuation);;
}
