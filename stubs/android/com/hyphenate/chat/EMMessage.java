/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate), which no registry serves: a text message
 * from the logged-in user to another user.
 */
package com.hyphenate.chat;

public class EMMessage {

    public enum ChatType {
        Chat
    }

    private final String from;
    private final String to;
    private final String text;
    private final long msgTime;

    private EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.text = text;
        this.msgTime = System.currentTimeMillis();
    }

    /** a text message from the logged-in user to username */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, content);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** the message's text */
    public String getText() {
        return text;
    }

    /** when it was sent, in milliseconds since 1970 */
    public long getMsgTime() {
        return msgTime;
    }
}
