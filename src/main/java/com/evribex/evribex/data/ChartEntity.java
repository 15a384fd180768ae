/*
 * Holds one chart point: a date label, its count and a show flag.
 */
package com.evribex.evribex.data;

public class ChartEntity
{
    public String date;
    public int count;
    public boolean show;
}
