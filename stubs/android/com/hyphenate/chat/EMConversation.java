/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate), which no registry serves: the messages
 * exchanged with one other user, oldest first, kept in memory.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation() {
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    /** the newest message, or null when there is none */
    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    void add(EMMessage message) {
        messages.add(message);
    }
}
