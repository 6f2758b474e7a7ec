package com.fenredor.junmeigongyuan.bean;

/**
 * A member on my blacklist.
 */
public class BlackListBean {

    private String accountId;
    private String nickName;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
