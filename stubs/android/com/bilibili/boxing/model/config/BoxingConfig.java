/*
 * Stand-in for the Bilibili Boxing picker (com.bilibili.boxing), which no registry serves: how
 * the picker is opened, one picture or several (at most the max count, 9 unless set).
 */
package com.bilibili.boxing.model.config;

public class BoxingConfig {

    public enum Mode {
        SINGLE_IMG,
        MULTI_IMG
    }

    private final Mode mode;
    private int maxCount = 9;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    /** there is no camera here: the picker lists the pictures only */
    public BoxingConfig needCamera(int cameraRes) {
        return this;
    }

    /** the picture picked comes back as it is, without cropping */
    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        return this;
    }

    /** the list shows file names, no thumbnails */
    public BoxingConfig withAlbumPlaceHolderRes(int placeHolderRes) {
        return this;
    }

    public BoxingConfig withMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public int getMaxSelectCount() {
        return maxCount;
    }
}
