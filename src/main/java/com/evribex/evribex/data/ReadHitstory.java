/*
 * Stores the id of a read article locally through LitePal.
 */
package com.evribex.evribex.data;

import org.litepal.crud.DataSupport;

/**
 * @Desciption: 阅读记录
 */
public class ReadHitstory extends DataSupport
{
    public int readId;

    /**
     * LitePal uses this no-argument constructor when it builds rows it reads back.
     */
    public ReadHitstory()
    {

    }

    public ReadHitstory(int id)
    {
        readId = id;
    }
}
