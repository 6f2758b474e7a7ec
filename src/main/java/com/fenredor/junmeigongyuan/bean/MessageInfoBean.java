package com.fenredor.junmeigongyuan.bean;

/**
 * A system message of the member (getMessage): type tells the screen it opens, createTime in
 * epoch ms.
 */
public class MessageInfoBean {

    private int id;
    private int type;
    private long createTime;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
