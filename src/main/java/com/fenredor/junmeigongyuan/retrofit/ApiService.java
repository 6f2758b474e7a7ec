/*
 * Declares the app server's HTTP endpoints for Retrofit. Each method becomes a plain GET, a
 * form-encoded POST or a multipart POST. Each one returns an RxJava Observable of a BaseEntity,
 * which fits BaseObserver and its sorting of responses by ret code. Every response carries its
 * data as a String except getStatus, which carries an Integer. Most calls that act for the
 * signed-in user send a "token" field. The list calls page with "start" and "length" fields. The
 * paths carry no leading slash, so they resolve under whatever base URL the Retrofit instance is
 * built with.
 */
package com.fenredor.junmeigongyuan.retrofit;

import com.fenredor.junmeigongyuan.bean.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    /**
     * When this is used as the Retrofit base URL, the trailing slash matters. Without it, Retrofit
     * would replace the last path segment instead of appending. With it,
     * "api/verifyCode/sendParkMessage" resolves to this address followed by that path.
     */
    String BASE_URL = "https://www.app-server.example/jmsj/";
    /**
     * Names a complete page rather than a base for the endpoint paths above, so nothing is joined
     * to it here.
     */
    String BASE_SHARE_URL = "https://app-server.example/shareAndroid/park.html";
    //发送验证码
    @FormUrlEncoded
    @POST("api/verifyCode/sendParkMessage")
    Observable<BaseEntity<String>> sendMessage(@Field("phone") String phone);


    //检查号码是否注册
    @FormUrlEncoded
    @POST("hapi/member/checkIsRegisterRe")
    Observable<BaseEntity<String>> checkIsRegister(@Field("phone") String phone);


    //注册
    @FormUrlEncoded
    @POST("hapi/member/register")
    Observable<BaseEntity<String>> register(@Field("phone") String phone,
                                 @Field("password") String password,
                                 @Field("verifyCode") String verifyCode,
                                 @Field("deviceToken") String deviceToken,
                                 @Field("deviceType") int deviceType);

    //登陆
    @FormUrlEncoded
    @POST("hapi/member/login")
    Observable<BaseEntity<String>> login(@Field("loginId") String loginId,
                              @Field("password") String password
            ,@Field("deviceToken") String deviceToken,@Field("deviceType") int deviceType);

    //退出登陆
    @FormUrlEncoded
    @POST("hapi/member/logout")
    Observable<BaseEntity<String>> logout(@Field("deviceToken") String deviceToken);


    //获取注册协议
    @GET("hapi/serviceCenter/getRegisterAgreement")
    Observable<BaseEntity<String>> getRegisterProtocol();

    //忘记密码提交手机号和验证码
    @FormUrlEncoded
    @POST("hapi/member/forgotPasswordStepOne")
    Observable<BaseEntity<String>> forgotPassword(@Field("phone") String phone,
                                       @Field("verifyCode") String verifyCode);
    //更新密码
    @FormUrlEncoded
    @POST("hapi/member/forgotPasswordStepTwo")
    Observable<BaseEntity<String>> updatePassword(@Field("phone") String phone,
                                       @Field("password") String password);

    //获取banner列表
    @GET("hapi/serviceCenter/getBanner")
    Observable<BaseEntity<String>> getBanner();

    //获取常见问题
    @GET("hapi/serviceCenter/getCommonQuestion")
    Observable<BaseEntity<String>> getCommonQuestion();

    //上传图片
    @Multipart
    @POST("api/upload/uploadImage")
    Observable<BaseEntity<String>> uploadImage(@Part MultipartBody.Part body);

    //上传多个图片
    @Multipart
    @POST("api/upload/uploadImage")
    Observable<BaseEntity<String>> uploadImages(@Part List<MultipartBody.Part> body);

    //获取列表信息
    @FormUrlEncoded
    @POST("hapi/account/selectAccountReferrer")
    Observable<BaseEntity<String>> selectAccountReferrer(@Field("token") String token,@Field("accountId") String accountId);

    //获取列表详情
    @FormUrlEncoded
    @POST("hapi/account/selectAccountReferrerDetail")
    Observable<BaseEntity<String>> selectAccountReferrerDetail(@Field("token") String token,@Field("accountId") String accountId);

    //设置用户状态
    @FormUrlEncoded
    @POST("hapi/account/setAccountStatus")
    Observable<BaseEntity<String>> setStatus(@Field("token") String token,@Field("status") int status);

    //查询男女记录
    @FormUrlEncoded
    @POST("api/account/getAccountsBymemberId")
    Observable<BaseEntity<String>> getAccountsBymemberId(@Field("memberId") String memberId,@Field("isPass") String isPass);

    //创建会员资料
    @FormUrlEncoded
    @POST("api/account/updateAccountDetail")
    Observable<BaseEntity<String>> updateAccountDetail(@Field("obj") String obj);

    //修改个人信息
    @FormUrlEncoded
    @POST("hapi/account/updateAccountReferrerNew")
    Observable<BaseEntity<String>> updateAccountReferrer(@FieldMap Map<String, String> params);

    //查询问题答案
    @FormUrlEncoded
    @POST("api/account/getAccountQuestionAnswer")
    Observable<BaseEntity<String>> getAccountQuestionAnswer(@Field("accountId") String accountId);

    //查询黑名单
    @FormUrlEncoded
    @POST("hapi/account/getBlackList")
    Observable<BaseEntity<String>> getBlackList(@Field("token") String token);

    //移除黑名单
    @FormUrlEncoded
    @POST("hapi/account/removeBlackList")
    Observable<BaseEntity<String>> removeBlackList(@Field("token") String token,@Field("accountId") String accountId);

    //加入黑名单
    @FormUrlEncoded
    @POST("hapi/account/saveBlackList")
    Observable<BaseEntity<String>> saveAccountBlacklist(@Field("token") String token,@Field("accountId") String accountId);

    //查询密码答案
    @FormUrlEncoded
    @POST("hapi/account/getAnswerByAccountId")
    Observable<BaseEntity<String>> getAnswerByAccountId(@Field("token") String token);

    //保存单人问题答案
    @FormUrlEncoded
    @POST("hapi/account/saveAccountAnswer")
    Observable<BaseEntity<String>> saveAccountAnswer(@Field("accountAnswers") String accountAnswers);

    //保存性质要求
    @FormUrlEncoded
    @POST("api/account/updateAccountRel")
    Observable<BaseEntity<String>> updateAccountRel(@Field("id") String id,
                                              @Field("recommendDes") String recommendDes,
                                              @Field("recommendLable") String recommendLable);

    //查询列表A
    @FormUrlEncoded
    @POST("hapi/account/selectAccountReferrerByCondition")
    Observable<BaseEntity<String>> seachAccountByCondition(@FieldMap Map<String, String> params);

    //点赞
    @FormUrlEncoded
    @POST("hapi/account/praiseAccount")
    Observable<BaseEntity<String>> praiseAccount(@Field("token") String token,@Field("accountId") String accountId);

    //分享
    @FormUrlEncoded
    @POST("hapi/account/shareAccount")
    Observable<BaseEntity<String>> shareAccount(@Field("token") String token,@Field("accountId") String accountId,@Field("shareType") int shareType);

    //举报
    @FormUrlEncoded
    @POST("hapi/account/saveReport")
    Observable<BaseEntity<String>> saveReport(@Field("targetId") String targetId,@Field("reason") String reason,
                                              @Field("remarks") String remarks,@Field("picture") String picture);

    //更新审核
    @FormUrlEncoded
    @POST("api/account/updateMemberAudit")
    Observable<BaseEntity<String>> updateMemberAudit(@FieldMap Map<String, String> params);

    //查询登陆用户信息
    @FormUrlEncoded
    @POST("hapi/account/selectAccountInfo")
    Observable<BaseEntity<String>> selectAccountInfo(@Field("token") String token);

    //修改登陆密码
    @FormUrlEncoded
    @POST("hapi/member/updatePassword")
    Observable<BaseEntity<String>> updatePassword2(@Field("token") String token,@Field("newPassword") String newPassword);

    //校验密码
    @FormUrlEncoded
    @POST("hapi/member/checkPassword")
    Observable<BaseEntity<String>> checkPassword(@Field("token") String token,@Field("password") String password);

    //更新认证信息
    @FormUrlEncoded
    @POST("hapi/member/updateIdInfo")
    Observable<BaseEntity<String>> updateIdInfo(@Field("token") String token, @Field("realName") String realName,
                                                @Field("idCard") String idCard);


    //保存问题
    @FormUrlEncoded
    @POST("hapi/account/updateQuestion")
    Observable<BaseEntity<String>> saveAccountQuestions(@Field("token") String token, @Field("accountQuestions") String accountQuestions);
    //获取安全问题
    @FormUrlEncoded
    @POST("hapi/account/selectQuestion")
    Observable<BaseEntity<String>> getAccountQuestion(@Field("accountId") String accountId);

    //删除问题
    @FormUrlEncoded
    @POST("hapi/account/deleteQuestion")
    Observable<BaseEntity<String>> deleteAccountQuestions(@Field("token") String token, @Field("questionIds") String questionIds);


    //查询答题详情
    @FormUrlEncoded
    @POST("hapi/account/selectAnswerDetail")
    Observable<BaseEntity<String>> selectAnswerDetail(@Field("questionAccountId") String questionAccountId
            , @Field("answertAccountId") String answertAccountId);


    //保存投诉建议
    @FormUrlEncoded
    @POST("hapi/serviceCenter/saveComplainSuggest")
    Observable<BaseEntity<String>> saveComplainSuhggest(@Field("title") String title, @Field("content") String content
            , @Field("posterTel") String posterTel, @Field("posterType") String posterType
            , @Field("poster") String poster, @Field("posterId") String posterId);


    //保存通讯录
    @FormUrlEncoded
    @POST("hapi/accountContact/saveContact")
    Observable<BaseEntity<String>> saveContact(@Field("token") String token,@Field("targetId") String targetId);

    //查询我的通讯录
    @FormUrlEncoded
    @POST("hapi/accountContact/selectMyContact")
    Observable<BaseEntity<String>> selectMyContact(@Field("token") String token, @Field("start") int start, @Field("length") int length);

    //允许查看通讯录
    @FormUrlEncoded
    @POST("hapi/accountContact/agreeContact")
    Observable<BaseEntity<String>> agreeContact(@Field("token") String token,@Field("targetId") String targetId);

    //不允许查看通讯录
    @FormUrlEncoded
    @POST("hapi/accountContact/refuseContact")
    Observable<BaseEntity<String>> refuseContact(@Field("token") String token,@Field("targetId") String targetId);

    //删除我的通讯录
    @FormUrlEncoded
    @POST("hapi/accountContact/deleteContactById")
    Observable<BaseEntity<String>> deleteContactById(@Field("token") String token,@Field("relId") Integer relId);

    //查询申请我的通讯录
    @FormUrlEncoded
    @POST("hapi/accountContact/selectContactMe")
    Observable<BaseEntity<String>> selectContactMe(@Field("token") String token,@Field("start") int start,@Field("length") int length);


    //保存留言
    @FormUrlEncoded
    @POST("hapi/serviceCenter/saveLeaveMessage")
    Observable<BaseEntity<String>> saveLeaveMessage(@Field("title") String title, @Field("content") String content
            , @Field("posterTel") String posterTel, @Field("posterType") String posterType
            , @Field("poster") String poster, @Field("posterId") String posterId);


    //手机短信换绑
    @FormUrlEncoded
    @POST("hapi/member/changePhone")
    Observable<BaseEntity<String>> changeMobile(@Field("mobile") String phone, @Field("token") String token
            , @Field("verifyCode") String verifyCode);


    //根据会员id判断是否是主账号
    @FormUrlEncoded
    @POST("api/account/isRegisterMainAccount")
    Observable<BaseEntity<String>> isRegisterMainAccount(@Field("memberId") String memberId);


    //根据消息id获取消息详情
    @FormUrlEncoded
    @POST("api/message/getMessageById")
    Observable<BaseEntity<String>> getMessageById(@Field("id") String id);


    //校验手机号码和是否是与当前用户进行聊天
    @FormUrlEncoded
    @POST("api/account/getAccountByHxid")
    Observable<BaseEntity<String>> getAccountByHxid(@Field("accountId") String accountId, @Field("hxidStr") String hxidStr);


    //修改标签
    @FormUrlEncoded
    @POST("api/account/updateAccountLable")
    Observable<BaseEntity<String>> updateAccountLable(@Field("lable") String lable);


    //获取标签
    @GET("api/account/getLableTag")
    Observable<BaseEntity<String>> getLableTag();

    //上传图片
    @FormUrlEncoded
    @POST("api/account/updateAccountPic")
    Observable<BaseEntity<String>> updateAccountPic(@Field("accountId") String accountId, @Field("idPic") String idPic
            , @Field("headPic") String headPic);



    //申请活动
    @FormUrlEncoded
    @POST("hapi/activity/applyActivity")
    Observable<BaseEntity<String>> applyActivity(@Field("token") String token, @Field("id") long id);


    //获取活动列表
    @FormUrlEncoded
    @POST("hapi/activity/getActivity")
    Observable<BaseEntity<String>> getActivity(@Field("token") String token, @Field("start") int start, @Field("length") int length);


    //查看活动详情
    @FormUrlEncoded
    @POST("hapi/activity/activityDetail")
    Observable<BaseEntity<String>> activityDetail(@Field("token") String token, @Field("id") long id);

    //点赞活动
    @FormUrlEncoded
    @POST("hapi/activity/praiseActivity")
    Observable<BaseEntity<String>> praiseActivity(@Field("token") String token, @Field("activityId") long activityId);

    //查看申请的活动
    @FormUrlEncoded
    @POST("hapi/activity/getAccountActivity")
    Observable<BaseEntity<String>> getAccountActivity(@Field("status") int status, @Field("start") int start, @Field("length") int length);

    //认证
    @FormUrlEncoded
    @POST("hapi/member/updateIdInfo")
    Observable<BaseEntity<String>> verifyId(@Field("token") String token, @Field("idCard") String idCard, @Field("realName") String realName);


    //获取用户状态
    @FormUrlEncoded
    @POST("api/account/getStatus")
    Observable<BaseEntity<Integer>> getStatus(@Field("token") String token);



    //关于我们
    @GET("api/aboutUs")
    Observable<BaseEntity<String>> aboutUs();


    //查看消息列表
    @FormUrlEncoded
    @POST("hapi/message/selectMessage")
    Observable<BaseEntity<String>> getMessage(@Field("token") String token, @Field("start") int start, @Field("length") int length);


    //获取消息全部信息
    @FormUrlEncoded
    @POST("hapi/message/getWholeMessageByid")
    Observable<BaseEntity<String>> getWholeMessageByid(@Field("messageId") String messageId, @Field("type") String type);


    //更新消息已读状态
    @FormUrlEncoded
    @POST("api/message/updateMessageReadStatus")
    Observable<BaseEntity<String>> updateMessageReadStatus(@Field("id") int id);


    //根据名字和身份证查用户
    @FormUrlEncoded
    @POST("api/member/verifyMember")
    Observable<BaseEntity<String>> verifyMember(@Field("realName") String realName,@Field("idCard") String idCard);


    //重置密码
    @FormUrlEncoded
    @POST("api/member/resetPassword")
    Observable<BaseEntity<String>> resetPassword(@Field("token") String token);


    //保存个人身份信息
    @FormUrlEncoded
    @POST("api/member/saveIdentity")
    Observable<BaseEntity<String>> saveIdentity(@Field("memberId") String memberId,@Field("realName") String realName,@Field("idNumber") String idCard);


    //获取注册背景
    @GET("api/background/getRegisterBackground")
    Observable<BaseEntity<String>> getRegisterBackground();


    //获取客服
    @POST("hapi/serviceCenter/getServicePerson")
    Observable<BaseEntity<String>> getServiceCenter();


    //校验验证码
    @FormUrlEncoded
    @POST("hapi/member/verifyCodeIsValideByAccoundId")
    Observable<BaseEntity<String>> verifyCodeIsValideByAccoundId(@Field("verifyCode") String verifyCode,@Field("accountId") String accountId);



    //设置推送状态
    @FormUrlEncoded
    @POST("api/account/setPushState")
    Observable<BaseEntity<String>> setPushState(@Field("state") String state);

    //删除账号关联记录
    @FormUrlEncoded
    @POST("api/account/deleteAccountRelLog")
    Observable<BaseEntity<String>> deleteAccountRelLog(@Field("token") String token);


    //更新答题状态
    @FormUrlEncoded
    @POST("api/account/updateAnswerStatus")
    Observable<BaseEntity<String>> updateAnswerStatus(@Field("accountId") String accountId);


}
