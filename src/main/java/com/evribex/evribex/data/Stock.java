/*
 * Groups the user's own stock index with the list of all indexes.
 */
package com.evribex.evribex.data;

import java.util.List;

/**
 * @Desciption: 股票大盘
 */
public class Stock
{
    public StockEntity self;
    public List<StockEntity> all;
}
