/*
 * Stand-in for the Bilibili Boxing picker (com.bilibili.boxing), which no registry serves: a
 * picture picked, by its file path.
 */
package com.bilibili.boxing.model.entity;

public class BaseMedia {

    private final String path;

    public BaseMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
