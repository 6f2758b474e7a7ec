package com.fenredor.junmeigongyuan.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A picker's option that is only its text, shown and written back as it is.
 */
public class DetaBean implements IPickerViewData {

    private String name;

    public DetaBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
