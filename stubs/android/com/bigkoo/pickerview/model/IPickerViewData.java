/*
 * Stand-in for Android-PickerView 3.2 (com.bigkoo.pickerview), which no registry serves: an item
 * that gives the text a wheel shows for it.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
