/*
 * Part of the server replacement (see Server): the Activities tab: activities, praise, detail, sign-up.
 */
package com.fenredor.junmeigongyuan.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Activities {

    static void register(final Server server) {
        server.on("hapi/activity/getActivity", request -> {
            String accountId = request.member().getString("accountId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : Server.page(server.list("activities"), request)) {
                rows.add(row(a, accountId));
            }
            return rows;
        });
        server.on("hapi/activity/praiseActivity", request -> {
            String accountId = request.member().getString("accountId");
            JSONObject a = activity(server, request.get("activityId"));
            JSONArray praisedBy = a.getJSONArray("praisedBy");
            if (praisedBy.contains(accountId)) {
                throw new Server.Refusal("您已经赞过了");
            }
            praisedBy.add(accountId);
            a.put("praiseCount", a.getIntValue("praiseCount") + 1);
            request.msg = "点赞成功";
            return "";
        });
        server.on("hapi/activity/activityDetail", request -> {
            String accountId = request.member().getString("accountId");
            JSONObject a = activity(server, request.get("id"));
            JSONObject data = row(a, accountId);
            data.put("content", a.getString("content"));
            data.put("replyStatus", application(a, accountId) == null ? 0 : 1);
            JSONArray members = new JSONArray();
            for (Object o : a.getJSONArray("applications")) {
                JSONObject m = server.member(((JSONObject) o).getString("accountId"));
                JSONObject single = m.getJSONObject("referrer");
                JSONObject member = new JSONObject(true);
                member.put("id", m.getString("accountId"));
                member.put("nickName", m.getString("nickName"));
                member.put("headPic", single == null ? null : single.getString("headPic"));
                members.add(member);
            }
            data.put("applyAccount", members);
            return data;
        });
        server.on("hapi/activity/applyActivity", request -> {
            String accountId = request.member().getString("accountId");
            JSONObject a = activity(server, request.get("id"));
            if (application(a, accountId) != null) {
                throw new Server.Refusal("您已报名该活动");
            }
            JSONObject application = new JSONObject(true);
            application.put("accountId", accountId);
            application.put("status", 1);
            application.put("createTime", System.currentTimeMillis());
            a.getJSONArray("applications").add(application);
            server.message(accountId, 15, "您已报名活动「" + a.getString("name") + "」，正在审核中");
            return "";
        });
    }

    /** an activity as the list shows it, with the member's praise */
    private static JSONObject row(JSONObject a, String accountId) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"id", "name", "image", "digest", "createTime", "startDate", "endDate", "praiseCount"}) {
            row.put(key, a.get(key));
        }
        row.put("praiseStatus", a.getJSONArray("praisedBy").contains(accountId) ? 1 : 0);
        return row;
    }

    private static JSONObject activity(Server server, String id) {
        for (Object o : server.array("activities")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new Server.Refusal("活动不存在");
    }

    /** the member's sign-up for the activity, or null */
    private static JSONObject application(JSONObject a, String accountId) {
        for (Object o : a.getJSONArray("applications")) {
            if (accountId.equals(((JSONObject) o).getString("accountId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
