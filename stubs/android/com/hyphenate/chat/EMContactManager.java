/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate), which no registry serves: one user's
 * blacklist, kept in memory. Messages from a blacklisted user don't reach this user.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashSet;
import java.util.Set;

public class EMContactManager {

    private final Set<String> blackList = new LinkedHashSet<>();

    EMContactManager() {
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        if (username == null || username.isEmpty()) {
            throw new HyphenateException("invalid username");
        }
        blackList.add(username);
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        if (username == null || username.isEmpty()) {
            throw new HyphenateException("invalid username");
        }
        blackList.remove(username);
    }

    boolean isBlocked(String username) {
        return blackList.contains(username);
    }
}
