/*
 * Stand-in for Google's flexbox (com.google.android.flexbox), whose served 3.0.0 is built on
 * AndroidX: whether the items wrap into rows.
 */
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
