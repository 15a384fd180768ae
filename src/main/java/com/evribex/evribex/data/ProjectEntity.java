package com.evribex.evribex.data;

/**
 * @Desciption: 项目列表实体
 */
public class ProjectEntity
{
    public int id;
    public int uid;// 用户id
    public String projectname;// 项目名称
    public String trade;// 所属行业
    public String profit;// 利润区间
    public String feature;// 项目的特点
    public String person;// 联系人
    public String phone;// 联系电话
    public String email;// 邮箱
    public String describe;// 项目描述
    public String area;// 所在地区
    public String url;
    public String created_at;
    public String updated_at;
    public int status;// 状态：0草稿，1，审核中，2.审核成功（发布），3.审核失败
    public int follow;// 是否关注：1是，已关注  0是：未关注
    public String company;// 所属公司
    public String revenue;// 应收额区间
    public String comment;
    public String company_describe;// 描述
    /**
     * Read flag, kept separate from status and follow.
     */
    public int is_read;

    /**
     * Only follow 1 means watched; any other value returns false.
     */
    public boolean isWatch()
    {
        return follow == 1;
    }

    /**
     * Only is_read 1 counts as read.
     */
    public boolean isRead()
    {
        return is_read == 1;
    }
}
