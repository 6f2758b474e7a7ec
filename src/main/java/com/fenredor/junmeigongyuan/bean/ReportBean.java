package com.fenredor.junmeigongyuan.bean;

/**
 * A photo of a report: its local path (empty for the add tile) and, once uploaded, its stored path.
 */
public class ReportBean {

    public String path;
    public String url;

    public ReportBean(String path) {
        this.path = path;
    }

    public ReportBean(String path, String url) {
        this.path = path;
        this.url = url;
    }
}
