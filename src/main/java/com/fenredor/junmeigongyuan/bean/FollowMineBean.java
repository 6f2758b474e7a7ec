/*
 * Holds one contact-exchange request from another member, with a getter and setter for each field.
 */
package com.fenredor.junmeigongyuan.bean;

/**
 * A member who asked me to exchange contacts (selectContactMe): type "1" waits for my answer,
 * "3" was agreed.
 */
public class FollowMineBean {

    private String accountId;
    /**
     * A string, so compare it with "1" or "3" as text, not as a number.
     */
    private String type;
    private String nickName;
    /**
     * A long, unlike the string createTime in some other beans, so it can go straight to date
     * formatting.
     */
    private long createTime;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
