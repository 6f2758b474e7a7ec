/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate), which no registry serves: one user's
 * conversations, kept in memory. A message sent stands in the sender's conversation with the
 * receiver and, unless the receiver has blacklisted the sender, in the receiver's conversation
 * with the sender (seen when the receiver logs in to this app).
 */
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    private final String user;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager(String user) {
        this.user = user;
    }

    /** the conversation with that user, or null when there is none */
    public EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    public void sendMessage(EMMessage message) {
        conversationWith(message.getTo()).add(message);
        EMClient client = EMClient.getInstance();
        String receiver = message.getTo();
        if (receiver != null && !receiver.equals(user)
                && !client.contactManagerOf(receiver).isBlocked(user)) {
            client.chatManagerOf(receiver).conversationWith(user).add(message);
        }
    }

    private EMConversation conversationWith(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }
}
