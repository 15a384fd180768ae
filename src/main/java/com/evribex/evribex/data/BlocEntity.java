/*
 * Describes a followed bloc or industry. One class carries both kinds, so for a given entry only
 * the bloc fields or only the industry fields may be filled.
 */
package com.evribex.evribex.data;

import java.io.Serializable;

/**
 * @Desciption: 关注集团，行业实体类
 */
public class BlocEntity implements Serializable
{
    public int id;
    public int bloc_id;
    public String blocname;

    public int industry_id;
    public String industry_name;
    public String address;
    public String keyword_count;
    public String media_count;

    /**
     * isOwn checks only for 1, so 2 and any other value count as a followed entry, not one's own.
     */
    public int type; //1自身集团或者行业  2关注的集团或行业

    public String name;
    public String company_name;
    public String stock;

    public int requestType;

    public boolean isOwn()
    {
        return type == 1;
    }
}
