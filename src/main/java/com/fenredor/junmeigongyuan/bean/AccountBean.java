package com.fenredor.junmeigongyuan.bean;

/**
 * An account that SelectAccountDialog offers.
 */
public class AccountBean {

    public String nickName;
}
