package com.fenredor.junmeigongyuan.bean;

/**
 * A photo of a report, kept as a photo cell is: its local path (empty for the add tile) and, once
 * uploaded, its stored path.
 */
public class ReportBean extends MineAlbumBean {

    public ReportBean(String path) {
        super(path);
    }

    public ReportBean(String path, String url) {
        super(path, url);
    }
}
