/*
 * Part of the server replacement (see Server): the Home tab: the singles, search, the profile card, report,
 * customer service and the blacklist.
 *
 * State used here: a member's "referrer" is the single they publish (the customer-service staff are
 * members without one); "praised", "unlocked" (shared to see the hidden part) and "blacklist" hold
 * account ids. "contacts" are requests to exchange contacts: {id, fromId, targetId, status (1 asked,
 * 3 agreed, 4 refused: the types of the answer's message), createTime}. "answers" are answers to a
 * member's questions: {id, questionId, question, accountId (who asked), answerAccountId, answer,
 * createTime}.
 */
package com.fenredor.junmeigongyuan.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Home {

    static void register(final Server server) {
        server.on("hapi/serviceCenter/getBanner", request -> server.array("banners"));
        server.on("hapi/serviceCenter/getServicePerson", request -> server.array("servicePersons"));
        server.on("hapi/account/selectAccountReferrerByCondition", request -> {
            boolean filtered = "2".equals(request.get("searchType"));
            List<JSONObject> singles = new ArrayList<>();
            for (JSONObject m : server.list("members")) {
                JSONObject single = single(m);
                if (single != null && (!filtered || matches(single, request, "sex", "nowProvince", "nowCity",
                        "birthYear", "education"))) {
                    singles.add(single);
                }
            }
            return Server.page(singles, request);
        });
        server.on("hapi/account/selectAccountReferrerDetail", request -> {
            JSONObject me = request.member();
            JSONObject target = server.member(request.get("accountId"));
            JSONObject single = single(target);
            if (single == null) {
                throw new Server.Refusal("该账号未发布单身信息");
            }
            String id = target.getString("accountId");
            // the report screen shows "id" as the single's ID
            single.put("id", id);
            single.put("nickName", target.getString("nickName"));
            single.put("isPraise", me.getJSONArray("praised").contains(id) ? "1" : "0");
            single.put("isShareFriend", me.getJSONArray("unlocked").contains(id) ? "1" : "0");
            String isCare = "";
            JSONObject mine = contact(server, me.getString("accountId"), id);
            JSONObject theirs = contact(server, id, me.getString("accountId"));
            if (mine != null && mine.getIntValue("status") == 3 || theirs != null && theirs.getIntValue("status") == 3) {
                isCare = "3";
                single.put("logintel", target.getString("phone"));
            } else if (mine != null && mine.getIntValue("status") == Questions.ASKED) {
                isCare = "1";
            } else if (theirs != null && theirs.getIntValue("status") == Questions.ASKED) {
                isCare = "2";
            }
            single.put("isCare", isCare);
            return single;
        });
        server.on("hapi/account/selectAccountReferrer", request -> {
            request.member();
            JSONObject m = server.member(request.get("accountId"));
            JSONObject single = single(m);
            if (single == null) {
                single = new JSONObject(true);
                // the report opened from the customer-service chat shows "id" as the ID
                single.put("id", m.getString("accountId"));
                single.put("accountId", m.getString("accountId"));
            }
            single.put("nickName", m.getString("nickName"));
            single.put("isExistReferrer", m.containsKey("referrer") ? "1" : "");
            return single;
        });
        server.on("hapi/account/praiseAccount", request -> {
            JSONArray praised = request.member().getJSONArray("praised");
            String id = request.get("accountId");
            if (praised.contains(id)) {
                throw new Server.Refusal("您已赞过");
            }
            JSONObject single = server.member(id).getJSONObject("referrer");
            single.put("praiseCount", single.getIntValue("praiseCount") + 1);
            praised.add(id);
            request.msg = "点赞成功";
            return "";
        });
        server.on("hapi/account/shareAccount", request -> addTarget(server, request, "unlocked"));
        server.on("hapi/accountContact/saveContact", request -> {
            JSONObject me = request.member();
            JSONObject target = server.member(request.get("targetId"));
            JSONObject c = contact(server, me.getString("accountId"), target.getString("accountId"));
            if (c == null) {
                c = new JSONObject(true);
                c.put("id", server.nextId("contacts"));
                c.put("fromId", me.getString("accountId"));
                c.put("targetId", target.getString("accountId"));
                server.array("contacts").add(c);
            }
            c.put("status", Questions.ASKED);
            c.put("createTime", System.currentTimeMillis());
            server.message(target.getString("accountId"), 1, name(me) + "申请与您交换联系方式");
            request.msg = "申请成功";
            return "";
        });
        server.on("hapi/accountContact/agreeContact", request -> {
            JSONObject me = request.member();
            JSONObject from = server.member(request.get("targetId"));
            JSONObject c = contact(server, from.getString("accountId"), me.getString("accountId"));
            if (c == null || c.getIntValue("status") != Questions.ASKED) {
                throw new Server.Refusal("对方未申请交换联系方式");
            }
            c.put("status", 3);
            server.message(from.getString("accountId"), 3, name(me) + "同意了您的交换联系方式申请");
            return from.getString("phone");
        });
        server.on("hapi/account/selectQuestion",
                request -> server.member(request.get("accountId")).getJSONArray("questions"));
        server.on("hapi/account/saveAccountAnswer", request -> {
            JSONObject me = request.member();
            String answerer = me.getString("accountId");
            JSONArray answers = server.array("answers");
            for (JSONObject a : JSON.parseArray(request.get("accountAnswers"), JSONObject.class)) {
                for (JSONObject m : server.list("members")) {
                    for (JSONObject q : m.getJSONArray("questions").toJavaList(JSONObject.class)) {
                        if (q.getString("id").equals(a.getString("questionId"))) {
                            answers.removeIf(o -> ((JSONObject) o).getString("questionId").equals(q.getString("id"))
                                    && answerer.equals(((JSONObject) o).getString("answerAccountId")));
                            JSONObject answer = new JSONObject(true);
                            answer.put("id", server.nextId("answers"));
                            answer.put("questionId", q.getIntValue("id"));
                            answer.put("question", q.getString("question"));
                            answer.put("accountId", m.getString("accountId"));
                            answer.put("answerAccountId", answerer);
                            answer.put("answer", a.getString("answer"));
                            answer.put("createTime", System.currentTimeMillis());
                            answers.add(answer);
                            server.message(m.getString("accountId"), 2, name(me) + "回答了您的问题");
                        }
                    }
                }
            }
            return "";
        });
        server.on("hapi/account/saveBlackList", request -> {
            request.msg = "拉黑成功";
            return addTarget(server, request, "blacklist");
        });
        server.on("hapi/account/getBlackList", request -> {
            JSONArray list = new JSONArray();
            for (Object id : request.member().getJSONArray("blacklist")) {
                JSONObject o = new JSONObject(true);
                o.put("accountId", id);
                o.put("nickName", server.member((String) id).getString("nickName"));
                list.add(o);
            }
            return list;
        });
        server.on("hapi/account/saveReport", request -> {
            JSONObject report = new JSONObject(true);
            report.put("id", server.nextId("reports"));
            report.put("accountId", request.member().getString("accountId"));
            report.put("targetId", server.member(request.get("targetId")).getString("accountId"));
            report.put("reason", request.get("reason"));
            report.put("remarks", request.get("remarks"));
            report.put("picture", request.get("picture"));
            report.put("createTime", System.currentTimeMillis());
            server.array("reports").add(report);
            request.msg = "举报成功";
            return "";
        });
        server.on("api/upload/uploadImage", request -> String.join(",", request.files));
    }

    /** the single a member publishes, as the lists show it; null when there is none */
    static JSONObject single(JSONObject member) {
        JSONObject referrer = member.getJSONObject("referrer");
        if (referrer == null) {
            return null;
        }
        JSONObject single = new JSONObject(true);
        single.putAll(referrer);
        single.put("accountId", member.getString("accountId"));
        single.put("status", member.getIntValue("status"));
        return single;
    }

    /** adds the account the request names to one of the member's lists of ids, once */
    private static String addTarget(Server server, Server.Request request, String list) {
        JSONArray ids = request.member().getJSONArray(list);
        String id = server.member(request.get("accountId")).getString("accountId");
        if (!ids.contains(id)) {
            ids.add(id);
        }
        return "";
    }

    private static boolean matches(JSONObject single, Server.Request request, String... keys) {
        for (String key : keys) {
            String value = request.get(key);
            if (value != null && !value.equals(single.getString(key))) {
                return false;
            }
        }
        return true;
    }

    /** the request to exchange contacts from one member to another, or null */
    static JSONObject contact(Server server, String fromId, String targetId) {
        for (JSONObject c : server.list("contacts")) {
            if (c.getString("fromId").equals(fromId) && c.getString("targetId").equals(targetId)) {
                return c;
            }
        }
        return null;
    }

    static String name(JSONObject member) {
        String nickName = member.getString("nickName");
        return nickName == null || nickName.isEmpty() ? member.getString("accountId") : nickName;
    }
}
