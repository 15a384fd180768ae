/*
 * Holds one page of interpretation articles plus the flag that says whether more pages follow.
 */
package com.evribex.evribex.data;

import java.util.List;

/**
 * @Desciption: 深度解读列表
 */
public class DeepReadResponse
{
    public int islast;
    public List<ReadEntity> list;

    public boolean hasMore()
    {
        // Only islast == 0 means another page exists; any other value ends paging.
        return islast == 0;
    }
}
