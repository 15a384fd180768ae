/*
 * Holds the whole home-page payload: banners, key projects, the opinion block, interpretations and
 * newly registered users. It also has two flags the page reads through the helpers below.
 */
package com.evribex.evribex.data;

import java.util.List;

/**
 * @Desciption: 首页整体实体类
 */
public class OverViewBean
{
    //网络轮播
    public List<BannerEntity> banner;
    //重点项目
    public List<ProjectEntity> project;
    //舆情
    public IndexOpinionEntity public_opinion;
    //深度解读
    public List<ReadEntity> interpretation;
    //新人推荐
    public List<UserEntity> reguser_list;

    // 0 不显示  1 显示
    public int is_welcome;
    //未读解读数量
    public int interpretation_unread;

    public boolean haveNewRead()
    {
        // Any count above 0 means unread interpretations exist; for example 3 gives true and 0
        // gives false.
        return interpretation_unread>0;
    }

    public boolean isShowWelcome()
    {
        // Uses > 0 rather than == 1, so any positive value shows the welcome.
        return is_welcome > 0;
    }
}
