/*
 * Stand-in for Google's flexbox (com.google.android.flexbox), whose served 3.0.0 is built on
 * AndroidX: how the items of a row line up across it.
 */
package com.google.android.flexbox;

public interface AlignItems {
    int STRETCH = 4;
}
