// Part of the server stand-in (see StubServer): meal cupboards of the courier's team, their cells
// by size with free counts (a put takes one, a cancel gives it back), the couriers' starred
// cupboards, and door openings that answer "pending" to the first poll and are open from the next.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.state;

final class CupboardRoutes {
    private static final double NEAR_METRES = 3000;
    private static final int OPENING = 5, PUT = 1, CANCELLED = 4;

    private CupboardRoutes() {
    }

    static void register() {
        StubServer.route(UrlConstants.GET_NEAR_CUPBOARD_BOX_LIST, CupboardRoutes::near);
        StubServer.route(UrlConstants.GET_CUPBOARD_INFO, CupboardRoutes::info);
        StubServer.route(UrlConstants.GET_CUPBOARD_SIZE_NUM, CupboardRoutes::sizes);
        StubServer.route(UrlConstants.PUT_CUPBOARD_MEAL, CupboardRoutes::put);
        StubServer.route(UrlConstants.CANCEL_PUT_MEAL, CupboardRoutes::cancel);
        StubServer.route(UrlConstants.GET_OPEN_BOX_RESULT, CupboardRoutes::openResult);
        StubServer.route(UrlConstants.collectCupboar, req -> star(req, true));
        StubServer.route(UrlConstants.cancelCollect, req -> star(req, false));
    }

    private static String teamId(StubServer.Req req) {
        return req.courier.getJSONObject("user").getJSONObject("team").getString("id");
    }

    /** The team's cupboard with this field value, or null. */
    private static JSONObject cupboard(StubServer.Req req, String field, String value) {
        JSONArray all = state.getJSONArray("cupboards");
        for (int i = 0; i < all.size(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (value.equals(c.getString(field)) && teamId(req).equals(c.getString("team_id"))) return c;
        }
        return null;
    }

    private static JSONArray stars(StubServer.Req req) {
        JSONObject all = state.getJSONObject("cupboard_stars");
        if (!all.containsKey(req.courier.getString("id"))) all.put(req.courier.getString("id"), new JSONArray());
        return all.getJSONArray(req.courier.getString("id"));
    }

    private static double metres(JSONObject c, double lon, double lat) {
        double k = Math.PI / 180, r = 6371000;
        double x = (c.getDoubleValue("longitude") - lon) * k * Math.cos((c.getDoubleValue("latitude") + lat) / 2 * k);
        double y = (c.getDoubleValue("latitude") - lat) * k;
        return Math.sqrt(x * x + y * y) * r;
    }

    /**
     * The team's cupboards within 3 km of tag ("lon,lat"), nearest first. support_code "0" lets the
     * courier pick one from the list; with none near it is "1": scan the code on the cupboard.
     */
    private static JSONObject near(StubServer.Req req) {
        String[] tag = req.param("tag").split(",");
        if (tag.length != 2) return fail(201, "定位失败");
        double lon = Double.parseDouble(tag[0]), lat = Double.parseDouble(tag[1]);
        List<JSONObject> near = new ArrayList<>();
        JSONArray all = state.getJSONArray("cupboards");
        for (int i = 0; i < all.size(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (teamId(req).equals(c.getString("team_id")) && metres(c, lon, lat) <= NEAR_METRES) near.add(c);
        }
        near.sort(Comparator.comparingDouble(c -> metres(c, lon, lat)));
        JSONArray list = new JSONArray();
        for (JSONObject c : near) {
            JSONObject box = new JSONObject();
            box.put("box_id", c.getString("box_id"));
            box.put("box_name", c.getString("box_name"));
            box.put("collected", stars(req).contains(c.getString("box_id")) ? "1" : "0");
            list.add(box);
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("support_code", list.isEmpty() ? "1" : "0");
        return ok(data);
    }

    /** Free cells of one size, or of all sizes when size is null. */
    private static int free(JSONObject c, String size) {
        int sum = 0;
        JSONArray cells = c.getJSONArray("cells");
        for (int i = 0; i < cells.size(); i++) {
            JSONObject cell = cells.getJSONObject(i);
            if (size == null || size.equals(cell.getString("box_size"))) sum += cell.getIntValue("free");
        }
        return sum;
    }

    private static void addFree(JSONObject c, String size, int n) {
        JSONArray cells = c.getJSONArray("cells");
        for (int i = 0; i < cells.size(); i++) {
            JSONObject cell = cells.getJSONObject(i);
            if (size.equals(cell.getString("box_size"))) cell.put("free", cell.getIntValue("free") + n);
        }
    }

    private static JSONObject failWith(String key, String code, String message) {
        JSONObject data = new JSONObject();
        data.put(key, code);
        JSONObject res = fail(201, message);
        res.put("data", data);
        return res;
    }

    /** The cupboard a scanned code names (device_sn); error_type 4 unknown, 3 offline, 1 full. */
    private static JSONObject info(StubServer.Req req) {
        JSONObject c = cupboard(req, "device_sn", req.param("device_sn"));
        if (c == null) return failWith("error_type", "4", "团队未添加该设备");
        if (!c.getBooleanValue("online")) return failWith("error_type", "3", "设备离线");
        if (free(c, null) == 0) return failWith("error_type", "1", "取餐柜已满");
        JSONObject box = new JSONObject();
        box.put("box_id", c.getString("box_id"));
        box.put("box_name", c.getString("box_name"));
        box.put("type", c.getIntValue("type"));
        box.put("small_box_num", free(c, "1"));
        box.put("middle_box_num", free(c, "2"));
        box.put("big_box_num", free(c, "3"));
        box.put("diff_box_size", c.getJSONArray("cells").size() > 1 ? 1 : 0);
        return ok(box);
    }

    /** The sizes that still have a free cell, with the count in the name. */
    private static JSONObject sizes(StubServer.Req req) {
        JSONObject c = cupboard(req, "box_id", req.param("box_id"));
        if (c == null) return fail(201, "设备不存在");
        JSONArray list = new JSONArray();
        JSONArray cells = c.getJSONArray("cells");
        for (int i = 0; i < cells.size(); i++) {
            JSONObject cell = cells.getJSONObject(i);
            if (cell.getIntValue("free") == 0) continue;
            JSONObject size = new JSONObject();
            size.put("box_size", cell.getString("box_size"));
            size.put("box_size_name", cell.getString("box_size_name") + "(剩" + cell.getIntValue("free") + ")");
            list.add(size);
        }
        return ok(list);
    }

    private static JSONObject record(StubServer.Req req, String field, String value, int status) {
        JSONArray all = state.getJSONArray("cupboard_orders");
        for (int i = 0; i < all.size(); i++) {
            JSONObject r = all.getJSONObject(i);
            if (value.equals(r.getString(field)) && req.courier.getString("id").equals(r.getString("courier_id"))
                    && (status == 0 || r.getIntValue("status") == status)) return r;
        }
        return null;
    }

    private static JSONObject newRecord(StubServer.Req req, String kind, JSONObject from) {
        JSONArray all = state.getJSONArray("cupboard_orders");
        JSONObject r = new JSONObject();
        r.putAll(from);
        r.put("cupboard_order_id", String.valueOf(9001 + all.size()));
        r.put("courier_id", req.courier.getString("id"));
        r.put("kind", kind);
        r.put("status", OPENING);
        r.put("polls", 0);
        all.add(r);
        JSONObject data = new JSONObject();
        data.put("cupboard_order_id", r.getString("cupboard_order_id"));
        return ok(data);
    }

    /**
     * Takes a free cell of box_size for the order and starts opening its door. data.code: 100 the
     * cupboard is offline, 101 no free cell of that size, 102 wrong cupboard account or password.
     */
    private static JSONObject put(StubServer.Req req) {
        JSONObject c = cupboard(req, "box_id", req.param("box_id"));
        if (c == null) return failWith("code", "103", "设备不存在");
        if (!c.getBooleanValue("online")) return failWith("code", "100", "设备离线");
        if (!c.getString("account").equals(req.param("account")) || !c.getString("password").equals(req.param("password")))
            return failWith("code", "102", "取餐柜账号或密码错误");
        if (free(c, req.param("box_size")) == 0) return failWith("code", "101", "暂无可用货格");
        String orderId = req.param("order_id");
        if (record(req, "order_id", orderId, PUT) != null || record(req, "order_id", orderId, OPENING) != null)
            return failWith("code", "103", "该订单已存餐");
        addFree(c, req.param("box_size"), -1);
        c.put("used", c.getIntValue("used") + 1);
        int n = state.getJSONArray("cupboard_orders").size() + 1;
        JSONObject put = new JSONObject();
        put.put("order_id", orderId);
        put.put("box_id", c.getString("box_id"));
        put.put("box_name", c.getString("box_name"));
        put.put("box_size", req.param("box_size"));
        put.put("cell_no", String.format("%02d号", c.getIntValue("used")));
        put.put("get_code", String.format("%06d", (n * 7919L + 104729) % 1000000));
        return newRecord(req, "put", put);
    }

    /** Gives the order's cell back and starts opening its door so the meal can be taken out. */
    private static JSONObject cancel(StubServer.Req req) {
        JSONObject put = record(req, "order_id", req.param("order_id"), PUT);
        if (put == null) return fail(201, "该订单没有存餐");
        put.put("status", CANCELLED);
        JSONObject c = cupboard(req, "box_id", put.getString("box_id"));
        if (c != null) addFree(c, put.getString("box_size"), 1);
        JSONObject from = new JSONObject();
        for (String k : new String[]{"order_id", "box_id", "box_name", "box_size", "cell_no", "get_code"}) from.put(k, put.get(k));
        return newRecord(req, "cancel", from);
    }

    /** status 5 while the door opens (the first poll), then 1 (meal put) or 4 (put cancelled). */
    private static JSONObject openResult(StubServer.Req req) {
        JSONObject r = record(req, "cupboard_order_id", req.param("cupboard_order_id"), 0);
        if (r == null) return fail(201, "记录不存在");
        if (r.getIntValue("status") == OPENING) {
            if (r.getIntValue("polls") == 0) {
                r.put("polls", 1);
            } else {
                boolean isPut = "put".equals(r.getString("kind"));
                r.put("status", isPut ? PUT : CANCELLED);
                JSONObject info = new JSONObject();
                info.put("box_status", isPut ? 0 : -1);
                if (isPut) {
                    info.put("box_name", r.getString("box_name"));
                    info.put("get_code", r.getString("get_code"));
                }
                JSONObject order = order(r.getString("order_id"));
                if (order != null) order.put("cupboard_info", info);
            }
        }
        JSONObject data = new JSONObject();
        data.put("status", r.getIntValue("status"));
        data.put("operate_result", r.getIntValue("status") == OPENING ? "2" : "1");
        data.put("get_code", r.getString("get_code"));
        data.put("cell_no", r.getString("cell_no"));
        return ok(data);
    }

    /** The order in the orders' state, when there is one. */
    private static JSONObject order(String orderId) {
        JSONArray orders = state.getJSONArray("orders");
        for (int i = 0; orders != null && i < orders.size(); i++) {
            if (orderId.equals(orders.getJSONObject(i).getString("order_id"))) return orders.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject star(StubServer.Req req, boolean on) {
        JSONObject c = cupboard(req, "box_id", req.param("box_id"));
        if (c == null) return fail(201, "设备不存在");
        stars(req).remove(c.getString("box_id"));
        if (on) stars(req).add(c.getString("box_id"));
        return ok(null);
    }
}
