// Stand-in for bilibili Boxing's media item (library not served): a file path, Serializable so the
// picker can return it in an Intent.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

public abstract class BaseMedia implements Serializable {
    protected String mPath;

    public BaseMedia(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
