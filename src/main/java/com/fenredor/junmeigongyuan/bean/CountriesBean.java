package com.fenredor.junmeigongyuan.bean;

/**
 * A country or region the phone screen offers, with its dialling code.
 */
public class CountriesBean {

    private String name;
    private String code;

    public CountriesBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
