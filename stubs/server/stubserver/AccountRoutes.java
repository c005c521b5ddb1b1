// Part of the server stand-in (see StubServer): sign-in and the courier's own account.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;

import static stubserver.StubServer.couriers;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register() {
        StubServer.openRoute("/Api/Login/login", AccountRoutes::login);
        StubServer.route(UrlConstants.GET_INFO, req -> ok(req.courier.getJSONObject("user")));
    }

    /** A frozen courier gets 241 with the freeze, a cancelled one 240, on every call. */
    static JSONObject blockedAnswer(JSONObject courier) {
        String status = courier.getString("status");
        JSONObject team = courier.getJSONObject("user").getJSONObject("team");
        if ("frozen".equals(status)) {
            JSONObject freeze = new JSONObject();
            freeze.putAll(courier.getJSONObject("freeze"));
            freeze.put("team_id", team.getString("id"));
            freeze.put("relate_id", courier.getString("id"));
            freeze.put("team_tel", team.getString("contact_tel"));
            JSONObject res = fail(241, "账号已冻结");
            res.put("data", freeze);
            return res;
        }
        if ("cancelled".equals(status)) {
            JSONObject data = new JSONObject();
            data.put("team_tel", team.getString("contact_tel"));
            JSONObject res = fail(240, "账号已注销");
            res.put("data", data);
            return res;
        }
        return null;
    }

    private static JSONObject login(StubServer.Req req) {
        String tel = req.param("tel");
        String password = req.param("password");
        if (tel.isEmpty() || password.isEmpty()) return fail(201, "请输入手机号和密码");
        for (int i = 0; i < couriers().size(); i++) {
            JSONObject courier = couriers().getJSONObject(i);
            if (tel.equals(courier.getJSONObject("user").getString("tel"))) {
                if (!password.equals(courier.getString("password"))) return fail(201, "密码错误");
                courier.put("token", StubServer.newToken());
                JSONObject data = new JSONObject();
                data.put("token", courier.getString("token"));
                data.put("user", courier.getJSONObject("user"));
                return ok(data);
            }
        }
        return fail(201, "账号不存在");
    }
}
