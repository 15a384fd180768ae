package com.evribex.evribex.data;

public class UserEntity
{
    public int id;
    public String phone;
    public String password;
    public String business_card;// 用户名片地址
    public String nickname;
    public int b_id;
    public int type_id;// 身份  1：创始人，2：人脉网，3.厅员
    public String keywords;
    public BlocEntity bloc;
    public String address;
    public String stock;
    public String blocname;
    public int gid;// 管理员  1是，0否
    /**
     * Codes 3 and 5 extend the usual 0 to 2; check all of them before assuming approval.
     */
    public int groupstatus;// 0 审核中  1 通过，2 未通过，手机端不限制  3 手机号错误拿回来审核了  5 手机号拿去注册集团了
    public String devicetoken;// 设备token
    public int status;// 离线在线: 0 离线，1.在线
    public int device;// 设备号 0 ios，1 android
    public String thumb;
    public String personnel;// 服务人员
    public String created_at;
    public String updated_at;
    /**
     * Distinct from devicetoken above.
     */
    public String token;
    public String email;// 邮箱
}
