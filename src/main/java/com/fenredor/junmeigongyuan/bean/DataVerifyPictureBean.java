package com.fenredor.junmeigongyuan.bean;

/**
 * A verification picture: its stored path on the server, and the local file when picked here.
 * An empty urlPath marks the "add picture" entry.
 */
public class DataVerifyPictureBean {

    public String urlPath;
    public String path;
}
