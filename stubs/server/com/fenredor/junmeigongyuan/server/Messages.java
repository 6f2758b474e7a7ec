/*
 * Part of the server replacement (see Server): the Messages tab and message details.
 */
package com.fenredor.junmeigongyuan.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Messages {

    static void register(final Server server) {
        server.on("hapi/message/selectMessage", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : Server.page(own(server, request), request)) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"id", "type", "createTime", "content"}) {
                    row.put(key, m.get(key));
                }
                rows.add(row);
            }
            return rows;
        });
        server.on("hapi/message/getWholeMessageByid", request -> {
            JSONObject m = message(server, request, request.get("messageId"));
            JSONObject data = new JSONObject(true);
            data.put("createTime", m.get("createTime"));
            data.put("content", m.getString("wholeContent"));
            return data;
        });
        server.on("api/message/updateMessageReadStatus", request -> {
            message(server, request, request.get("id")).put("isRead", 1);
            return "";
        });
    }

    /** the messages left for the member whose token came, newest first */
    private static List<JSONObject> own(Server server, Server.Request request) {
        String accountId = request.member().getString("accountId");
        List<JSONObject> own = new ArrayList<>();
        for (Object o : server.array("messages")) {
            if (accountId.equals(((JSONObject) o).getString("accountId"))) {
                own.add((JSONObject) o);
            }
        }
        return own;
    }

    private static JSONObject message(Server server, Server.Request request, String id) {
        for (JSONObject m : own(server, request)) {
            if (m.getString("id").equals(id)) {
                return m;
            }
        }
        throw new Server.Refusal("消息不存在");
    }
}
