/*
 * Wraps every remote call the app makes behind one lazily created singleton that holds five HTTP
 * service proxies. Each public method builds a request object, flattens it with getFieldMap, and
 * calls one proxy, chosen per method. It then passes the resulting Observable through toSubscribe,
 * which runs the call on the io scheduler and turns a failed ApiResponse into an ApiException.
 * toSubscribe hands only the payload to an HttpSubscriber wrapping the caller's OnResultCallBack,
 * on the Android main thread. getUpdateInfo is the one blocking call, and it returns its value
 * directly instead of using a callback.
 */
package com.evribex.evribex.manager;

import android.support.annotation.NonNull;
import android.util.Log;

import com.evribex.evribex.base.BaseRequest;
import com.evribex.evribex.data.ADResponse;
import com.evribex.evribex.data.AuthEntity;
import com.evribex.evribex.data.BlocEntity;
import com.evribex.evribex.data.ChartEntity;
import com.evribex.evribex.data.CodeEntity;
import com.evribex.evribex.data.CommTypeEntity;
import com.evribex.evribex.data.CommentEntity;
import com.evribex.evribex.data.DeepReadResponse;
import com.evribex.evribex.data.FavEntity;
import com.evribex.evribex.data.FavLikeStatus;
import com.evribex.evribex.data.GroupEntity;
import com.evribex.evribex.data.InfoEntity;
import com.evribex.evribex.data.KeyWordEntity;
import com.evribex.evribex.data.LifeEntity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.MediaEntity;
import com.evribex.evribex.data.MeidaNumEntity;
import com.evribex.evribex.data.MessageEntity;
import com.evribex.evribex.data.NewMsgEntity;
import com.evribex.evribex.data.ObjectResponse;
import com.evribex.evribex.data.OpinionEntity;
import com.evribex.evribex.data.OpinionMsgEntity;
import com.evribex.evribex.data.OverViewBean;
import com.evribex.evribex.data.ProjectEntity;
import com.evribex.evribex.data.ReadEntity;
import com.evribex.evribex.data.ReplyEntity;
import com.evribex.evribex.data.SearchIndexEntity;
import com.evribex.evribex.data.UnReadEntity;
import com.evribex.evribex.data.UpdateEntity;
import com.evribex.evribex.data.UserBloc;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.network.HttpManager;
import com.evribex.evribex.network.api.ApiResponse;
import com.evribex.evribex.network.api.ApiService;
import com.evribex.evribex.network.api.ApiV5;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.exception.ApiException;
import com.evribex.evribex.network.request.ADRequest;
import com.evribex.evribex.network.request.AddSurveyRequest;
import com.evribex.evribex.network.request.BlocRequest;
import com.evribex.evribex.network.request.BusinessCardRequest;
import com.evribex.evribex.network.request.CodeRequest;
import com.evribex.evribex.network.request.ConentRequest;
import com.evribex.evribex.network.request.DelCommentRequest;
import com.evribex.evribex.network.request.EditRequest;
import com.evribex.evribex.network.request.FavRequest;
import com.evribex.evribex.network.request.FilterRequest;
import com.evribex.evribex.network.request.ImgUploadRequest;
import com.evribex.evribex.network.request.IndustryRequest;
import com.evribex.evribex.network.request.InfoRequest;
import com.evribex.evribex.network.request.InputInfoRequest;
import com.evribex.evribex.network.request.KeyWordEditRequest;
import com.evribex.evribex.network.request.KeyWordRequest;
import com.evribex.evribex.network.request.LoginRequest;
import com.evribex.evribex.network.request.MediaRequest;
import com.evribex.evribex.network.request.MsgRequest;
import com.evribex.evribex.network.request.OpinionRequest;
import com.evribex.evribex.network.request.ProjecFilterRequest;
import com.evribex.evribex.network.request.PublishProjectRequest;
import com.evribex.evribex.network.request.PwdRequest;
import com.evribex.evribex.network.request.RegisterRequest;
import com.evribex.evribex.network.request.ReplyRequest;
import com.evribex.evribex.network.request.ResetPhoneRequest;
import com.evribex.evribex.network.request.SearchBloc;
import com.evribex.evribex.network.request.SearchRequest;
import com.evribex.evribex.network.request.SendCommRequest;
import com.evribex.evribex.network.request.ShowProjectRequest;
import com.evribex.evribex.network.request.StatusRequest;
import com.evribex.evribex.network.request.TypeRequest;
import com.evribex.evribex.network.request.UpdateRequest;
import com.evribex.evribex.network.request.WatchProjectRequest;
import com.evribex.evribex.network.subscriber.HttpSubscriber;
import com.evribex.evribex.utils.BitmapUtils;
import com.evribex.evribex.utils.StringUtils;
import com.evribex.evribex.utils.ToastUtils;

import ezy.boost.update.UpdateInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class NetManager {

    /**
     * Created on the first getInstance call and kept for the life of the process, so all five
     * proxies below are built exactly once.
     */
    private static NetManager mInstance;
    /**
     * Each proxy comes from a different HttpManager factory, and each request method names the one
     * it uses. Moving a call to another field changes which factory's proxy serves it, even when
     * the endpoint method has the same name (see getShareLink).
     */
    private final ApiService mApiService = HttpManager.create(ApiService.class);
    private final ApiService mApiServiceV2 = HttpManager.createV2(ApiService.class);
    private final ApiService mApiServiceV3 = HttpManager.createV3(ApiService.class);
    private final ApiService mApiServiceV4 = HttpManager.createV4(ApiService.class);
    /**
     * Typed as ApiV5 rather than ApiService, so only endpoint methods declared on ApiV5 can be
     * routed through this field.
     */
    private final ApiV5 mApiServiceV5 = HttpManager.createV5(ApiV5.class);

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from building a second NetManager and a second set of proxies.
     */
    public static NetManager getInstance() {
        if (mInstance == null) {
            synchronized (NetManager.class) {
                if (mInstance == null) {
                    mInstance = new NetManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private NetManager() {

    }

    /**
     * Only the default proxy is exposed; calls that need the numbered variants must go through the
     * methods of this class.
     */
    public ApiService getApiService() {
        return mApiService;
    }

    /**
     * onPreExecute runs synchronously on the caller's thread before the request is even built. The
     * outcome then arrives later on the main thread through the HttpSubscriber.
     */
    public void login(String phone, String pwd, OnResultCallBack<UserEntity> callBack) {
        callBack.onPreExecute();
        LoginRequest request = new LoginRequest(phone, pwd);
        // Every method passes the request object into its own getFieldMap to get the map of form
        // fields that the endpoint takes.
        toSubscribe(mApiService.login(request.getFieldMap(request)
        )).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Sends only the fields a plain BaseRequest carries, with nothing added.
     */
    public void logout(OnResultCallBack<String> resultCallBack) {
        resultCallBack.onPreExecute();
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiService.logout(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * Unlike login, this does not call onPreExecute. The caller supplies a fully built
     * LoginRequest.
     */
    public void forget(LoginRequest request, OnResultCallBack<UserEntity> resultCallBack) {
        toSubscribe(mApiService.forget(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * Sends a plain BaseRequest; the comment types arrive as a CommTypeEntity.
     */
    public void getCommType(OnResultCallBack<CommTypeEntity> resultCallBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiService.getCommType(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * The caller fills the EditRequest; the updated user comes back as a UserEntity.
     */
    public void editUserInfo(EditRequest request, OnResultCallBack<UserEntity> resultCallBack) {
        toSubscribe(mApiService.editUserInfo(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * Fetches the current user with no extra fields beyond those of BaseRequest.
     */
    public void getUserInfo(OnResultCallBack<UserEntity> resultCallBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiService.getUserInfo(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * Fire-and-forget: the inline callback has empty bodies, so both the success value and the
     * failure are dropped, and the caller gets no signal.
     */
    public void shareCount(FavRequest request) {
        toSubscribe(mApiServiceV2.shareCount(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(new OnResultCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onException() {
                    }
                }));
    }

    /**
     * Only thumb is set on the InputInfoRequest; every other field keeps its default.
     */
    public void inputInfo(String thumb, OnResultCallBack<UserEntity> resultCallBack) {
        InputInfoRequest request = new InputInfoRequest();
        request.thumb = thumb;
        toSubscribe(mApiService.inputUserInfo(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * The image path and the flattened field map are written to the error log before sending, so
     * both show up in logcat on every call.
     */
    public void businessCardUpdate(String thumb, OnResultCallBack<String> resultCallBack) {
        BusinessCardRequest request = new BusinessCardRequest();
        request.img = thumb;
        Log.e("imagePath", thumb);
        Log.e("request", request.getFieldMap(request).toString());
        toSubscribe(mApiServiceV4.businessCardUpdate(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * The bitmap is read and encoded into a string here, on the caller's thread, before
     * onPreExecute and before any scheduler switch. A large image therefore delays the caller, not
     * the io thread.
     */
    public void uploadImg(String path, OnResultCallBack<String> resultCallBack) {
        ImgUploadRequest request = new ImgUploadRequest();
        String imgStr = BitmapUtils.bitmapToString(path);
        // The extension and the encoded file go out together; both are derived from the same path.
        request.ext = StringUtils.getFileExt(path);
        request.file = imgStr;
        resultCallBack.onPreExecute();
        Log.e("imagePath", path);
        toSubscribe(mApiService.uploadImg(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * Fixed variant of sendCode with isreg set to 1 and a hard-coded template id, so callers
     * choose only the phone.
     */
    public void sendRegisterCode(String phone, OnResultCallBack<CodeEntity> resultCallBack) {
        resultCallBack.onPreExecute();
        CodeRequest request = new CodeRequest(phone);
        request.isreg = 1;
        request.smstpl = "SMS_76590192";
        toSubscribe(mApiService.sendCode(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * General form: the caller picks both the SMS template (model) and the isreg value (check),
     * which the other two code senders fix.
     */
    public void sendCode(String phone,String model,int check, OnResultCallBack<CodeEntity> resultCallBack) {
        resultCallBack.onPreExecute();
        CodeRequest request = new CodeRequest(phone);
        request.smstpl = model;
        request.isreg = check;
        toSubscribe(mApiService.sendCode(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * Same as sendCode, but isreg is pinned to 2.
     */
    public void sendForgetCode(String phone,String model, OnResultCallBack<CodeEntity> resultCallBack) {
        resultCallBack.onPreExecute();
        CodeRequest request = new CodeRequest(phone);
        request.smstpl = model;
        request.isreg = 2;
        toSubscribe(mApiService.sendCode(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * Builds the LoginRequest with the no-argument constructor and sets only the phone, so no
     * password field is filled. There is no onPreExecute call.
     */
    public void auth(String phone, OnResultCallBack<AuthEntity> resultCallBack) {
        LoginRequest request = new LoginRequest();
        request.phone = phone;
        toSubscribe(mApiService.auth(request.getFieldMap(request))).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * Passes showToast = true, so on success the server's msg is shown as a toast before the
     * UserEntity reaches the callback.
     */
    public void register(RegisterRequest request, OnResultCallBack<UserEntity> resultCallBack) {
        resultCallBack.onPreExecute();
        toSubscribe(mApiServiceV3.register(request.getFieldMap(request)), true).subscribe(
                new HttpSubscriber<>(resultCallBack));
    }

    /**
     * Also toasts the server message on success. onPreExecute fires after the PwdRequest is built
     * but before subscribing.
     */
    public void resetPwd(String pwd, String newPwd, OnResultCallBack<String> resultCallBack) {
        PwdRequest request = new PwdRequest(pwd, newPwd);
        resultCallBack.onPreExecute();
        toSubscribe(mApiService.resetPwd(request.getFieldMap(request)),
                true).subscribe(new HttpSubscriber<>(resultCallBack));
    }

    /**
     * Only the old and new phone go through the constructor; both verification codes are set as
     * fields afterwards. A success message is toasted.
     */
    public void resetPhone(String oldPhone, String newPhone, String oldCode, String code,
                           OnResultCallBack<String> resultCallBack) {
        ResetPhoneRequest request = new ResetPhoneRequest(oldPhone, newPhone);
        request.old_code = oldCode;
        request.code = code;
        resultCallBack.onPreExecute();
        toSubscribe(mApiService.resetPhone(request.getFieldMap(request)),
                true).subscribe(new HttpSubscriber<>(resultCallBack));
    }

    /**
     * lastId is the paging cursor sent as lastid. Which value starts the first page is decided by
     * the caller and the server.
     */
    public void getMsgToMe(int lastId, OnResultCallBack<ListEntity<MessageEntity>> callBack) {
        BaseRequest request = new BaseRequest();
        request.lastid = lastId;
        toSubscribe(mApiService.getMsgToMe(request.getFieldMap(request)))
                .subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The caller builds the MsgRequest, so the paging and thread fields are whatever it set.
     */
    public void getMsgDetail(MsgRequest request, OnResultCallBack<ListEntity<MessageEntity>> callBack) {
        toSubscribe(mApiService.getMsgDetail(request.getFieldMap(request)))
                .subscribe(new HttpSubscriber<>(callBack));
    }


    /**
     * Only mid is set on a fresh MsgRequest, identifying the message to delete.
     */
    public void delMsg(int mid, OnResultCallBack<String> callBack) {
        callBack.onPreExecute();
        MsgRequest request = new MsgRequest();
        request.mid = mid;
        toSubscribe(mApiService.delMsg(request.getFieldMap(request)))
                .subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Served by the ApiV5 proxy with a plain BaseRequest.
     */
    public void getTodayOverView(OnResultCallBack<OverViewBean> callBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiServiceV5.getTodayOverView(request.getFieldMap(request)))
                .subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * @param cateId   type id
     * @param index    page
     */
    public void getInfoList(int cateId, int index, OnResultCallBack<ListEntity<InfoEntity>> callBack) {
        // cateId is sent as type_id and index as page; InfoRequest carries no other filter.
        InfoRequest request = new InfoRequest();
        request.type_id = cateId;
        request.page = index;
        toSubscribe(mApiService.getInfoList(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Pages by lastid cursor rather than page number, and returns the wrapper DeepReadResponse
     * instead of a ListEntity.
     */
    public void getReadList(int lastid, OnResultCallBack<DeepReadResponse> callBack) {
        BaseRequest request = new BaseRequest();
        request.lastid = lastid;
        toSubscribe(mApiServiceV2.getDeepReadList(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * type, id and page are sent together; the same type/id pair also keys getChartData, which
     * takes no page.
     */
    public void getOpinionList(int type, int id, int page, OnResultCallBack<ListEntity<OpinionEntity>> callBack) {
        TypeRequest request = new TypeRequest();
        request.page = page;
        request.type = type;
        request.id = id;
        toSubscribe(mApiServiceV5.getOpinionList(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Same TypeRequest shape as getOpinionList minus page, so the chart is not paginated.
     */
    public void getChartData(int type, int id, OnResultCallBack<List<ChartEntity>> callBack) {
        TypeRequest request = new TypeRequest();
        request.type = type;
        request.id = id;
        toSubscribe(mApiServiceV5.getChart(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Takes no callback and returns nothing; the caller cannot learn whether the click was
     * recorded.
     */
    public void clickOpinion(int id) {
        OpinionRequest request = new OpinionRequest();
        request.id = id;
        toSubscribe(mApiService.clickOpinion(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(null));
    }

    /**
     * The feedback text goes through the ConentRequest constructor; onPreExecute fires after the
     * request is built.
     */
    public void feedBack(String conent, OnResultCallBack<String> callBack) {
        ConentRequest request = new ConentRequest(conent);
        callBack.onPreExecute();
        toSubscribe(mApiService.addFeedBack(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Sets only keyword, leaving page and type at their defaults, unlike the typed searches below.
     */
    public void search(String keyWord, OnResultCallBack<SearchIndexEntity> callBack) {
        SearchRequest request = new SearchRequest();
        request.keyword = keyWord;
        toSubscribe(mApiServiceV5.search(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The keyword is sent under blocname through a SearchBloc request, not a SearchRequest.
     */
    public void searchBloc(String keyWord, OnResultCallBack<List<BlocEntity>> callBack) {
        SearchBloc request = new SearchBloc();
        request.blocname = keyWord;
        toSubscribe(mApiServiceV5.searchBlock(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The three typed searches differ in the type value (0 here, 1 for info, 2 for read) as well
     * as the endpoint method, so changing one without the other can mismatch them.
     */
    public void searchOpinion(String keyWord, int page, OnResultCallBack<ListEntity<OpinionEntity>> callBack) {
        SearchRequest request = new SearchRequest();
        request.keyword = keyWord;
        request.page = page;
        request.type = 0;
        toSubscribe(mApiServiceV5.searchOpinion(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * type 1 with page paging; results are InfoEntity items.
     */
    public void searchInfo(String keyWord, int page, OnResultCallBack<ListEntity<InfoEntity>> callBack) {
        SearchRequest request = new SearchRequest();
        request.keyword = keyWord;
        request.page = page;
        request.type = 1;
        toSubscribe(mApiServiceV5.searchInfo(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * type 2 with page paging; results are ReadEntity items.
     */
    public void searchRead(String keyWord, int page, OnResultCallBack<ListEntity<ReadEntity>> callBack) {
        SearchRequest request = new SearchRequest();
        request.keyword = keyWord;
        request.page = page;
        request.type = 2;
        toSubscribe(mApiServiceV5.searchRead(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Writes page into the caller's FilterRequest, so a request reused for the next page is
     * changed in place.
     */
    public void filtrateInfo(FilterRequest request, int page, OnResultCallBack<ListEntity<InfoEntity>> callBack) {
        request.page = page;
        toSubscribe(mApiServiceV3.filtrateInfo(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Replies to the user, paged by lastid cursor.
     */
    public void getReplyList(int lastId, OnResultCallBack<ListEntity<ReplyEntity>> callBack) {
        BaseRequest request = new BaseRequest();
        request.lastid = lastId;
        toSubscribe(mApiService.getMyReplyList(request.getFieldMap(request)))
                .subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * id goes through the ReplyRequest constructor and lastId pages through the comments of that
     * item.
     */
    public void getCommentList(int id, int lastId, OnResultCallBack<ListEntity<CommentEntity>> callBack) {
        ReplyRequest request = new ReplyRequest(id);
        request.lastid = lastId;
        toSubscribe(mApiService.getCommentList(request.getFieldMap(request)))
                .subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * id is sent as interpretation_id and touid names the user being replied to; the created
     * comment comes back.
     */
    public void addComment(int id, int touid, String content, OnResultCallBack<CommentEntity> callBack) {
        SendCommRequest request = new SendCommRequest();
        request.interpretation_id = id;
        request.touid = touid;
        request.content = content;
        toSubscribe(mApiService.addComment(request.getFieldMap(request)))
                .subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The comment id goes through the DelCommentRequest constructor.
     */
    public void delComment(int id, OnResultCallBack<String> callBack) {
        DelCommentRequest request = new DelCommentRequest(id);
        toSubscribe(mApiService.delComment(request.getFieldMap(request)))
                .subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Reuses SendCommRequest but leaves interpretation_id unset, which separates a direct message
     * from a comment (see addComment).
     */
    public void addMessage(int touid, String content, OnResultCallBack<MessageEntity> callBack) {
        SendCommRequest request = new SendCommRequest();
        request.touid = touid;
        request.content = content;
        toSubscribe(mApiService.addMsg(request.getFieldMap(request)))
                .subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Routed through the V3 proxy; getShareLink calls the same endpoint method through the default
     * one.
     */
    public void getGroupList(OnResultCallBack<List<GroupEntity>> callBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiServiceV3.getGroupList(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Calls the same getGroupList endpoint method as getGroupList above, but through mApiService
     * instead of mApiServiceV3.
     */
    public void getShareLink(OnResultCallBack<List<GroupEntity>> callBack) {
        // Returns the same List<GroupEntity> type as getGroupList.
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiService.getGroupList(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The no-argument overload uses the V3 proxy and sends no uid.
     */
    public void getMsgNew(OnResultCallBack<NewMsgEntity> callBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiServiceV3.getNewMsg(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Served by the V4 proxy; no request fields are set.
     */
    public void getMeidaNum(OnResultCallBack<MeidaNumEntity> callBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiServiceV4.getMediaNum(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }


    /**
     * This overload sets uid and goes through the default proxy instead of V3, so the two
     * overloads reach different factories' proxies.
     */
    public void getMsgNew(int uid, OnResultCallBack<NewMsgEntity> callBack) {
        BaseRequest request = new BaseRequest();
        request.uid = uid;
        toSubscribe(mApiService.getNewMsg(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * addLike, addFav and getFavLikeStatus build the same FavRequest from art_id and type and all
     * return a FavLikeStatus, so a like or favourite call yields the new state directly.
     */
    public void addLike(int id, int type, OnResultCallBack<FavLikeStatus> callBack) {
        FavRequest request = new FavRequest();
        request.art_id = id;
        request.type = type;
        toSubscribe(mApiService.addLike(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Same request shape as addLike, sent to the favourite endpoint.
     */
    public void addFav(int id, int type, OnResultCallBack<FavLikeStatus> callBack) {
        FavRequest request = new FavRequest();
        request.art_id = id;
        request.type = type;
        toSubscribe(mApiService.addFav(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The id argument is used as the lastid paging cursor, not as an item id.
     */
    public void getMyFav(int id, OnResultCallBack<ListEntity<FavEntity>> callBack) {
        BaseRequest request = new BaseRequest();
        request.lastid = id;
        toSubscribe(mApiService.getFav(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Same cursor rule as getMyFav: id is sent as lastid.
     */
    public void getMyLike(int id, OnResultCallBack<ListEntity<FavEntity>> callBack) {
        BaseRequest request = new BaseRequest();
        request.lastid = id;
        toSubscribe(mApiService.getMyLike(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Reads the state without changing it; the request shape matches addLike and addFav.
     */
    public void getFavLikeStatus(int id, int type, OnResultCallBack<FavLikeStatus> callBack) {
        FavRequest request = new FavRequest();
        request.art_id = id;
        request.type = type;
        toSubscribe(mApiService.getFavLikeStatus(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * status is sent with touid and the new value comes back as an Integer; the server message is
     * toasted on success.
     */
    public void setDisturbStatus(int touid, int status, OnResultCallBack<Integer> callBack) {
        StatusRequest request = new StatusRequest();
        request.touid = touid;
        request.status = status;
        toSubscribe(mApiService.setDisturbStatus(request.getFieldMap(request)), true).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The bloc id goes under userbloc_id on a KeyWordRequest, the same request type the keyword
     * methods use.
     */
    public void getMediaList(int id, OnResultCallBack<List<MediaEntity>> callBack) {
        KeyWordRequest request = new KeyWordRequest();
        request.userbloc_id = id;
        toSubscribe(mApiServiceV5.getMediaList(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Uses a plain BaseRequest and returns the same MediaEntity list type as getMediaList.
     */
    public void getIndustryList(OnResultCallBack<List<MediaEntity>> callBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiServiceV5.getIndustyList(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * A single opinion fetched by id through the V2 proxy.
     */
    public void getOptionListDetail(int id,OnResultCallBack<OpinionEntity> callBack){
        OpinionRequest request = new OpinionRequest();
        request.id=id;
        toSubscribe(mApiServiceV2.getOptionListDetail(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Sends only the base fields and returns the unread summary for the main screen.
     */
    public void getUnread(OnResultCallBack<UnReadEntity> callBack){
        BaseRequest request =new BaseRequest();
        toSubscribe(mApiServiceV5.getMainUnread(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Returns a list of unread opinion messages rather than counts.
     */
    public  void getOpinonUnread(OnResultCallBack<List<OpinionMsgEntity>> callBack){
        BaseRequest request =new BaseRequest();
        toSubscribe(mApiServiceV5.getOpinionUnRead(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * media is passed through as one string in media_ids; how multiple ids are joined is up to the
     * caller.
     */
    public void setMediaList(int id, String media, OnResultCallBack<ObjectResponse> callBack) {
        MediaRequest request = new MediaRequest();
        request.media_ids = media;
        request.userbloc_id = id;
        toSubscribe(mApiServiceV5.setMedia(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The industry ids are sent as one string, like media_ids in setMediaList.
     */
    public void setIndustry(String id, OnResultCallBack<ObjectResponse> callBack) {
        IndustryRequest request = new IndustryRequest();
        request.industry_ids = id;
        toSubscribe(mApiServiceV5.setIndustry(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Keywords belonging to the bloc given by blocId, sent as userbloc_id.
     */
    public void getKeyWordList(int blocId, OnResultCallBack<List<KeyWordEntity>> callBack) {
        KeyWordRequest request = new KeyWordRequest();
        request.userbloc_id = blocId;
        toSubscribe(mApiServiceV5.getKeyWordList(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Deletes by kid through the V3 proxy, while addKeyword and getKeyWordList use V5.
     */
    public void delKeyWord(int kid, OnResultCallBack<String> callBack) {
        KeyWordEditRequest request = new KeyWordEditRequest();
        request.kid = kid;
        toSubscribe(mApiServiceV3.delKeyword(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * typeID and code are sent for the server to compare against; the decision arrives as an
     * UpdateEntity.
     */
    public void getUpdate(int typeID, int code, OnResultCallBack<UpdateEntity> callBack) {
        UpdateRequest request = new UpdateRequest();
        request.type_id = typeID;
        request.code = code;
        toSubscribe(mApiService.getUpdate(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Sets both keyword and userbloc_id, then logs the flattened map before sending.
     */
    public void addKeyword(int id, String word, OnResultCallBack<ObjectResponse> callBack) {
        KeyWordRequest request = new KeyWordRequest();
        request.keyword = word;
        request.userbloc_id = id;
        Log.e("addKeyWord", request.getFieldMap(request).toString());
        toSubscribe(mApiServiceV5.addKeyword(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * A success message is toasted; only userbloc_id is sent.
     */
    public void delBloc(int id, OnResultCallBack<ObjectResponse> callBack) {
        KeyWordRequest request = new KeyWordRequest();
        request.userbloc_id = id;
        toSubscribe(mApiServiceV5.delBloc(request.getFieldMap(request)), true).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Sets userindustry_id, not the industry_ids field that setIndustry uses.
     */
    public void delIndustry(int id, OnResultCallBack<ObjectResponse> callBack) {
        IndustryRequest request = new IndustryRequest();
        request.userindustry_id = id;
        toSubscribe(mApiServiceV5.delIndustry(request.getFieldMap(request)), true).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Page-numbered, unlike the lastid-cursor lists above.
     */
    public void getProjectList(int page, OnResultCallBack<ListEntity<ProjectEntity>> callBack) {
        BaseRequest request = new BaseRequest();
        request.page = page;
        toSubscribe(mApiServiceV2.projectList(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Same paging as getProjectList, sent to the followed-projects endpoint.
     */
    public void getProjectFollowList(int page, OnResultCallBack<ListEntity<ProjectEntity>> callBack) {
        BaseRequest request = new BaseRequest();
        request.page = page;
        toSubscribe(mApiServiceV2.projectfollow(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * onPreExecute fires before subscribing; the caller builds the whole PublishProjectRequest.
     */
    public void publishProject(PublishProjectRequest request, OnResultCallBack<ProjectEntity> callBack) {
        callBack.onPreExecute();
        toSubscribe(mApiServiceV2.addProject(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The project id is sent as pid.
     */
    public void showProject(int pid, OnResultCallBack<ProjectEntity> callBack) {
        ShowProjectRequest request = new ShowProjectRequest();
        request.pid = pid;
        toSubscribe(mApiServiceV2.showProject(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * No onPreExecute, but the success message is toasted.
     */
    public void addSurvey(AddSurveyRequest request, OnResultCallBack<String> callBack) {
        toSubscribe(mApiServiceV4.addSurvey(request.getFieldMap(request)), true).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The same project id that showProject calls pid is sent here as project_id.
     */
    public void watchProject(int pid, OnResultCallBack<String> callBack) {
        WatchProjectRequest request = new WatchProjectRequest();
        request.project_id = pid;
        toSubscribe(mApiServiceV2.watchProject(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Page-numbered list through the V3 proxy.
     */
    public void getLifeList(int page, OnResultCallBack<ListEntity<LifeEntity>> callBack) {
        BaseRequest request = new BaseRequest();
        request.page = page;
        toSubscribe(mApiServiceV3.getLife(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * type is never set here, so it keeps the SearchRequest default, unlike the typed searches.
     */
    public void searchProject(String keyword, int page, OnResultCallBack<ListEntity<ProjectEntity>> callBack) {
        SearchRequest request = new SearchRequest();
        request.keyword = keyword;
        request.page = page;
        toSubscribe(mApiServiceV2.searchProject(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * The caller sets every filter and the page; this method adds nothing.
     */
    public void filterProject(ProjecFilterRequest request, OnResultCallBack<ListEntity<ProjectEntity>> callBack) {
        toSubscribe(mApiServiceV3.filterProject(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Sends only the base fields; the result is a single UserBloc.
     */
    public void getUserBloc(OnResultCallBack<UserBloc> callBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiServiceV5.getUserBloc(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * blocId and type go on a BlocRequest; a success message is toasted.
     */
    public void addBloc(int blocId, int type, OnResultCallBack<ObjectResponse> callBack) {
        BlocRequest request = new BlocRequest();
        request.bloc_id = blocId;
        request.type = type;
        toSubscribe(mApiServiceV5.addbloc(request.getFieldMap(request)), true).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * ADRequest is sent as built, with no fields set here.
     */
    public void getAD(OnResultCallBack<ADResponse> callBack) {
        ADRequest request = new ADRequest();
        toSubscribe(mApiServiceV5.getAD(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Passing false explicitly is the same as the one-argument toSubscribe.
     */
    public void lastreguser(OnResultCallBack<ListEntity<UserEntity>> callBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiServiceV5.lastreguser(request.getFieldMap(request)),false).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Sent to the endpoint method named lastreguserknown, not lastreguser.
     */
    public void clearlastreguser(OnResultCallBack<List<ObjectResponse>> callBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiServiceV5.lastreguserknown(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Same shape as clearlastreguser, using a plain BaseRequest.
     */
    public void welcomeknown(OnResultCallBack<List<ObjectResponse>> callBack) {
        BaseRequest request = new BaseRequest();
        toSubscribe(mApiServiceV5.welcomeknown(request.getFieldMap(request))).subscribe(new HttpSubscriber<>(callBack));
    }

    /**
     * Runs synchronously with execute on the calling thread, with no scheduler switch. An
     * IOException from the transport propagates to the caller.
     */
    public UpdateInfo getUpdateInfo() throws IOException{
        BaseRequest request=new BaseRequest();
        Response<ApiResponse<UpdateInfo>> response = mApiServiceV5.getUpdateInfo(request.getFieldMap(request)).execute();
        ApiResponse<UpdateInfo> body = response.body();
        // A missing body gives null. A body with isSuccess false gives an empty UpdateInfo instead
        // of an exception. A successful body gives its result field, so callers must handle all
        // three cases.
        if(body!=null){
            return body.isSuccess()?body.result:new UpdateInfo();
        }
        return null;
    }

    /**
     * The default path, which shows no toast.
     */
    private <T> Observable<T> toSubscribe(Observable<ApiResponse<T>> o) {
        return toSubscribe(o, false);
    }

    /**
     * subscribeOn moves the network call to the io scheduler. The map step also runs there, before
     * observeOn switches delivery to the main thread, so callbacks only ever see the unwrapped
     * payload on the main thread.
     */
    private <T> Observable<T> toSubscribe(Observable<ApiResponse<T>> o, final boolean showToast) {
        return o.subscribeOn(Schedulers.io())
                .map(new Function<ApiResponse<T>, T>() {
                    @Override
                    public T apply(@NonNull ApiResponse<T> response) throws Exception {
                        // A failed response becomes an ApiException carrying the server code and
                        // msg, which reaches the subscriber as an error instead of a value.
                        if (!response.isSuccess()) {
                            throw new ApiException(response.code, response.msg);
                        } else if (showToast) {
                            // Only successful responses can be toasted; failures go to the error
                            // path without this toast.
                            ToastUtils.showToast(response.msg);
                        }
                        // Under RxJava 2, a null return from map is signalled as a
                        // NullPointerException error, so a successful response with no result ends
                        // in onError, not onSuccess.
                        return response.result;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
