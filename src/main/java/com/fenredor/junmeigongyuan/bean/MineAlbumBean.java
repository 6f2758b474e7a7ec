package com.fenredor.junmeigongyuan.bean;

/**
 * One cell of the life-photo grid: url is the stored path on the server (empty for the add cell),
 * path the local file the photo was picked from (empty when it came from the server).
 */
public class MineAlbumBean {

    public String path;
    public String url;

    /** the add cell: its path, and no url */
    public MineAlbumBean(String path) {
        this.path = path;
    }

    public MineAlbumBean(String path, String url) {
        this.path = path;
        this.url = url;
    }
}
