/*
 * Stores one search keyword locally through LitePal along with the time it was made.
 */
package com.evribex.evribex.data;

import org.litepal.crud.DataSupport;

/**
 * @Desciption: 搜索历史
 */
public class HistoryEntity extends DataSupport
{
    public String keyword;
    /**
     * Set to the current time in milliseconds when the object is created.
     */
    public long date = System.currentTimeMillis();
}
