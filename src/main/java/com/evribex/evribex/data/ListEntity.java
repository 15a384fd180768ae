package com.evribex.evribex.data;

import java.util.List;

/**
 * @Desciption: 列表实体，分页数据
 */
public class ListEntity<T>
{
    public int islast; //是否是最后一页 0 否，1 是
    public int disturb;//消息是否免打扰 0 否，1 是

    public List<T> list;

    /**
     * Only islast 0 means more pages; any other value stops paging.
     */
    public boolean hasMore()
    {
        return islast == 0;
    }

    //免打扰
    public boolean isDisturb()
    {
        return disturb == 1;
    }
}
