package com.fenredor.junmeigongyuan.bean;

/**
 * A member signed up for an activity (activityDetail's applyAccount): id is the account id.
 */
public class EnrolledMemberBean {

    public String id;
    public String nickName;
    public String headPic;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }
}
