package com.fenredor.junmeigongyuan.bean;

import com.fenredor.junmeigongyuan.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A post of an account (type 2 a video) with its comments. commentAdapter and list are the row's
 * own, kept by AccountStateAdapter.
 */
public class AccountStateBean {

    private int type;
    private String playCount;
    private String playTime;
    private String createTime;
    private String content;
    private int commentCount;
    private int praise;
    public List<CommentBean> commentBeenList;
    public CommentAdapter commentAdapter;
    public ArrayList<CommentBean> list;

    public int getType() {
        return type;
    }

    public String getPlayCount() {
        return playCount;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraise() {
        return praise;
    }
}
