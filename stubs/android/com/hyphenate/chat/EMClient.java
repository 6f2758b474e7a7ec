/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate), which no registry serves. The chat service
 * can't be had, so chat lives inside the running app: the logged-in user is kept here, and each
 * user's conversations and blacklist are kept in memory.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private String currentUser;
    private final Map<String, EMChatManager> chatManagers = new HashMap<>();
    private final Map<String, EMContactManager> contactManagers = new HashMap<>();

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String userName, String password, EMCallBack callback) {
        currentUser = userName;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** the conversations of the logged-in user */
    public EMChatManager chatManager() {
        return chatManagerOf(currentUser);
    }

    /** the blacklist of the logged-in user */
    public EMContactManager contactManager() {
        return contactManagerOf(currentUser);
    }

    EMChatManager chatManagerOf(String user) {
        EMChatManager manager = chatManagers.get(user);
        if (manager == null) {
            manager = new EMChatManager(user);
            chatManagers.put(user, manager);
        }
        return manager;
    }

    EMContactManager contactManagerOf(String user) {
        EMContactManager manager = contactManagers.get(user);
        if (manager == null) {
            manager = new EMContactManager();
            contactManagers.put(user, manager);
        }
        return manager;
    }
}
