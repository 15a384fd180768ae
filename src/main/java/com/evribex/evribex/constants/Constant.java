/*
 * Shared constants: API base addresses built from BASE plus a version segment, Intent and Bundle
 * extra keys, response and type codes, and size and time limits.
 */
package com.evribex.evribex.constants;

/**
 * 该类内保存一些常量及配置
 */
public class Constant {

    public static final String BASE = "https://www.service-api.example/api/";
    /**
     * Each versioned base adds "vN/" to BASE, so UPDATE_URL is BASE followed by
     * "v5/clientset/updateinfo".
     */
    public static final String BASE_URL = BASE + "v1/";
    public static final String BASE_URL_V2 = BASE + "v2/";
    public static final String BASE_URL_V3 = BASE + "v3/";
    public static final String BASE_URL_V4 = BASE + "v4/";
    public static final String BASE_URL_V5 = BASE + "v5/";
    /**
     * String keys for extras; BaseActivity.startActivity stores its values under URL, ID and
     * OBJECT.
     */
    public static final String VALUE = "value";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String UPDATE_URL = BASE_URL_V5 + "clientset/updateinfo";
    /**
     * Compared with the code field of a server response.
     */
    public static final int CODE_SUCCESS = 1;//  响应成功
    public static final int DELAYTIME = 2000;//  延迟加载时间
    public static final String KEYWORD = "keyword";//  搜索关键字
    public static final String COUNT = "count";
    public static final String CODE = "code";
    public static final String PHONE = "phone";
    public static final String TYPE = "type";
    public static final String LIKE = "like";
    public static final String FAV = "fav";
    public static final String ID = "id";
    public static final String UID = "uid";
    public static final String OBJECT = "object";
    public static final String CONTENT_URL = "content_url";
    /**
     * PROJECT_* values are kept apart from the TYPE_* and BLOC_* values, so an int is read as one
     * of them only by the field it is paired with.
     */
    public static final int PROJECT_ALL = 0;
    public static final int PROJECT_NAME = 1;
    public static final int PROJECT_INTRO = 2;
    public static final int PROJECT_PHONE = 3;
    public static final int PROJECT_EMAIL = 4;
    public static final int PROJECT_FOLLOW = 2;
    /**
     * Evaluates to 60000.
     */
    public static final long COUNT_DOWN_TIME = 1000 * 60;
    public static final String CATE_ID = "type_id";
    public static final String FILTER = "filter";
    public static final String BLOCK_STATUS = "block_status";
    /**
     * TYPE_* and BLOC_* are plain int codes, so two of them can share a number.
     */
    public static final int TYPE_OPINION = 1;//  意见
    public static final int TYPE_READ = 2;// 阅读
    public static final int TYPE_INFO = 3;//  资讯
    public static final int TYPE_PROJECT = 4;//  项目
    public static final int TYPE_LIFE = 4;//   生活
    public static final int BLOC_OWN = 1;//  同圈
    public static final int BLOC_PARTNER = 2;//  合作
    public static final int BLOC_COMPETITION = 3;//  竞争
    public static final int BLOC_OTHER = 4;//  可能认识
    public static final String SMS_PHONE_RESET = "SMS_76590189";
    public static final String SMS_PWD_RESET = "SMS_76590190";

    /**
     * Evaluates to 204800.
     */
    public static final long MAX_PHOTO_SIZE = 1024 * 200;//  最大图片尺寸
    public static final String URL_AGREEMENT = BASE_URL + "common/pact";
    public static final String URL_STATE = BASE_URL + "common/state";
}
