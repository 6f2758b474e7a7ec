/*
 * Stand-in for Android-PickerView 3.2 (com.bigkoo.pickerview), which no registry serves: sets up
 * the picker's own layout once it is inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
