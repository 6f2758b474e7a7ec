/*
 * Holds one customer-service contact as three plain strings with getters and setters; nothing is
 * checked or defaulted, so each field stays null until its setter is called.
 */
package com.fenredor.junmeigongyuan.bean;

/**
 * A customer-service staff member: name, remark and chat user id (qq).
 */
public class ServiceBean {

    private String nickName;
    private String remark;
    private String qq;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
