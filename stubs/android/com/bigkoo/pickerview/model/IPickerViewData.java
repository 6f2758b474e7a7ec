/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: an option
 * that tells the text the picker shows for it.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
