/*
 * Holds the collect and like flags read from a detail response.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 收藏和点赞信息，通过详情接口获取
 */
public class FavLikeStatus
{
    public int iscollect;
    public int islike;

    public boolean isCoollect()
    {
        // Only a value of 1 counts as collected or liked; 0 and any other value read as false.
        return  iscollect==1;
    }

    public boolean isLike()
    {
        return islike==1;
    }
}
