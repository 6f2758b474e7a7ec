package com.fenredor.junmeigongyuan.bean;

/**
 * A system message of the member (getMessage): type tells the screen it opens, createTime in
 * epoch ms.
 */
public class MessageInfoBean {

    public int id;
    public int type;
    public long createTime;
    public String content;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
