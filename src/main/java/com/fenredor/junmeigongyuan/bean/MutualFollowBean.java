package com.fenredor.junmeigongyuan.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * A member I asked to exchange contacts with (selectMyContact), read by key: careoredId,
 * careoredName, careoredHeadPic, careoredAge, careoredStature, careoredProvince, careoredCity,
 * careoredWorkProfession, careoredLevel and createDate.
 */
public class MutualFollowBean extends JSONObject {
}
