package com.fenredor.junmeigongyuan.bean;

import com.hyphenate.chat.EMConversation;

/**
 * A chat conversation row: the member talked with, and the conversation (set here, not from JSON).
 */
public class MessageBean {

    public String careoredHeadPic;
    public String careoredName;
    public String careoredId;
    public int careoredLevel;
    public transient EMConversation conversation;

    public String getCareoredHeadPic() {
        return careoredHeadPic;
    }

    public String getCareoredName() {
        return careoredName;
    }

    public String getCareoredId() {
        return careoredId;
    }

    public int getCareoredLevel() {
        return careoredLevel;
    }
}
