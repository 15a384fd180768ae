/*
 * Carries industries as two strings instead of lists.
 */
package com.evribex.evribex.data;

import java.io.Serializable;

public class IndustryRegister implements Serializable
{
    /**
     * Comma-separated ids such as "1,2,3,4"; name holds the matching names in the same order.
     */
    public String ids;// 行业的id数组 如：1,2,3,4
    public String name;// 行业的name数组
}
