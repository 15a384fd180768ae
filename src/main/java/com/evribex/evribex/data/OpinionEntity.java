package com.evribex.evribex.data;

import java.util.List;

public class OpinionEntity
{
    public int mid;// 媒体主键id
    public String title;// 新闻标题
    public String created_at;// 上报日期
    public int yid;// 籍著ID
    public String content_url;// 籍著地址:图片地址
    public String times;// 公布时间
    public String from;// 来源
    public int hot;
    public int view;
    public int comment;
    public String url;// 新闻链接
    public String crawler_source;//采集来源
    public int crawler_source_yid;//1.搜狗微信 2.微博 3.微信数据  4.爱粉频道 5.果然有料
    public String createTime;    //抓取数据的时间
    /**
     * Integer form kept alongside the createTime string.
     */
    public int createTimeInt;
    public int ispositive;  //是否是正面
    public int isdel;
    public int isneutral;  //是否是中立
    public int isnegative;  //是否是负面：1.负面预警  2.负面舆情
    public int iszd;  //是否是重点：0.不是重点  1.重点
    public int is_es;  //是否是etc数据：0.etc   1非etc数据
    public String summary;//摘要
    public int k_id;
    public String keywords;
    public String author;

    public int is_read;

    /**
     * Nested items of the same type, so the structure can recurse.
     */
    public List<OpinionEntity> repeat_list;

    /**
     * Only is_read 1 counts as read; 0 and any other value mean unread.
     */
    public boolean isRead()
    {
        return is_read == 1 ;
    }
}
