/*
 * Wraps a single name as an option for the options picker, which displays that same name as the
 * option's text.
 */
package com.fenredor.junmeigongyuan.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class DetaBean implements IPickerViewData {
    String name;

    public DetaBean(String name) {
        this.name = name;
    }

    //这个用来显示在PickerView上面的字符串,PickerView会通过IPickerViewData接口获取显示的字符串。
    @Override
    public String getPickerViewText() {
        return name;
    }

}
