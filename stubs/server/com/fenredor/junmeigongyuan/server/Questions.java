/*
 * Part of the server replacement (see Server): my questions, the answers to them, and contact requests.
 */
package com.fenredor.junmeigongyuan.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Questions {

    /** contact status (as in Home, where 3 is agreed): asked and waiting, refused */
    static final int ASKED = 1, REFUSED = 4;

    static void register(final Server server) {
        // new questions come without an id; a changed one with its id
        server.on("hapi/account/updateQuestion", request -> {
            JSONArray questions = request.member().getJSONArray("questions");
            for (JSONObject q : JSON.parseArray(request.get("accountQuestions"), JSONObject.class)) {
                JSONObject saved = null;
                for (JSONObject old : questions.toJavaList(JSONObject.class)) {
                    if (old.getString("id").equals(q.getString("id"))) {
                        saved = old;
                    }
                }
                if (saved == null) {
                    saved = new JSONObject(true);
                    saved.put("id", nextQuestionId(server));
                    questions.add(saved);
                }
                saved.put("question", q.getString("question"));
            }
            request.msg = "提交成功";
            return "";
        });
        // questionIds: one id, or several joined by commas
        server.on("hapi/account/deleteQuestion", request -> {
            List<String> ids = Arrays.asList(request.get("questionIds").trim().split("\\s*,\\s*"));
            request.member().getJSONArray("questions").removeIf(q -> ids.contains(((JSONObject) q).getString("id")));
            request.msg = "删除成功";
            return "";
        });
        // the members who answered my questions, the latest first; id is the member's account id
        server.on("hapi/account/getAnswerByAccountId", request -> {
            String me = request.member().getString("accountId");
            Map<String, JSONObject> rows = new LinkedHashMap<>();
            List<JSONObject> answers = server.list("answers");
            answers.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
            for (JSONObject a : answers) {
                String id = a.getString("answerAccountId");
                if (me.equals(a.getString("accountId")) && !rows.containsKey(id)) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", id);
                    row.put("nickName", server.member(id).getString("nickName"));
                    row.put("createTime", a.getLongValue("createTime"));
                    rows.put(id, row);
                }
            }
            return new JSONArray(new ArrayList<>(rows.values()));
        });
        server.on("hapi/account/selectAnswerDetail", request -> {
            request.member();
            JSONArray rows = new JSONArray();
            for (JSONObject a : server.list("answers")) {
                if (a.getString("accountId").equals(request.get("questionAccountId"))
                        && a.getString("answerAccountId").equals(request.get("answertAccountId"))) {
                    JSONObject row = new JSONObject(true);
                    row.put("question", a.getString("question"));
                    row.put("answer", a.getString("answer"));
                    rows.add(row);
                }
            }
            return rows;
        });
        // the members I asked, with their single
        server.on("hapi/accountContact/selectMyContact", request -> {
            String me = request.member().getString("accountId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : server.list("contacts")) {
                if (me.equals(c.getString("fromId"))) {
                    JSONObject m = server.member(c.getString("targetId"));
                    JSONObject single = m.getJSONObject("referrer") == null ? new JSONObject() : m.getJSONObject("referrer");
                    JSONObject row = new JSONObject(true);
                    row.put("careoredId", m.getString("accountId"));
                    row.put("careoredName", m.getString("nickName"));
                    row.put("careoredHeadPic", single.getString("headPic"));
                    row.put("careoredAge", single.getIntValue("birthYear") == 0 ? 0
                            : Calendar.getInstance().get(Calendar.YEAR) - single.getIntValue("birthYear"));
                    row.put("careoredStature", single.getIntValue("stature"));
                    row.put("careoredProvince", single.getString("nowProvince"));
                    row.put("careoredCity", single.getString("nowCity"));
                    row.put("careoredWorkProfession", single.getString("profession"));
                    row.put("createDate", c.getLongValue("createTime"));
                    rows.add(row);
                }
            }
            return new JSONArray(new ArrayList<>(Server.page(newestFirst(rows, "createDate"), request)));
        });
        // the members who asked me and were not refused; type is the contact's status
        server.on("hapi/accountContact/selectContactMe", request -> {
            String me = request.member().getString("accountId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : server.list("contacts")) {
                if (me.equals(c.getString("targetId")) && c.getIntValue("status") != REFUSED) {
                    JSONObject row = new JSONObject(true);
                    row.put("accountId", c.getString("fromId"));
                    row.put("type", c.getString("status"));
                    row.put("nickName", server.member(c.getString("fromId")).getString("nickName"));
                    row.put("createTime", c.getLongValue("createTime"));
                    rows.add(row);
                }
            }
            return new JSONArray(new ArrayList<>(Server.page(newestFirst(rows, "createTime"), request)));
        });
        // targetId: the member who asked me
        server.on("hapi/accountContact/refuseContact", request -> {
            JSONObject me = request.member();
            JSONObject c = Home.contact(server, request.get("targetId"), me.getString("accountId"));
            if (c == null || c.getIntValue("status") != ASKED) {
                throw new Server.Refusal("申请不存在");
            }
            c.put("status", REFUSED);
            server.message(c.getString("fromId"), 4, Home.name(me) + "拒绝了您的交换联系方式申请");
            request.msg = "已拒绝";
            return "";
        });
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows, String key) {
        rows.sort((a, b) -> Long.compare(b.getLongValue(key), a.getLongValue(key)));
        return rows;
    }

    private static int nextQuestionId(Server server) {
        int id = 0;
        for (JSONObject m : server.list("members")) {
            for (JSONObject q : m.getJSONArray("questions").toJavaList(JSONObject.class)) {
                id = Math.max(id, q.getIntValue("id"));
            }
        }
        return id + 1;
    }
}
