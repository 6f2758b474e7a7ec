/*
 * Part of the server replacement (see Server): my activities, and help and feedback.
 */
package com.fenredor.junmeigongyuan.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

final class Help {

    static void register(final Server server) {
        // the member's sign-ups with this status (1 applied, 2 confirmed, 3 joined), the newest first
        server.on("hapi/activity/getAccountActivity", request -> {
            String accountId = request.member().getString("accountId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject activity : server.list("activities")) {
                for (JSONObject a : activity.getJSONArray("applications").toJavaList(JSONObject.class)) {
                    if (a.getString("accountId").equals(accountId) && a.getIntValue("status") == request.getInt("status")) {
                        JSONObject act = new JSONObject(true);
                        for (String key : new String[]{"id", "name", "startDate", "endDate", "province", "city",
                                "zone", "amount", "content"}) {
                            act.put(key, activity.get(key));
                        }
                        JSONObject row = new JSONObject(true);
                        row.put("status", a.getIntValue("status"));
                        row.put("createTime", a.getLongValue("createTime"));
                        row.put("activity", act);
                        rows.add(row);
                    }
                }
            }
            rows.sort((x, y) -> Long.compare(y.getLongValue("createTime"), x.getLongValue("createTime")));
            return Server.page(rows, request);
        });
        server.on("hapi/serviceCenter/getCommonQuestion", request -> server.array("commonQuestions"));
        server.on("hapi/serviceCenter/saveLeaveMessage", request -> save(server, "leaveMessages", request));
        server.on("hapi/serviceCenter/saveComplainSuggest", request -> save(server, "complaints", request));
    }

    /** keeps a consultation message or a complaint with its poster */
    private static Object save(Server server, String name, Server.Request request) {
        server.array(name).add(new JSONObject(new LinkedHashMap<String, Object>(request.fields)));
        request.msg = "提交成功";
        return null;
    }
}
