// Stand-in for bilibili Boxing's picker config (library not served): mode, crop option, placeholder.
package com.bilibili.boxing.model.config;

public class BoxingConfig {
    public enum Mode { SINGLE_IMG }

    private BoxingCropOption mCropOption;
    private int mMediaPlaceHolderRes;

    // SINGLE_IMG is the only mode: the picker returns one image.
    public BoxingConfig(Mode mode) {
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        mCropOption = cropOption;
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int res) {
        mMediaPlaceHolderRes = res;
        return this;
    }

    public BoxingCropOption getCropOption() {
        return mCropOption;
    }

    public int getMediaPlaceHolderRes() {
        return mMediaPlaceHolderRes;
    }
}
