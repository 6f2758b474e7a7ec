/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry serves: a web page to share;
 * only its title is kept.
 */
package com.umeng.socialize.media;

public class UMWeb {

    private String title;

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }

    public String getTitle() {
        return title;
    }
}
