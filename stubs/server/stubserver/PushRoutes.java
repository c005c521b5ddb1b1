// Part of the server stand-in (see StubServer): the courier's message and ringtone settings.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class PushRoutes {
    private PushRoutes() {
    }

    static void register() {
        StubServer.route(UrlConstants.GET_COURIER_PUSH_CONFIG, PushRoutes::get);
        StubServer.route(UrlConstants.SET_COURIER_PUSH_CONFIG, PushRoutes::set);
    }

    /** The courier's twelve settings; one who never saved gets the defaults. */
    private static JSONObject config(StubServer.Req req) {
        JSONObject stored = StubServer.state.getJSONObject("push_configs").getJSONObject(req.courier.getString("id"));
        return stored != null ? stored : StubServer.state.getJSONObject("push_config_default");
    }

    private static JSONObject get(StubServer.Req req) {
        return ok(config(req));
    }

    /**
     * All twelve keys are required: the two voice types take 0/1, the others 0-3 (times played).
     * A reminder the team requires can't be turned off.
     */
    private static JSONObject set(StubServer.Req req) {
        JSONObject next = new JSONObject();
        for (String key : config(req).keySet()) {
            String value = req.param(key);
            String allowed = key.endsWith("_type") ? "01" : "0123";
            if (value.length() != 1 || allowed.indexOf(value.charAt(0)) < 0) return fail(202, "参数错误: " + key);
            next.put(key, value);
        }
        String team = req.courier.getJSONObject("user").getJSONObject("team").getString("id");
        JSONArray required = StubServer.state.getJSONObject("push_required_by_team").getJSONArray(team);
        for (int i = 0; required != null && i < required.size(); i++) {
            if ("0".equals(next.getString(required.getString(i)))) return fail(202, "团队要求开启该提醒，不能关闭");
        }
        StubServer.state.getJSONObject("push_configs").put(req.courier.getString("id"), next);
        return ok(null);
    }
}
