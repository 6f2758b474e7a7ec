package com.fenredor.junmeigongyuan.bean;

/**
 * A member who answered my questions (getAnswerByAccountId): id is that member's account id,
 * createTime the time of the latest answer (ms).
 */
public class MineIssueSetBean {

    private String id;
    private String nickName;
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
