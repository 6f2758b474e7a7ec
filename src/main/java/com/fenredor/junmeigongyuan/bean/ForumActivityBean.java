package com.fenredor.junmeigongyuan.bean;

/**
 * One forum activity of the list (getActivity): times in epoch ms, image a comma-separated list of
 * media names, praiseStatus 1 when the member has praised it.
 */
public class ForumActivityBean {

    public long id;
    public String name;
    public String image;
    public String digest;
    public long createTime;
    public long startDate;
    public long endDate;
    public int praiseStatus;
    public int praiseCount;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDigest() {
        return digest;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    public void setPraiseStatus(int praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
