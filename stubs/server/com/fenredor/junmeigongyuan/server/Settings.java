/*
 * Part of the server replacement (see Server): settings: blacklist, password, phone, deactivation.
 */
package com.fenredor.junmeigongyuan.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

final class Settings {

    static void register(final Server server) {
        server.on("hapi/account/removeBlackList", request -> {
            request.member().getJSONArray("blacklist").remove(request.get("accountId"));
            return null;
        });
        server.on("hapi/account/setAccountStatus", request -> {
            request.member().put("status", request.getInt("status"));
            return null;
        });
        server.on("hapi/member/checkPassword", request -> {
            if (!request.member().getString("password").equals(request.get("password"))) {
                throw new Server.Refusal("原密码错误");
            }
            return null;
        });
        // there is no SMS here: the code is kept for the phone in verifyCodes
        server.on("api/verifyCode/sendParkMessage", request -> {
            String code = String.format("%06d", new Random().nextInt(1000000));
            server.db.getJSONObject("verifyCodes").put(request.get("phone"), code);
            request.msg = "验证码已发送";
            return null;
        });
        server.on("hapi/member/forgotPasswordStepOne", request -> {
            checkCode(server, request.get("phone"), request.get("verifyCode"));
            return null;
        });
        server.on("hapi/member/updatePassword", request -> {
            request.member().put("password", request.get("newPassword"));
            return null;
        });
        // a mainland number (+86) is kept as the member logs in with it, without the code
        server.on("hapi/member/changePhone", request -> {
            JSONObject member = request.member();
            String mobile = request.get("mobile");
            checkCode(server, mobile, request.get("verifyCode"));
            member.put("phone", mobile.startsWith("+86") ? mobile.substring(3) : mobile);
            request.msg = "修改成功";
            return null;
        });
    }

    /** the code sent to this phone, used once */
    private static void checkCode(Server server, String phone, String code) {
        JSONObject codes = server.db.getJSONObject("verifyCodes");
        if (!code.equals(codes.getString(phone))) {
            throw new Server.Refusal("验证码错误");
        }
        codes.remove(phone);
    }
}
