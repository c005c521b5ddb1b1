// Part of the server stand-in (see StubServer): the mine screen's lists (collections, ranks, appeals);
// the collections are the courier's orders (DetailRoutes).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;

import java.util.Comparator;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register() {
        StubServer.route(UrlConstants.GET_ORDERS, MineRoutes::collectOrders);
        StubServer.route(UrlConstants.LIST_RANK, MineRoutes::listRank);
        StubServer.route(UrlConstants.GET_APPEAL_LIST, MineRoutes::appeals);
    }

    private static JSONArray mine(String key, StubServer.Req req) {
        JSONArray out = new JSONArray();
        JSONArray all = StubServer.state.getJSONArray(key);
        for (int i = 0; i < all.size(); i++) {
            if (req.courier.getString("id").equals(all.getJSONObject(i).getString("courier_id"))) out.add(all.getJSONObject(i));
        }
        return out;
    }

    /**
     * The courier's collected orders finished from "date" through "end_date" (yyyy-MM-dd): the
     * delivered ones whose price was taken from the customer in cash (the app's collect prompt:
     * not an errand, state 1, pay_status 1, a price).
     */
    private static JSONObject collectOrders(StubServer.Req req) {
        String from = req.param("date");
        String to = req.param("end_date");
        if (!from.matches("\\d{4}-\\d{2}-\\d{2}") || !to.matches("\\d{4}-\\d{2}-\\d{2}")) return fail(202, "日期格式错误");
        JSONArray rows = new JSONArray();
        for (JSONObject o : DetailRoutes.courierOrders(req)) {
            boolean collected = "6".equals(o.getString("status")) && !"3".equals(o.getString("order_type"))
                    && "1".equals(o.getString("state")) && "1".equals(o.getString("pay_status")) && o.getDoubleValue("order_price") > 0;
            String over = DetailRoutes.overTime(o);
            String day = over.length() < 10 ? "" : over.substring(0, 10);
            if (!collected || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            JSONObject row = new JSONObject();
            for (String k : new String[]{"order_id", "order_price", "get_name", "get_address", "customer_name", "customer_address"}) {
                row.put(k, o.getString(k));
            }
            row.put("over_time", over);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((Object r) -> ((JSONObject) r).getString("over_time")).reversed());
        return ok(rows);
    }

    /** The team's couriers ranked by the "type": 1 order count, 2 on-time rate. */
    private static JSONObject listRank(StubServer.Req req) {
        String field = "1".equals(req.param("type")) ? "order_count" : "2".equals(req.param("type")) ? "on_time_rate" : null;
        if (field == null) return fail(202, "排行类型错误");
        String teamId = req.courier.getJSONObject("user").getJSONObject("team").getString("id");
        JSONArray rows = new JSONArray();
        JSONArray all = StubServer.state.getJSONArray("rank_stats");
        for (int i = 0; i < all.size(); i++) {
            JSONObject s = all.getJSONObject(i);
            if (!teamId.equals(s.getString("team_id"))) continue;
            JSONObject row = new JSONObject();
            row.put("user_name", s.getString("user_name"));
            row.put("photo", s.getString("photo"));
            row.put("value", s.getString(field));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((Object r) -> ((JSONObject) r).getDoubleValue("value")).reversed());
        return ok(rows.isEmpty() ? null : rows); // a team without ranks gets no data
    }

    /** The courier's appeals in "state": 1 passed, 2 pending, 3 refused; newest first. */
    private static JSONObject appeals(StubServer.Req req) {
        JSONArray rows = new JSONArray();
        for (Object o : mine("appeals", req)) {
            if (req.param("state").equals(((JSONObject) o).getString("state"))) rows.add(o);
        }
        rows.sort(Comparator.comparing((Object r) -> ((JSONObject) r).getString("appeal_time")).reversed());
        return ok(rows);
    }
}
