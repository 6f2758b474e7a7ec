/*
 * Part of the server replacement (see Server): login and the member's own account.
 */
package com.fenredor.junmeigongyuan.server;

import com.alibaba.fastjson.JSONObject;

final class Accounts {

    static void register(final Server server) {
        server.on("hapi/member/login", request -> {
            for (JSONObject m : server.list("members")) {
                if (m.getString("phone").equals(request.get("loginId"))) {
                    if (!m.getString("password").equals(request.get("password"))) {
                        throw new Server.Refusal("密码错误");
                    }
                    if (m.getIntValue("status") == 2) {
                        throw new Server.Refusal("账号已注销");
                    }
                    m.put("token", Server.newToken());
                    JSONObject data = new JSONObject(true);
                    data.put("token", m.getString("token"));
                    data.put("accountId", m.getString("accountId"));
                    request.msg = "登录成功";
                    return data;
                }
            }
            throw new Server.Refusal("账号不存在");
        });
        server.on("hapi/account/selectAccountInfo", request -> {
            JSONObject m = request.member();
            JSONObject single = m.getJSONObject("referrer");
            JSONObject data = new JSONObject(true);
            data.put("accountId", m.getString("accountId"));
            data.put("nickName", m.getString("nickName"));
            data.put("praiseCount", single == null ? 0 : single.getIntValue("praiseCount"));
            data.put("realName", m.getString("realName"));
            data.put("idNumber", m.getString("idNumber"));
            data.put("isExistReferrer", single == null ? "" : "1");
            data.put("referSex", single == null ? null : single.getString("sex"));
            return data;
        });
        server.on("hapi/member/updateIdInfo", request -> {
            JSONObject m = request.member();
            if (!request.get("idCard").matches("[0-9]{17}[0-9Xx]")) {
                throw new Server.Refusal("身份证号格式不正确");
            }
            m.put("realName", request.get("realName"));
            m.put("idNumber", request.get("idCard"));
            request.msg = "认证成功";
            return "";
        });
    }
}
