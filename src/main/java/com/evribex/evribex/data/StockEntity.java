/*
 * Holds one stock index quote. nowPri, increase and increPer are floats, and the other prices are
 * strings.
 */
package com.evribex.evribex.data;

/**
 * @Desciption: 股指实体
 */
public class StockEntity
{
    public String name;
    public String time;

    public float nowPri;

    public float increase;

    public float increPer;

    public String openPri;

    public String yesPri;

    public String highPri;

    public String dealPri;

    public String dealNum;

    public String lowpri;
    /**
     * Separate from nowPri: names that differ only in case map to different JSON keys.
     */
    public float nowpri;
}
