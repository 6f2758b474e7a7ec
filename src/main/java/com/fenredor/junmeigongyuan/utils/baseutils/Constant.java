package com.fenredor.junmeigongyuan.utils.baseutils;

/**
 * Keys of the stored values, and the country codes the phone screen offers.
 */
public class Constant {

    public static final String isExistReferrer = "isExistReferrer";
    public static final String SEX = "SEX";
    public static final String IDNumber = "IDNumber";

    public static final String[] STRNAME = {"中国大陆", "中国香港", "中国澳门", "中国台湾"};
    public static final String[] STRPHONE = {"+86", "+852", "+853", "+886"};
}
