/*
 * Stand-in for Google's flexbox (com.google.android.flexbox), whose served 3.0.0 is built on
 * AndroidX: the direction of the items.
 */
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
