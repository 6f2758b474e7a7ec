/*
 * Carries one common question's text, read through getProblemName.
 */
package com.fenredor.junmeigongyuan.bean;

/**
 * A common question (getCommonQuestion).
 */
public class CommonproblemBean {

    public String problemName;

    public String getProblemName() {
        return problemName;
    }
}
