/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate), which no registry serves: a chat call
 * that failed.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String description) {
        super(description);
    }
}
