package com.fenredor.junmeigongyuan.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of preset labels (getLableTag): its name, its label texts, and the labels as the
 * label screen checks them.
 */
public class LabelBean {

    private String key;
    private List<String> content;
    public ArrayList<AccountLabelBean_1> list = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
