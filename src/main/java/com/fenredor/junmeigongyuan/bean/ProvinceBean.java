package com.fenredor.junmeigongyuan.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A picker option: a name with its description and other data.
 */
public class ProvinceBean implements IPickerViewData {

    private String name;

    public ProvinceBean(long id, String name, String description, String others) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
