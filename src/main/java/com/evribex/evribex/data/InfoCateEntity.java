/*
 * Describes one information category and serves it directly as a FlycoTabLayout tab through
 * CustomTabEntity. The tab takes its text from title and its icon from resId.
 */
package com.evribex.evribex.data;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * @Desciption: 信息分类
 */
public class InfoCateEntity implements CustomTabEntity
{
    public String id;
    public String title;
    public int sort;
    public String updated_at;
    public int resId;// 图片资源id

    @Override
    public String getTabTitle()
    {
        return title;
    }

    @Override
    public int getTabSelectedIcon()
    {
        // The selected and unselected icons both return resId, so a tab's icon does not change
        // when it is picked.
        return resId;
    }

    @Override
    public int getTabUnselectedIcon()
    {
        return resId;
    }
}
