package com.fenredor.junmeigongyuan.bean;

/**
 * A row of the question editor: a question (id null until saved) or, with add set, the row that
 * adds one.
 */
public class MineIssueEditBean {

    public String id;
    public String issue;
    public boolean add;

    public MineIssueEditBean() {
    }

    public MineIssueEditBean(boolean add) {
        this.add = add;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
