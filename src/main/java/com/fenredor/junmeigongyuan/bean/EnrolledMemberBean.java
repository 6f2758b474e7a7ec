package com.fenredor.junmeigongyuan.bean;

/**
 * A member signed up for an activity (activityDetail's applyAccount): id is the account id.
 */
public class EnrolledMemberBean {

    private String id;
    private String nickName;
    private String headPic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
