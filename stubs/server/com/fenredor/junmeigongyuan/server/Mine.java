/*
 * Part of the server replacement (see Server): the Mine tab: verification, the single I publish and its editors.
 */
package com.fenredor.junmeigongyuan.server;

import com.alibaba.fastjson.JSONObject;

final class Mine {

    /** the basic details that type 4 saves: those kept as numbers, then those kept as text */
    private static final String[] NUMBERS = {"sex", "education", "marriageType", "isExistChild",
            "minAnnualIncome", "maxAnnualIncome"};
    private static final String[] TEXTS = {"nowProvince", "nowCity", "homeProvince", "homeCity",
            "birthYear", "birthMonth", "stature", "weight", "profession"};

    static void register(final Server server) {
        // type 1 head picture, 2 relation, 4 basic details, 5 life photos, 6 partner wishes,
        // 7 recommendation letter
        server.on("hapi/account/updateAccountReferrerNew", request -> {
            JSONObject single = single(server, request.member());
            switch (String.valueOf(request.get("type"))) {
                case "1":
                    single.put("headPic", request.get("headPic"));
                    break;
                case "2":
                    single.put("relationType", request.get("relationType"));
                    break;
                case "4":
                    for (String key : NUMBERS) {
                        single.put(key, request.getInt(key));
                    }
                    for (String key : TEXTS) {
                        single.put(key, request.get(key));
                    }
                    single.put("childDes", request.getInt("isExistChild") == 1 ? request.get("childDes") : "");
                    break;
                case "5":
                    single.put("pic", request.get("pic"));
                    break;
                case "6":
                    single.put("intention", request.get("intention"));
                    break;
                case "7":
                    single.put("recommendDes", request.get("recommendDes"));
                    break;
                default:
                    throw new Server.Refusal("参数错误");
            }
            request.msg = "保存成功";
            return single.getString("id");
        });
        server.on("api/account/getLableTag", request -> server.db.getJSONObject("labelTags"));
        server.on("api/account/updateAccountLable", request -> {
            single(server, request.member()).put("lable", request.get("lable"));
            request.msg = "保存成功";
            return "";
        });
    }

    /** the single the member publishes; a member without one gets it with the first update */
    static JSONObject single(Server server, JSONObject member) {
        JSONObject single = member.getJSONObject("referrer");
        if (single == null) {
            int id = 0;
            for (JSONObject m : server.list("members")) {
                if (m.getJSONObject("referrer") != null) {
                    id = Math.max(id, m.getJSONObject("referrer").getIntValue("id"));
                }
            }
            single = new JSONObject(true);
            single.put("id", id + 1);
            single.put("praiseCount", 0);
            member.put("referrer", single);
        }
        return single;
    }
}
