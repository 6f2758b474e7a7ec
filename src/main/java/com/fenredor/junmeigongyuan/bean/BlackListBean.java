/*
 * Holds one blacklisted member's account id and nickname.
 */
package com.fenredor.junmeigongyuan.bean;

/**
 * A member on my blacklist.
 */
public class BlackListBean {

    public String accountId;
    public String nickName;

    public String getAccountId() {
        return accountId;
    }

    public String getNickName() {
        return nickName;
    }
}
