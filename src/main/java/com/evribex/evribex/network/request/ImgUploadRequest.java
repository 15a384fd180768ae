/*
 * Image upload request carrying the base64 image data and its format.
 */
package com.evribex.evribex.network.request;

import com.evribex.evribex.base.BaseRequest;

public class ImgUploadRequest extends BaseRequest {
    /**
     * 图片的base64编码
     */
    public String file;

    /**
     * 图片格式
     */
    public String ext;

}
