/*
 * Declares the app's main set of server calls as a Retrofit interface. Retrofit turns each method
 * into a form-encoded POST, with every entry of the given map sent as one form field, to a path
 * resolved against the base URL of whichever Retrofit instance builds it. Each call returns an
 * RxJava Observable that sends the request when subscribed. It emits one ApiResponse, whose result
 * Gson fills as the declared type. The server's own status travels inside that body, so a reply
 * that arrives without an HTTP error still needs isSuccess checked before result is read.
 */
package com.evribex.evribex.network.api;

import com.evribex.evribex.data.AuthEntity;
import com.evribex.evribex.data.CodeEntity;
import com.evribex.evribex.data.CommTypeEntity;
import com.evribex.evribex.data.CommentEntity;
import com.evribex.evribex.data.DeepReadResponse;
import com.evribex.evribex.data.FavEntity;
import com.evribex.evribex.data.FavLikeStatus;
import com.evribex.evribex.data.GroupEntity;
import com.evribex.evribex.data.InfoEntity;
import com.evribex.evribex.data.LifeEntity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.MeidaNumEntity;
import com.evribex.evribex.data.MessageEntity;
import com.evribex.evribex.data.NewMsgEntity;
import com.evribex.evribex.data.OpinionEntity;
import com.evribex.evribex.data.ProjectEntity;
import com.evribex.evribex.data.ReplyEntity;
import com.evribex.evribex.data.UpdateEntity;
import com.evribex.evribex.data.UserEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * 获取验证码
     *
     * @param params uuid:string type:int
     */
    @FormUrlEncoded
    @POST("common/code")
    Observable<ApiResponse<CodeEntity>> sendCode(@FieldMap Map<String, String> params);

    /**
     * 获取轮播
     *
     * @param params uuid:string
     */
    @FormUrlEncoded
    @POST("rotation/life")
    Observable<ApiResponse<ListEntity<LifeEntity>>> getLife(@FieldMap Map<String, String> params);

    /**
     * 头脑风暴/分组留言
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("message/show")
    Observable<ApiResponse<ListEntity<MessageEntity>>> getMsgDetail(@FieldMap Map<String, String> params);

    /**
     * 新头脑风暴/分组留言
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("message/showmore")
    Observable<ApiResponse<ListEntity<MessageEntity>>> getMoreMsg(@FieldMap Map<String, String> params);

    /**
     * 新头脑风暴/留言
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("message/tome")
    Observable<ApiResponse<ListEntity<MessageEntity>>> getMsgToMe(@FieldMap Map<String, String> params);

    /**
     * 头脑风暴/分组留言
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("group/index")
    Observable<ApiResponse<List<GroupEntity>>> getGroupList(@FieldMap Map<String, String> params);

    /**
     * 获取版本更新
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("update/index")
    Observable<ApiResponse<UpdateEntity>> getUpdate(@FieldMap Map<String, String> params);

    /**
     * 重设手机号
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("user/phone")
    Observable<ApiResponse<String>> resetPhone(@FieldMap Map<String, String> params);

    /**
     * 登出
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<ApiResponse<String>> logout(@FieldMap Map<String, String> params);

    /**
     * 意见反馈
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("feedbock/add")
    Observable<ApiResponse<String>> addFeedBack(@FieldMap Map<String, String> params);

    /**
     * 新消息提醒取消/开始
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("group/disturb")
    Observable<ApiResponse<Integer>> setDisturbStatus(@FieldMap Map<String, String> params);

    /**
     * 收藏 取消收藏
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("collect/collect")
    Observable<ApiResponse<FavLikeStatus>> addFav(@FieldMap Map<String, String> params);

    /**
     * 点赞，取消点赞
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("like/like")
    Observable<ApiResponse<FavLikeStatus>> addLike(@FieldMap Map<String, String> params);

    /**
     * 点赞列表，收藏列表，评论列表，我的的评论
     *
     * @param params type = 0 收藏 1点赞 2 评论信息通知 3我的回复
     */
    @FormUrlEncoded
    @POST("collect/index")
    Observable<ApiResponse<ListEntity<FavEntity>>> getFav(@FieldMap Map<String, String> params);

    /**
     * 我的点赞列表
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("like/index")
    Observable<ApiResponse<ListEntity<FavEntity>>> getMyLike(@FieldMap Map<String, String> params);

    /**
     * 点赞收藏批量请求
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("collect/status")
    Observable<ApiResponse<FavLikeStatus>> getFavLikeStatus(@FieldMap Map<String, String> params);

    /**
     * 获取用户信息
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("user/info")
    Observable<ApiResponse<UserEntity>> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * 修改用户信息
     *
     * @param params gender（性别，1男2女） name(姓名) age(年龄) company(公司名称) job(职位) industry（行业）
     */
    @FormUrlEncoded
    @POST("user/edit")
    Observable<ApiResponse<UserEntity>> editUserInfo(@FieldMap Map<String, String> params);

    /**
     * 身份认证
     *
     * @param params businessCard name industry
     */
    @FormUrlEncoded
    @POST("user/auth")
    Observable<ApiResponse<AuthEntity>> auth(@FieldMap Map<String, String> params);

    /**
     * 注册
     *
     * @param params uuid（保证唯一） code(验证码) password(密码)
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<ApiResponse<UserEntity>> register(@FieldMap Map<String, String> params);

    /**
     * 注册第二步
     *
     * @param params gender（性别，1男2女） name(姓名) age(年龄) company(公司名称) job(职位) industry（行业）
     */
    @FormUrlEncoded
    @POST("user/registernext")
    Observable<ApiResponse<UserEntity>> inputUserInfo(@FieldMap Map<String, String> params);

    /**
     * 登陆
     *
     * @param params uuid（保证唯一） password(密码)
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<ApiResponse<UserEntity>> login(@FieldMap Map<String, String> params);


    /**
     * 一二级 情报列表
     *
     * @param params information_id（用于判断一二级）name 查询文件  access_id  3_false 上午/下午
     */
    @FormUrlEncoded
    @POST("information/list")
    Observable<ApiResponse<ListEntity<InfoEntity>>> getInfoList(@FieldMap Map<String, String> params);

    /**
     * 筛选
     */
    @FormUrlEncoded
    @POST("search/select")
    Observable<ApiResponse<ListEntity<InfoEntity>>> filtrateInfo(@FieldMap Map<String, String> params);

    /**
     * 忘记密码第一步
     *
     * @param params uuid（保证唯一） code(验证码)
     */
    @POST("user/forget")
    @FormUrlEncoded
    Observable<ApiResponse<UserEntity>> forget(@FieldMap Map<String, String> params);

    /**
     * 重设密码
     *
     * @param params uuid（保证唯一） oldPassword newPassword
     */
    @FormUrlEncoded
    @POST("user/pwd")
    Observable<ApiResponse<String>> resetPwd(@FieldMap Map<String, String> params);

    /**
     * 情报留言列表
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("interpretation_message/interpretation")
    Observable<ApiResponse<ListEntity<CommentEntity>>> getCommentList(@FieldMap Map<String, String> params);

    /**
     * 留言列表-我的留言-回复
     * @param params
     */
    @FormUrlEncoded
    @POST("interpretation_message/index")
    Observable<ApiResponse<ListEntity<ReplyEntity>>> getMyReplyList(@FieldMap Map<String, String> params);

    /**
     * 提交回复
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("interpretation_message/add")
    Observable<ApiResponse<CommentEntity>> addComment(@FieldMap Map<String, String> params);

    /**
     * 提交留言
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("message/add")
    Observable<ApiResponse<MessageEntity>> addMsg(@FieldMap Map<String, String> params);

    /**
     * 提交问卷
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("question/add")
    Observable<ApiResponse<String>> addSurvey(@FieldMap Map<String, String> params);

    /**
     * 删除留言
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("message/del")
    Observable<ApiResponse<String>> delMsg(@FieldMap Map<String, String> params);

    /**
     * 删除回复
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("interpretation_message/del")
    Observable<ApiResponse<String>> delComment(@FieldMap Map<String, String> params);

    /**
     * 提交项目
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("project/add")
    Observable<ApiResponse<ProjectEntity>> addProject(@FieldMap Map<String, String> params);

    /**
     * 项目列表
     *
     * @param params uuid page（页码，从1开始）
     */
    @FormUrlEncoded
    @POST("project/list")
    Observable<ApiResponse<ListEntity<ProjectEntity>>> projectList(@FieldMap Map<String, String> params);

    /**
     * 项目关注列表
     *
     * @param params uuid page（页码，从1开始）
     */
    @FormUrlEncoded
    @POST("project/follow")
    Observable<ApiResponse<ListEntity<ProjectEntity>>> projectfollow(@FieldMap Map<String, String> params);

    /**
     * 关注/取消关注项目
     *
     * @param params id uuid
     */
    @FormUrlEncoded
    @POST("project/status")
    Observable<ApiResponse<String>> watchProject(@FieldMap Map<String, String> params);

    /**
     * 展示项目
     *
     * @param params id id
     */
    @FormUrlEncoded
    @POST("project/show")
    Observable<ApiResponse<ProjectEntity>> showProject(@FieldMap Map<String, String> params);

    /**
     * 我的项目-筛选
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("project/savor")
    Observable<ApiResponse<ListEntity<ProjectEntity>>> filterProject(@FieldMap Map<String, String> params);

    /**
     * 项目搜索
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("project/search")
    Observable<ApiResponse<ListEntity<ProjectEntity>>> searchProject(@FieldMap Map<String, String> params);

    /**
     * 获取关键字数量
     *
     * @param params uuid name(搜索名称)
     */
    @FormUrlEncoded
    @POST("keyword/nums")
    Observable<ApiResponse<MeidaNumEntity>> getMediaNum(@FieldMap Map<String, String> params);

    /**
     * 获取我的项目的更新数
     *
     * @param params uuid
     */
    @FormUrlEncoded
    @POST("group/update")
    Observable<ApiResponse<NewMsgEntity>> getNewMsg(@FieldMap Map<String, String> params);

    /**
     * 修改名片
     *
     * @param params businessCard
     */
    @FormUrlEncoded
    @POST("user/business_card/update")
    Observable<ApiResponse<String>> businessCardUpdate(@FieldMap Map<String, String> params);

    /**
     * 上传图片
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("common/upload")
    Observable<ApiResponse<String>> uploadImg(@FieldMap Map<String, String> params);

    /**
     * 获取舆情详情
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("public_opinion/show")
    Observable<ApiResponse<OpinionEntity>> getOptionListDetail(@FieldMap Map<String, String> params);

    /**
     * 删除关键字
     *
     * @param params uuid id
     */
    @FormUrlEncoded
    @POST("keyword/del")
    Observable<ApiResponse<String>> delKeyword(@FieldMap Map<String, String> params);

    /**
     * 所有信息流列表
     */
    @FormUrlEncoded
    @POST("interpretation/list")
    Observable<ApiResponse<DeepReadResponse>> getDeepReadList(@FieldMap Map<String, String> params);

    /**
     * 分享统计
     */
    @FormUrlEncoded
    @POST("share/link")
    Observable<ApiResponse<String>> shareCount(@FieldMap Map<String, String> params);

    /**
     * 舆情被点击
     */
    @FormUrlEncoded
    @POST("public_opinion/view")
    Observable<ApiResponse<String>> clickOpinion(@FieldMap Map<String, String> params);

    /**
     * @param params type type=0个人中心  type=1建议筛选的标签
     */
    @FormUrlEncoded
    @POST("common/type")
    Observable<ApiResponse<CommTypeEntity>> getCommType(@FieldMap Map<String, String> params);

}
