package com.fenredor.junmeigongyuan.bean;

/**
 * A label chip: its text and whether it is chosen.
 */
public class AccountLabelBean_1 {

    public String title;
    public boolean check;

    public AccountLabelBean_1(String title) {
        this.title = title;
    }
}
