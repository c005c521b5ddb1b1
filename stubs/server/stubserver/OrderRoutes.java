// Part of the server stand-in (see StubServer): the orders of the courier's team and the actions that
// move them along (new 2 → grabbed 3 → accepted 4 → arrived 4 with arrive_times → left 5 → delivered 6),
// with the distance checks against the courier's position, receive codes, relay sites, payment QR images, notices and
// the online/offline switch. Data: orders.json.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class OrderRoutes {
    /** Farthest a courier may be from the place of an action, in metres. */
    private static final double RANGE = 500;
    private static final String[] HIDDEN = {"team_id", "courier_id", "receive_code", "denied_by", "notices", "proofs", "site_id", "receive_code_voices"};

    private OrderRoutes() {
    }

    static void register() {
        StubServer.route(UrlConstants.LIST_ORDERS, r -> ok(page(r, inGroup(r, list(r, Arrays.asList(r.param("status").split(",")))))));
        StubServer.route(UrlConstants.LIST_SEARCH_SENDING_ORDERS, OrderRoutes::search);
        StubServer.route(UrlConstants.GET_GROUP_ORDERS, OrderRoutes::groupOrders);
        StubServer.route(UrlConstants.GET_GROUP_ORDER_COUNT, OrderRoutes::groupCount);
        StubServer.route(UrlConstants.GRAB_ORDER, r -> act(r, "2", o -> {
            o.put("status", "3");
            o.put("courier_id", id(r));
            return ok(stat(r));
        }));
        StubServer.route(UrlConstants.ACCEPT_ORDER, r -> act(r, "3", o -> move(stamp(o, "accept_time"), "4")));
        StubServer.route(UrlConstants.DENY_ORDER, r -> act(r, "3", o -> {
            o.put("courier_id", "");
            denied(o).add(id(r));
            return move(o, "2");
        }));
        StubServer.route(UrlConstants.ARRIVE_ORDER, r -> act(r, "4", o -> {
            if (o.getLongValue("arrive_times") > 0) return fail(201, "已到店");
            if (far(r, "is_force_arrive", o, "get_tag")) return fail(214, "您当前未在到店取货范围内");
            o.put("arrive_times", System.currentTimeMillis() / 1000);
            proof(o, "arrive", r.param("picture_proof"));
            return ok(null);
        }));
        StubServer.route(UrlConstants.CHECK_DISTANCE_OUT, r -> act(r, null, o -> {
            String place = o.getString("5".equals(r.param("option")) ? "get_tag" : "customer_tag");
            return distance(r.param("courier_tag"), place) <= RANGE ? ok(null) : fail(214, "您当前未在范围内");
        }));
        StubServer.route(UrlConstants.LEAVE_SEND_ORDER, r -> act(r, "4", o -> {
            if (o.getLongValue("arrive_times") == 0) return fail(201, "请先到店取货");
            if (far(r, "is_force_leave", o, "get_tag")) return fail(214, "您当前未在离店配送范围内");
            proof(o, "leave", r.param("picture_proof"));
            return move(stamp(o, "leave_time"), "5");
        }));
        StubServer.route(UrlConstants.OVER_ORDER, OrderRoutes::over);
        StubServer.route(UrlConstants.SCAN_COLLECT_ORDER, OrderRoutes::scanCollect);
        StubServer.route(UrlConstants.GET_CUSTOMER_NOTIFY_LIST, r -> ok(ofTeam(r, "notify_templates")));
        StubServer.route(UrlConstants.SEND_VOICE_NOTICE, OrderRoutes::notice);
        StubServer.route(UrlConstants.SEND_RECEIVE_CODE_VOICE, r -> act(r, "5", o -> {
            if (o.getString("receive_code") == null) return fail(201, "该订单无需收货码");
            o.put("receive_code_voices", o.getIntValue("receive_code_voices") + 1);
            return ok(null);
        }));
        StubServer.route(UrlConstants.CAMPUS_GET_ALL_SITES, r -> ok(ofTeam(r, "sites")));
        StubServer.route(UrlConstants.GET_PAY_CODE_IMG, r -> payable(r, o -> {
            JSONObject data = new JSONObject();
            for (String channel : new String[]{"wx", "ali"}) {
                data.put(channel + "_url", StubServer.start() + PAY_QR + channel + "/" + o.getString("order_id"));
            }
            return ok(data);
        }));
        // The payment service is not rebuilt: an order stays as unpaid as it is seeded ("0" paid).
        StubServer.route(UrlConstants.CHECK_PAY_CODE_IMG_PAY_STATUS, r -> payable(r, o -> {
            JSONObject data = new JSONObject();
            data.put("pay_status", o.getString("pay_status"));
            return ok(data);
        }));
        StubServer.route(UrlConstants.ARR_LEAVE_GET_UPLOAD_IMG, r -> act(r, null, o -> {
            JSONObject data = new JSONObject();
            data.put("picture_urls", proof(o, r.param("tag"), r.param("picture_urls")));
            return ok(data);
        }));
        StubServer.route(UrlConstants.UPLOAD_PICTURE_PROOF, r -> act(r, null, o -> {
            proof(o, r.param("tag"), r.param("picture_urls"));
            return ok(null);
        }));
        StubServer.route(UrlConstants.UPDATE_STATE, OrderRoutes::updateState);
    }

    interface Action {
        JSONObject run(JSONObject order);
    }

    private static String id(StubServer.Req r) {
        return r.courier.getString("id");
    }

    private static JSONObject user(StubServer.Req r) {
        return r.courier.getJSONObject("user");
    }

    private static String team(StubServer.Req r) {
        return user(r).getJSONObject("team").getString("id");
    }

    private static JSONArray denied(JSONObject o) {
        if (o.getJSONArray("denied_by") == null) o.put("denied_by", new JSONArray());
        return o.getJSONArray("denied_by");
    }

    /** Orders this courier sees: the team's new orders it has not denied, and its own. */
    static boolean visible(StubServer.Req r, JSONObject o) {
        if ("2".equals(o.getString("status"))) return team(r).equals(o.getString("team_id")) && !denied(o).contains(id(r));
        return id(r).equals(o.getString("courier_id"));
    }

    private static List<JSONObject> list(StubServer.Req r, List<String> statuses) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = StubServer.state.getJSONArray("orders");
        for (int i = 0; i < all.size(); i++) {
            JSONObject o = all.getJSONObject(i);
            if (visible(r, o) && statuses.contains(o.getString("status"))) out.add(o);
        }
        return out;
    }

    /**
     * What the app is sent: the order without the server's own fields, with the courier's distance
     * (km) to the shop; "-1" while the app has no position yet (0,0).
     */
    private static JSONObject shown(StubServer.Req r, JSONObject o) {
        JSONObject copy = (JSONObject) o.clone();
        for (String key : HIDDEN) copy.remove(key);
        double metres = distance(r.param("courier_tag"), o.getString("get_tag"));
        boolean none = metres == Double.MAX_VALUE || r.param("courier_tag").matches("0(\\.0)?,0(\\.0)?");
        copy.put("merchant_distance", none ? "-1" : String.format("%.2f", metres / 1000));
        return copy;
    }

    private static JSONArray page(StubServer.Req r, List<JSONObject> orders) {
        int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
        int size = r.param("size").isEmpty() ? 20 : Integer.parseInt(r.param("size"));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(orders.size(), page * size); i++) out.add(shown(r, orders.get(i)));
        return out;
    }

    private static JSONObject search(StubServer.Req r) {
        String text = r.param("search").trim();
        String prepared = r.param("prepared_status");
        JSONArray out = new JSONArray();
        for (JSONObject o : list(r, Arrays.asList("2", "3", "4", "5"))) {
            if (!"0".equals(prepared) && !prepared.isEmpty() && !prepared.equals(o.getString("prepared_status"))) continue;
            boolean match = false;
            for (String key : new String[]{"order_no", "get_name", "get_address", "customer_name", "customer_tel", "customer_address"}) {
                match |= o.getString(key) != null && o.getString(key).contains(text);
            }
            if (match) out.add(shown(r, o));
        }
        return ok(out);
    }

    /** order_stat: the new orders and the grabbed ones still to be picked up (the main screen's first two tabs). */
    private static JSONObject stat(StubServer.Req r) {
        JSONObject data = new JSONObject();
        data.put("order_stat", Arrays.asList(list(r, List.of("2")).size(), list(r, List.of("3", "4")).size()));
        return data;
    }

    /** The orders of the group named by group_name, or all when it is empty. */
    private static List<JSONObject> inGroup(StubServer.Req r, List<JSONObject> orders) {
        String group = r.param("group_name");
        if (!group.isEmpty()) orders.removeIf(o -> !group.equals(o.getString("group_name")));
        return orders;
    }

    private static JSONObject groupOrders(StubServer.Req r) {
        JSONObject data = stat(r);
        data.put("orders", page(r, inGroup(r, list(r, List.of("2")))));
        return ok(data);
    }

    private static JSONObject groupCount(StubServer.Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject o : list(r, List.of("2"))) {
            JSONObject group = null;
            for (int i = 0; i < out.size(); i++) {
                if (out.getJSONObject(i).getString("group_name").equals(o.getString("group_name"))) group = out.getJSONObject(i);
            }
            if (group == null) {
                group = new JSONObject();
                group.put("group_name", o.getString("group_name"));
                group.put("order_count", "0");
                out.add(group);
            }
            group.put("order_count", String.valueOf(group.getIntValue("order_count") + 1));
        }
        return ok(out);
    }

    /** Runs the action on the order named by order_id when this courier sees it in the given status. */
    private static JSONObject act(StubServer.Req r, String status, Action action) {
        JSONArray all = StubServer.state.getJSONArray("orders");
        for (int i = 0; i < all.size(); i++) {
            JSONObject o = all.getJSONObject(i);
            if (!o.getString("order_id").equals(r.param("order_id")) || !visible(r, o)) continue;
            if (status != null && !status.equals(o.getString("status"))) return fail(201, "订单状态已变更，请刷新");
            return action.run(o);
        }
        return fail(201, "订单不存在");
    }

    /** Where the payment QR images are served: PAY_QR + channel + "/" + order_id. */
    static final String PAY_QR = "/pay/qr/";

    /** The courier's order being delivered, or delivered (the history's cash on delivery). */
    private static JSONObject payable(StubServer.Req r, Action action) {
        JSONObject o = DetailRoutes.find(r);
        if (o == null) return fail(201, "订单不存在");
        if (!"5".equals(o.getString("status")) && !"6".equals(o.getString("status"))) return fail(201, "订单状态已变更，请刷新");
        return action.run(o);
    }

    /** The payment QR (PNG) of a PAY_QR path: it encodes the channel, the order and the amount to pay. */
    static byte[] payQr(String path) throws IOException {
        String[] part = path.substring(PAY_QR.length()).split("/");
        JSONObject o = null;
        for (String key : new String[]{"orders", "history_orders"}) {
            for (Object each : StubServer.state.getJSONArray(key)) {
                if (((JSONObject) each).getString("order_id").equals(part[1])) o = (JSONObject) each;
            }
        }
        if (o == null) return null;
        try {
            BitMatrix m = new QRCodeWriter().encode("runfast-pay://" + part[0] + "/" + o.getString("order_no") + "?amount="
                    + o.getString("merchant_pay_fee"), BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static JSONObject move(JSONObject o, String status) {
        o.put("status", status);
        o.put("update_time", String.valueOf(System.currentTimeMillis() / 1000));
        return ok(null);
    }

    /** Notes the time of a step (the detail's timeline), in seconds since 1970. */
    private static JSONObject stamp(JSONObject o, String key) {
        o.put(key, String.valueOf(System.currentTimeMillis() / 1000));
        return o;
    }

    /** Metres between two "longitude,latitude" tags; an empty or unreadable tag is infinitely far. */
    static double distance(String a, String b) {
        try {
            String[] p = a.split(","), q = b.split(",");
            double lat1 = Math.toRadians(Double.parseDouble(p[1])), lat2 = Math.toRadians(Double.parseDouble(q[1]));
            double dLon = Math.toRadians(Double.parseDouble(q[0]) - Double.parseDouble(p[0]));
            double x = dLon * Math.cos((lat1 + lat2) / 2), y = lat2 - lat1;
            return Math.sqrt(x * x + y * y) * 6371000;
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    /** Out of range and not forced; a forced action out of range marks the order abnormal. */
    private static boolean far(StubServer.Req r, String forceKey, JSONObject o, String placeKey) {
        if (distance(r.param("courier_tag"), o.getString(placeKey)) <= RANGE) return false;
        if (!"1".equals(r.param(forceKey))) return true;
        o.put("abnormal_status", 2);
        return false;
    }

    /** Keeps the proof photos of a step; returns them joined. */
    private static String proof(JSONObject o, String step, String urls) {
        if (urls.isEmpty()) return "";
        if (o.getJSONObject("proofs") == null) o.put("proofs", new JSONObject());
        o.getJSONObject("proofs").put(step, urls);
        return urls;
    }

    private static JSONObject over(StubServer.Req r) {
        return act(r, "5", o -> {
            String code = o.getString("receive_code");
            if (code != null && r.param("receive_code").isEmpty()) return fail(202, "请输入顾客的收货码");
            if (code != null && !code.equals(r.param("receive_code"))) return fail(201, "收货码错误");
            if (far(r, "is_force_over", o, "customer_tag")) return fail(214, "您当前未在允许送达范围内");
            if (!r.param("site_id").isEmpty()) o.put("site_id", r.param("site_id"));
            proof(o, "over", r.param("picture_proof"));
            return move(o, "6");
        });
    }

    private static JSONObject scanCollect(StubServer.Req r) {
        if (user(r).getIntValue("scan_collect_mode") == 0) return fail(201, "您的团队未对您开放收单权限");
        for (JSONObject o : list(r, List.of("2"))) {
            if (o.getString("order_no").equals(r.param("qrcode"))) {
                o.put("courier_id", id(r));
                move(stamp(o, "accept_time"), "4");
                JSONObject data = new JSONObject();
                data.put("order_id", o.getString("order_id"));
                return ok(data);
            }
        }
        return fail(201, "未找到可收的订单");
    }

    private static JSONArray ofTeam(StubServer.Req r, String key) {
        JSONArray out = new JSONArray();
        for (Object each : StubServer.state.getJSONArray(key)) {
            JSONObject item = (JSONObject) ((JSONObject) each).clone();
            if (team(r).equals(item.remove("team_id"))) out.add(item);
        }
        return out;
    }

    private static JSONObject notice(StubServer.Req r) {
        return act(r, null, o -> {
            boolean known = false;
            for (Object t : ofTeam(r, "notify_templates")) {
                for (Object d : ((JSONObject) t).getJSONArray("template_data")) {
                    known |= ((JSONObject) d).getString("id").equals(r.param("template_id"));
                }
            }
            if (!known) return fail(201, "模板不存在");
            if (!o.getString("customer_tel").startsWith(r.param("tel")) || r.param("tel").isEmpty()) return fail(201, "号码与订单不符");
            if (o.getJSONArray("notices") == null) o.put("notices", new JSONArray());
            o.getJSONArray("notices").add(r.param("template_id"));
            return ok(null);
        });
    }

    /** "0" takes orders, "-1" rests; a check away from the team's place asks to force; a team that reviews going online sends the courier to it. */
    private static JSONObject updateState(StubServer.Req r) {
        String state = r.param("state");
        if (!"0".equals(state) && !"-1".equals(state)) return fail(201, "状态错误");
        String place = StubServer.state.getJSONObject("state_check_tags").getString(team(r));
        if (!r.param("tag").isEmpty() && !"1".equals(r.param("force_check")) && distance(r.param("tag"), place) > RANGE) {
            return fail(214, "您未在规定地点进行操作");
        }
        if ("0".equals(state) && user(r).getIntValue("online_review") == 1) return fail(203, "因团队第三方检测问题，系统自动转换为人工审核，请联系团队审核");
        user(r).put("state", state);
        return ok(null);
    }
}
