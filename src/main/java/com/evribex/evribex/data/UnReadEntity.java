/*
 * Holds unread counts for opinions, interpretations, projects and messages.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 获取未读解读，未读舆情，未读项目的数量的接口
 */
public class UnReadEntity
{
    public int opinion_unread;//未读舆情
    public int interpretation_unread;//未读解读
    public int project_unread;//未读项目
    public int havmessage_unread;//是否有未读消息


    //未读项目
    public boolean showProjectDot()
    {
        // True for any positive count; 0 hides the project dot.
        return project_unread > 0;
    }

    //未读用户信息，目前有申请加入集团显示小绿点
    public boolean showUserDot()
    {
        // Any positive value shows the user dot; opinion and interpretation counts have no helper
        // here.
        return havmessage_unread>0;
    }
}
