package com.fenredor.junmeigongyuan.bean;

/**
 * A comment on a post: who wrote it and what.
 */
public class CommentBean {

    private String accountId;
    private String nickName;
    private String content;

    public String getAccountId() {
        return accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }
}
