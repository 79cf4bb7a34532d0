/*
 * Declares the main user-facing Retrofit endpoints: pages and rows, category lookups, content,
 * login, comments, notebooks, favorites, follows, tickets, downloads and settings. Each method is
 * a Kotlin suspend function seen from Java, returning Object with a trailing Continuation, and
 * yields the whole Response, so the caller reads the status code and the body or error body. All
 * paths are relative to the base URL of the Retrofit instance that builds the interface, and
 * several methods share a URL, differing only in query parameters and the model the body is parsed
 * into.
 */
package ir.norvizo.data.networking;

import ir.norvizo.data.networking.requestModel.AddCommentRequestModel;
import ir.norvizo.data.networking.requestModel.AddNewNoteBookRequestBody;
import ir.norvizo.data.networking.requestModel.AddTicketRequestModel;
import ir.norvizo.data.networking.requestModel.ConfirmCodeRequestBody;
import ir.norvizo.data.networking.requestModel.LoginWithGoogleUserModel;
import ir.norvizo.data.networking.requestModel.SaveDownloadedNava;
import ir.norvizo.data.networking.requestModel.SaveSuggestionRequestModel;
import ir.norvizo.data.networking.requestModel.SearchModelRequest;
import ir.norvizo.data.networking.requestModel.UpdateUserModel;
import ir.norvizo.data.networking.responseModel.DownloadedNavaResponse;
import ir.norvizo.data.networking.responseModel.LikeCommentResponse;
import ir.norvizo.data.networking.responseModel.RandomNavaResponse;
import ir.norvizo.data.networking.responseModel.StatusResponse;
import ir.norvizo.domain.model.AlbumPerson;
import ir.norvizo.domain.model.ApplicationUpdate;
import ir.norvizo.domain.model.CommentModel;
import ir.norvizo.domain.model.ContentModel;
import ir.norvizo.domain.model.CourseDetail;
import ir.norvizo.domain.model.CoursesMain;
import ir.norvizo.domain.model.Eulogist;
import ir.norvizo.domain.model.Follow;
import ir.norvizo.domain.model.FollowedEulogists;
import ir.norvizo.domain.model.HomeModel;
import ir.norvizo.domain.model.LikeModel;
import ir.norvizo.domain.model.LikeResponse;
import ir.norvizo.domain.model.MasterDetail;
import ir.norvizo.domain.model.MeetingSeriesPagination;
import ir.norvizo.domain.model.MessageResponse;
import ir.norvizo.domain.model.GarteRen;
import ir.norvizo.domain.model.NavaItemRow;
import ir.norvizo.domain.model.NavaItemSliderRow;
import ir.norvizo.domain.model.NavaReportModel;
import ir.norvizo.domain.model.NavaStudioModel;
import ir.norvizo.domain.model.PlayListModel;
import ir.norvizo.domain.model.PaginationSearchModel;
import ir.norvizo.domain.model.PersonEulogist;
import ir.norvizo.domain.model.PoetryFormatModel;
import ir.norvizo.domain.model.Province;
import ir.norvizo.domain.model.ReportType;
import ir.norvizo.domain.model.RowPerson;
import ir.norvizo.domain.model.SessionRowModel;
import ir.norvizo.domain.model.Style;
import ir.norvizo.domain.model.Subject;
import ir.norvizo.domain.model.SuggestionModel;
import ir.norvizo.domain.model.SurahItemModel;
import ir.norvizo.domain.model.SurahModel;
import ir.norvizo.domain.model.Ticket;
import ir.norvizo.domain.model.TicketParentList;
import ir.norvizo.domain.model.TokenModel;
import ir.norvizo.domain.model.UpdateApplicationInfo;
import ir.norvizo.domain.model.UserFavoriteModel;
import ir.norvizo.domain.model.UserModelResponse;
import ir.norvizo.domain.model.QuameTecStoryModel;
import ir.norvizo.domain.model.VideoListStoryModel;
import ir.norvizo.domain.model.VideoPerson;
import ir.norvizo.domain.model.VideoStory;
import ir.norvizo.domain.model.YearModel;

import java.util.List;
import java.util.Map;

import ir.norvizo.data.networking.requestModel.VideoIncreaseCountReqModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WebApi {

    /**
     * Both path values are joined by a hyphen inside one segment, so lng fa and pageName home give
     * user/v1/page/fa-home/with-expire-time; a null pageNumber is left out of the query.
     */
    @GET("user/v1/page/{lng}-{pageName}/with-expire-time")
    Object getHomePageByPage(@Path("lng") String lng, @Path("pageName") String pageName, @Query("pageNumber") Integer pageNumber, Continuation<? super Response<HomeModel>> continuation);

    /**
     * Same URL as getHomePageByPage but sends no pageNumber query at all.
     */
    @GET("user/v1/page/{lng}-{pageName}/with-expire-time")
    Object getHomePageDefault(@Path("lng") String lng, @Path("pageName") String pageName, Continuation<? super Response<HomeModel>> continuation);


    /**
     * The six row methods from here on all hit user/v1/row/{slug}; which one to call depends on
     * the model that row returns, since each parses the body into a different type and sends
     * different query parameters.
     */
    @GET("user/v1/row/{slug}")
    Object getSessionRow(@Path("slug") String slug, Continuation<? super Response<SessionRowModel>> continuation);

    /**
     * limit and page are sent as strings; a null one is omitted from the query rather than sent
     * empty.
     */
    @GET("user/v1/row/{slug}")
    Object getVideoStoryRow(
        @Path("slug") String slug,
        @Query("limit") String limit,
        @Query("page") String page,
        Continuation<? super Response<VideoStory>> continuation
    );

    /**
     * Sends only a sort query, so slug new with sort desc gives user/v1/row/new?sort=desc.
     */
    @GET("user/v1/row/{slug}")
    Object getRowWithSort(
        @Path("slug") String slug,
        @Query("sort") String sort,
        Continuation<? super Response<VideoListStoryModel>> continuation
    );

    @GET("user/v1/row/{slug}")
    Object getQuameTec(
        @Path("slug") String slug,
        Continuation<? super Response<QuameTecStoryModel>> continuation
    );

    @GET("user/v1/row/{slug}")
    Object getNavaStudioRow(
        @Path("slug") String slug,
        Continuation<? super Response<NavaStudioModel>> continuation
    );

    /**
     * The fullest row request: any of limit, page, person_id, sort and order that is null is
     * dropped, so the same method serves plain and person-filtered listings.
     */
    @GET("user/v1/row/{slug}")
    Object getNavaItemRow(
        @Path("slug") String slug,
        @Query("limit") String limit,
        @Query("page") String page,
        @Query("person_id") String personId,
        @Query("sort") String sort,
        @Query("order") String order,
        Continuation<? super Response<NavaItemRow>> continuation
    );

    @GET("user/v1/row/{slug}")
    Object getNavaSliderRow(
        @Path("slug") String slug,
        @Query("limit") String limit,
        @Query("page") String page,
        Continuation<? super Response<NavaItemSliderRow>> continuation
    );

    /**
     * Sent as a form-encoded POST, so parent_id and subject_type travel in the body rather than
     * the query; a null field is omitted.
     */
    @POST("user/v1/{lng}/categories/playList")
    @FormUrlEncoded
    Object getPlayLists(
        @Path("lng") String lng,
        @Field("parent_id") String parentId,
        @Field("subject_type") String subjectType,
        Continuation<? super Response<List<PlayListModel>>> continuation
    );

    /**
     * This and the other categories methods post the same Filter object as the request body,
     * serialized by the instance's converter, under user/v1/{lng}/categories/, differing in the
     * last segment and the model returned.
     */
    @POST("user/v1/{lng}/categories/persons")
    Object getEulogists(@Path("lng") String lng, @Body SearchModelRequest.Filter filter, Continuation<? super Response<List<Eulogist>>> continuation);

    @POST("user/v1/{lng}/categories/content")
    Object getContents(@Path("lng") String lng, @Body SearchModelRequest.Filter filter, Continuation<? super Response<List<ContentModel>>> continuation);

    @POST("user/v1/{lng}/categories/style")
    Object getStyles(@Path("lng") String lng, @Body SearchModelRequest.Filter filter, Continuation<? super Response<List<Style>>> continuation);

    @POST("user/v1/{lng}/categories/format")
    Object getPoetryFormats(@Path("lng") String lng, @Body SearchModelRequest.Filter filter, Continuation<? super Response<List<PoetryFormatModel>>> continuation);

    @GET("user/v1/nava/{id}")
    Object getGarteRen(@Path("id") String id, Continuation<? super Response<GarteRen>> continuation);

    /**
     * Takes a prebuilt RequestBody, so the caller chooses its content type and encoding; the reply
     * uses the responseModel MessageResponse, not the domain one imported above, hence the full
     * name.
     */
    @POST("auth/v1/otp/login")
    Object loginWithOtp(@Body RequestBody phone, Continuation<? super Response<ir.norvizo.data.networking.responseModel.MessageResponse>> continuation);

    /**
     * pageNumber and limit are primitive ints, so they are always sent, as 0 when the caller
     * passes 0.
     */
    @GET("user/v1/person/{id}/rows")
    Object getPersonRows(
        @Path("id") String id, @Query("pageNumber") int pageNumber,
        @Query("limit") int limit,
        Continuation<? super Response<RowPerson>> continuation
    );

    /**
     * A POST carrying the keyword as a form field; an empty keyword is still sent, while a null
     * one is omitted.
     */
    @POST("user/v1/suggestion")
    @FormUrlEncoded
    Object getSuggestions(@Field("keyword") String keyword, Continuation<? super Response<List<SuggestionModel>>> continuation);

    @GET("v1/user")
    Object getUser(Continuation<? super Response<UserModelResponse>> continuation);

    @GET("v1/person/{id}/videos")
    Object getPersonVideos(@Path("id") String id, Continuation<? super Response<VideoPerson>> continuation);

    /**
     * The first path segment takes the value passed as status, so the caller picks both that
     * segment and the person in one GET.
     */
    @GET("v1/notifications/{method}/{personId}")
    Object getNotificationStatus(@Path("method") String status, @Path("personId") String personId, Continuation<? super Response<StatusResponse>> continuation);

    @POST("user/v1/nava/{navaId}/like")
    Object likeNava(@Path("navaId") String navaId, @Body LikeResponse body, Continuation<? super Response<LikeModel>> continuation);

    /**
     * The notebook calls below share the v1/list resource through DELETE, POST, PUT and GET, and
     * the writes return Unit, so only the status code tells success.
     */
    @DELETE("v1/list/{id}")
    Object deleteNoteBook(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    @POST("v1/list")
    Object addNoteBook(@Body AddNewNoteBookRequestBody addNewNoteBookRequestBody, Continuation<? super Response<Unit>> continuation);

    @PUT("v1/list/{id}")
    Object updateNoteBook(@Path("id") String id, @Body AddNewNoteBookRequestBody addNewNoteBookRequestBody, Continuation<? super Response<Unit>> continuation);

    @GET("v1/list")
    Object getNoteBooks(Continuation<? super Response<List<UserFavoriteModel>>> continuation);


    /**
     * Removes one sound from one list; both ids go in the path, and Retrofit rejects a null path
     * value.
     */
    @DELETE("v1/list/delete/{parentId}/sound/{childId}")
    Object deleteSoundFromList(
        @Path("parentId") String parentId,
        @Path("childId") String childId,
        Continuation<? super Response<Unit>> continuation
    );


    /**
     * Adds by PATCH with no body; the list id and the sound id both come from the path.
     */
    @PATCH("v1/list/add/{id}/sound/{itemId}")
    Object addSoundToList(
        @Path("id") String id,
        @Path("itemId") String itemId,
        Continuation<? super Response<Unit>> continuation
    );

    /**
     * page is a primitive int and is always sent.
     */
    @GET("v1/list/{id}")
    Object getNoteBook(@Path("id") String id, @Query("page") int page, Continuation<? super Response<UserFavoriteModel>> continuation);


    /**
     * Favorites come back in the same paged model as WebApiSearch.searchPaginated, filtered by
     * type; all three query values are strings and a null one is dropped.
     */
    @GET("user/v1/favorites")
    Object getFavorites(
        @Query("limit") String limit,
        @Query("page") String page,
        @Query("type") String type,
        Continuation<? super Response<PaginationSearchModel>> continuation
    );

    /**
     * The first segment is whatever string followOrUnfollow holds, so follow with id 12 gives
     * v1/follow/12; the action is chosen by the caller's string rather than by separate methods.
     */
    @GET("v1/{followOrUnfollow}/{id}")
    Object getFollow(@Path("followOrUnfollow") String followOrUnfollow, @Path("id") String id, Continuation<? super Response<Follow>> continuation);

    /**
     * Sends person_type as a form field and returns the followed persons in one model.
     */
    @FormUrlEncoded
    @POST("v1/followings")
    Object getFollowedEulogists(@Field("person_type") String type, Continuation<? super Response<FollowedEulogists>> continuation);

    /**
     * Shares the auth/v1/otp prefix with loginWithOtp but answers with a TokenModel instead of a
     * message.
     */
    @POST("auth/v1/otp/code")
    Object confirmOtpCode(@Body ConfirmCodeRequestBody confirmCodeRequeestBody, Continuation<? super Response<TokenModel>> continuation);

    @GET("v1/{id}/comments")
    Object getComments(@Path("id") String id, Continuation<? super Response<CommentModel>> continuation);

    /**
     * Uses the domain MessageResponse, unlike loginWithOtp and addTicket, which use the
     * responseModel class of the same name.
     */
    @POST("v1/save-comment")
    Object saveComment(@Body AddCommentRequestModel addCommentRequestModel, Continuation<? super Response<MessageResponse>> continuation);

    @GET("v1/report_types")
    Object getReportTypes(Continuation<? super Response<List<ReportType>>> continuation);

    /**
     * Returns the raw ResponseBody, leaving any parsing to the caller.
     */
    @POST("v1/report/store")
    Object calbeRia(@Body NavaReportModel navaReportModel, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The reaction is posted form-encoded with the caller's likeMethod string in a field named
     * _method; dislikeComment does the same on a path ending in /dislike.
     */
    @FormUrlEncoded
    @POST("v1/like/comment/{id}")
    Object likeComment(@Path("id") String id, @Field("_method") String likeMethod, Continuation<? super Response<LikeCommentResponse>> continuation);

    @FormUrlEncoded
    @POST("v1/like/comment/{id}/dislike")
    Object dislikeComment(@Path("id") String id, @Field("_method") String likeMethod, Continuation<? super Response<LikeCommentResponse>> continuation);

    @POST("user/v1/{lng}/categories/year")
    Object getYears(@Path("lng") String lng, @Body SearchModelRequest.Filter filter, Continuation<? super Response<List<YearModel>>> continuation);

    /**
     * Unlike the other categories calls, this returns one SurahModel, not a list.
     */
    @POST("user/v1/{lng}/categories/quran")
    Object getQuran(@Path("lng") String lng, @Body SearchModelRequest.Filter filter, Continuation<? super Response<SurahModel>> continuation);

    /**
     * The last segment is free, so a quranType of quran reaches the same URL as getQuran but is
     * parsed as a list of SurahItemModel.
     */
    @POST("user/v1/{lng}/categories/{quranType}")
    Object getQuranCategory(
        @Path("lng") String lng,
        @Path("quranType") String quranType,
        @Body SearchModelRequest.Filter filter,
        Continuation<? super Response<List<SurahItemModel>>> continuation
    );

    /**
     * Same Filter body, answered with a paginated series model instead of a list.
     */
    @POST("user/v1/{lng}/categories/session_series")
    Object getSessionSeries(
        @Path("lng") String lng,
        @Body SearchModelRequest.Filter filter,
        Continuation<? super Response<MeetingSeriesPagination>> continuation
    );

    @POST("v1/user/update")
    Object updateUser(@Body UpdateUserModel updateUserModel, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Reads a setting under the admin/v1 prefix of this same base URL, not through AdminWebApi,
     * whose paths start with api/.
     */
    @GET("admin/v1/setting/get/updateApplication")
    Object getApplicationUpdate(Continuation<? super Response<ApplicationUpdate>> continuation);


    @POST("v1/save-sound-suggestion")
    Object saveSoundSuggestion(@Body SaveSuggestionRequestModel saveSuggestionRequestModel, Continuation<? super Response<ResponseBody>> continuation);

    @GET("v1/person/{id}/albums")
    Object getPersonAlbums(@Path("id") String id, Continuation<? super Response<AlbumPerson>> continuation);


    /**
     * Provinces and cities share the Province model; getCities takes a province id in the path.
     */
    @GET("v1/provinces")
    Object getProvinces(Continuation<? super Response<List<Province>>> continuation);

    @GET("v1/province/{id}/cities")
    Object getCities(@Path("id") String id, Continuation<? super Response<List<Province>>> continuation);

    /**
     * Form-encoded POST of one course_id; the reply body is ignored as Unit.
     */
    @FormUrlEncoded
    @POST("v1/save-into-white-list")
    Object saveCourseToWhiteList(@Field("course_id") String courseId, Continuation<? super Response<Unit>> continuation);


    @GET("v1/person/{id}")
    Object getPerson(@Path("id") String id, Continuation<? super Response<PersonEulogist>> continuation);


    @GET("v1/course/main-page")
    Object getCoursesMainPage(Continuation<? super Response<CoursesMain>> continuation);

    /**
     * getCourse and getMasterDetail are POSTs that declare no body parameter, so only the path id
     * carries input.
     */
    @POST("v1/course/{courseId}")
    Object getCourse(@Path("courseId") String courseId, Continuation<? super Response<CourseDetail>> continuation);

    @POST("v1/course/{masterId}/person")
    Object getMasterDetail(@Path("masterId") String masterId, Continuation<? super Response<MasterDetail>> continuation);

    @POST("user/v1/{lng}/categories/subjects")
    Object getSubjects(
        @Path("lng") String lng,
        @Body SearchModelRequest.Filter filter,
        Continuation<? super Response<List<Subject>>> continuation
    );

    @POST("auth/v1/google/login")
    Object loginWithGoogle(@Body LoginWithGoogleUserModel loginWithGoogleUserModel, Continuation<? super Response<TokenModel>> continuation);

    /**
     * A POST with no body parameter that returns the whole ticket list in one model.
     */
    @POST("v1/ticket")
    Object getTicketList(Continuation<? super Response<TicketParentList>> continuation);

    /**
     * Names the responseModel MessageResponse in full, as the domain class of the same name is
     * imported.
     */
    @POST("v1/ticket/store")
    Object addTicket(
        @Body AddTicketRequestModel addTicketRequestModel,
        Continuation<? super Response<ir.norvizo.data.networking.responseModel.MessageResponse>> continuation
    );

    @GET("v1/ticket/{ticketId}/show")
    Object getTicket(
        @Path("ticketId") String ticketId,
        Continuation<? super Response<Ticket>> continuation
    );

    @GET("v1/latest-release-info")
    Object getLatestUpdateInfo(Continuation<? super Response<UpdateApplicationInfo>> continuation);

    @GET("admin/v1/setting/get/random_sound")
    Object getRandomSound(Continuation<? super Response<RandomNavaResponse>> continuation);

    /**
     * Downloads share one path: POST records a download, GET pages through them by type with int
     * page and limit always sent, and deletion goes through a separate form POST.
     */
    @POST("v1/user/downloads")
    Object saveDownloadedNava(@Body SaveDownloadedNava saveDownloadedNava, Continuation<? super Response<ResponseBody>> continuation);

    @GET("v1/user/downloads")
    Object getDownloads(@Query("type") String type, @Query("page") int page, @Query("limit") int limit, Continuation<? super Response<DownloadedNavaResponse>> continuation);

    /**
     * Each map entry becomes its own form field, so a map of two entries sends two fields and the
     * caller chooses the key names; Retrofit rejects a null key or value.
     */
    @FormUrlEncoded
    @POST("v1/user/downloads/delete")
    Object deleteDownloads(@FieldMap Map<String, String> ids, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The body is parsed straight into an Integer, so the reply must be a bare number the
     * converter can read.
     */
    @GET("setting/get/version")
    Object getAppVersion(Continuation<? super Response<Integer>> continuation);

    /**
     * Posts the Firebase messaging id as a form field; success is judged by the status code alone.
     */
    @FormUrlEncoded
    @POST("v1/user-firebase")
    Object saveFirebaseId(@Field("firebase_id") String firebaseId, Continuation<? super Response<Unit>> continuation);

    @POST("v1/view-count")
    Object increaseViewCount(@Body VideoIncreaseCountReqModel model, Continuation<? super Response<Unit>> continuation);
}
