/*
 * Declares a second group of Retrofit server calls, built the same way as ApiService. Each one is
 * a form-encoded POST whose fields come from the caller's map. The reply is read as an
 * ApiResponse, whose server status code is checked with isSuccess. Nearly every call returns an
 * RxJava Observable that sends its request on subscription. getUpdateInfo instead returns a plain
 * Retrofit Call, which the caller has to run itself. The reply type is fixed per method rather
 * than per path, so several methods can share one path.
 */
package com.evribex.evribex.network.api;

import com.evribex.evribex.data.ADResponse;
import com.evribex.evribex.data.BlocEntity;
import com.evribex.evribex.data.ChartEntity;
import com.evribex.evribex.data.InfoEntity;
import com.evribex.evribex.data.KeyWordEntity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.MediaEntity;
import com.evribex.evribex.data.ObjectResponse;
import com.evribex.evribex.data.OpinionEntity;
import com.evribex.evribex.data.OpinionMsgEntity;
import com.evribex.evribex.data.OverViewBean;
import com.evribex.evribex.data.ReadEntity;
import com.evribex.evribex.data.SearchIndexEntity;
import com.evribex.evribex.data.UnReadEntity;
import com.evribex.evribex.data.UserBloc;
import com.evribex.evribex.data.UserEntity;

import ezy.boost.update.UpdateInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiV5 {

    @POST("index/index")
    @FormUrlEncoded
    Observable<ApiResponse<OverViewBean>> getTodayOverView(@FieldMap Map<String, String> params);

    @POST("public_opinion/unread")
    @FormUrlEncoded
    Observable<ApiResponse<UnReadEntity>> getMainUnread(@FieldMap Map<String, String> params);

    @POST("public_opinion/gethead")
    @FormUrlEncoded
    Observable<ApiResponse<List<OpinionMsgEntity>>> getOpinionUnRead(@FieldMap Map<String, String> params);

    @POST("public_opinion/list")
    @FormUrlEncoded
    Observable<ApiResponse<ListEntity<OpinionEntity>>> getOpinionList(@FieldMap Map<String, String> params);

    @POST("public_opinion/statis")
    @FormUrlEncoded
    Observable<ApiResponse<List<ChartEntity>>> getChart(@FieldMap Map<String, String> params);

    @POST("search/index")
    @FormUrlEncoded
    Observable<ApiResponse<SearchIndexEntity>> search(@FieldMap Map<String, String> params);

    /**
     * searchInfo, searchRead and searchOpinion all post to search/one. Gson parses the same reply
     * into whichever element type the chosen method declares. The caller must therefore pick the
     * method that matches the kind of result its params ask for, or the list fields will not map.
     */
    @POST("search/one")
    @FormUrlEncoded
    Observable<ApiResponse<ListEntity<InfoEntity>>> searchInfo(@FieldMap Map<String, String> params);

    @POST("search/one")
    @FormUrlEncoded
    Observable<ApiResponse<ListEntity<ReadEntity>>> searchRead(@FieldMap Map<String, String> params);

    @POST("search/one")
    @FormUrlEncoded
    Observable<ApiResponse<ListEntity<OpinionEntity>>> searchOpinion(@FieldMap Map<String, String> params);

    @POST("userbloc/index")
    @FormUrlEncoded
    Observable<ApiResponse<UserBloc>> getUserBloc(@FieldMap Map<String, String> params);

    /**
     * Add, delete and set calls here return ObjectResponse as a general reply object rather than a
     * list.
     */
    @POST("userbloc/addbloc")
    @FormUrlEncoded
    Observable<ApiResponse<ObjectResponse>> addbloc(@FieldMap Map<String, String> params);

    @POST("userbloc/delbloc")
    @FormUrlEncoded
    Observable<ApiResponse<ObjectResponse>> delBloc(@FieldMap Map<String, String> params);

    @POST("userbloc/getmedia")
    @FormUrlEncoded
    Observable<ApiResponse<List<MediaEntity>>> getMediaList(@FieldMap Map<String, String> params);

    @POST("userbloc/setkeyword")
    @FormUrlEncoded
    Observable<ApiResponse<ObjectResponse>> addKeyword(@FieldMap Map<String, String> params);

    @POST("userbloc/getkeyword")
    @FormUrlEncoded
    Observable<ApiResponse<List<KeyWordEntity>>> getKeyWordList(@FieldMap Map<String, String> params);

    @POST("bloc/search")
    @FormUrlEncoded
    Observable<ApiResponse<List<BlocEntity>>> searchBlock(@FieldMap Map<String, String> params);

    @POST("userbloc/setmedia")
    @FormUrlEncoded
    Observable<ApiResponse<ObjectResponse>> setMedia(@FieldMap Map<String, String> params);

    @POST("clientset/oscreen")
    @FormUrlEncoded
    Observable<ApiResponse<ADResponse>> getAD(@FieldMap Map<String, String> params);

    /**
     * A Call runs only when the caller invokes execute(), which blocks the current thread, or
     * enqueue(), which calls back later. A Call object can be run only once, so clone() it to
     * repeat the request.
     */
    @POST("clientset/updateinfo")
    @FormUrlEncoded
    Call<ApiResponse<UpdateInfo>> getUpdateInfo(@FieldMap Map<String, String> params);

    @POST("user/lastreguser")
    @FormUrlEncoded
    Observable<ApiResponse<ListEntity<UserEntity>>> lastreguser(@FieldMap Map<String, String> params);

    /**
     * These two calls return a list of generic ObjectResponse items, not a paged ListEntity as
     * lastreguser does.
     */
    @POST("user/lastreguserknown")
    @FormUrlEncoded
    Observable<ApiResponse<List<ObjectResponse>>> lastreguserknown(@FieldMap Map<String, String> params);

    @POST("user/welcomeknown")
    @FormUrlEncoded
    Observable<ApiResponse<List<ObjectResponse>>> welcomeknown(@FieldMap Map<String, String> params);

    @POST("userindustry/setindustry")
    @FormUrlEncoded
    Observable<ApiResponse<ObjectResponse>> setIndustry(@FieldMap Map<String, String> params);

    @POST("userindustry/getindustry")
    @FormUrlEncoded
    Observable<ApiResponse<List<MediaEntity>>> getIndustyList(@FieldMap Map<String, String> params);

    @POST("userindustry/delindustry")
    @FormUrlEncoded
    Observable<ApiResponse<ObjectResponse>> delIndustry(@FieldMap Map<String, String> params);
}
