package com.fenredor.junmeigongyuan.bean;

/**
 * One of my questions (selectQuestion): the same as IssueBean.
 */
public class MineIssueBean extends IssueBean {
}
