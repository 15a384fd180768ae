/*
 * Holds the home-page opinion block: stock data plus opinion lists for the user's own bloc and
 * industry.
 */
package com.evribex.evribex.data;

import java.util.List;

/**
 * @Desciption: 首页舆情实体
 */
public class IndexOpinionEntity
{
    /**
     * One named group with its list of opinions; self_bloc and self_industry below reuse this
     * shape.
     */
    public static class BlocBean
    {
        public String industry_name;
        public String bloc_name;

        public List<OpinionEntity> list;
    }

    public Stock stock;
    public BlocBean self_bloc;
    public BlocBean self_industry;
}
