// Part of the server stand-in (see StubServer): one order's detail with its logs, exception
// reports and address corrections (kept in the state), its take-meal QR picture, the union
// exception reasons, and the history lists. Reads and changes the orders of the state; its own
// data is in detail.json.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.state;

final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register() {
        StubServer.route(UrlConstants.GET_ORDER_DETAIL, DetailRoutes::detail);
        StubServer.route(UrlConstants.CHECK_MEAL_OUT, req -> withOpenOrder(req, o -> ok(new JSONObject())));
        StubServer.route(UrlConstants.UPDATE_ABNORMAL_REASON, req -> report(req, "1"));
        StubServer.route(UrlConstants.UPDATE_BACK_ORDER, req -> report(req, "4"));
        StubServer.route(UrlConstants.UPDATE_ORDER_ADDRESS, DetailRoutes::correctAddress);
        StubServer.route(UrlConstants.GET_UNION_OPTIONS, req -> ok(state.getJSONArray("union_options")));
        StubServer.route(UrlConstants.CAMPUS_GET_OVER_ORDERS, req -> history(req, "6", false));
        StubServer.route(UrlConstants.CAMPUS_GET_REPEAL_ORDERS, req -> history(req, "7", false));
        StubServer.route(UrlConstants.CAMPUS_GET_REPEAL_ORDERS_RELAY, req -> history(req, "6", true));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A time as the app shows it: seconds since 1970 (as the order actions keep them) are formatted. */
    private static String time(Object value) {
        String text = value == null ? "" : value.toString();
        if (!text.matches("[1-9][0-9]*")) return text.equals("0") ? "" : text;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(text) * 1000));
    }

    /** The courier's orders, the history ones included, and the team's new ones: their "@HH:mm:ss" times are on the day days_ago back. */
    static List<JSONObject> courierOrders(StubServer.Req req) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = new JSONArray();
        for (String key : new String[]{"orders", "history_orders"}) {
            if (state.containsKey(key)) all.addAll(state.getJSONArray(key));
        }
        for (int i = 0; i < all.size(); i++) {
            JSONObject o = all.getJSONObject(i);
            if (o.containsKey("days_ago")) {
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DAY_OF_MONTH, -o.getIntValue("days_ago"));
                String date = new SimpleDateFormat("yyyy-MM-dd ").format(day.getTime());
                for (String key : new ArrayList<>(o.keySet())) {
                    if (o.get(key) instanceof String && o.getString(key).startsWith("@")) o.put(key, date + o.getString(key).substring(1));
                }
                o.remove("days_ago");
            }
            if (req.courier.getString("id").equals(o.getString("courier_id")) || ("2".equals(o.getString("status")) && OrderRoutes.visible(req, o))) list.add(o);
        }
        return list;
    }

    static JSONObject find(StubServer.Req req) {
        for (JSONObject o : courierOrders(req)) {
            if (o.getString("order_id").equals(req.param("order_id"))
                    || (!req.param("trade_no").isEmpty() && req.param("trade_no").equals(o.getString("order_no")))) return o;
        }
        return null;
    }

    private static JSONArray logsOf(String key, String orderId) {
        JSONObject byOrder = state.getJSONObject(key);
        if (!byOrder.containsKey(orderId)) byOrder.put(orderId, new JSONArray());
        return byOrder.getJSONArray(orderId);
    }

    private static JSONObject detail(StubServer.Req req) {
        JSONObject order = find(req);
        if (order == null) return fail(201, "订单不存在");
        JSONObject data = (JSONObject) order.clone();
        JSONArray statusList = new JSONArray();
        boolean over = "6".equals(order.getString("status"));
        String[][] times = {{"下单", time(order.get("order_time"))}, {"接单", time(order.get("accept_time"))},
                {"到店", time(order.containsKey("arrive_time") ? order.get("arrive_time") : order.get("arrive_times"))},
                {"取货", time(order.get("leave_time"))}, {"送达", over ? overTime(order) : ""}};
        for (String[] st : times) {
            JSONObject row = new JSONObject();
            row.put("status", st[0]);
            row.put("time", st[1]);
            statusList.add(row);
        }
        data.put("status_list", statusList);
        data.put("delay_log", logsOf("delay_logs", order.getString("order_id")));
        JSONArray abnormal = logsOf("abnormal_logs", order.getString("order_id"));
        data.put("abnormal_order_log", abnormal);
        if (!abnormal.isEmpty() && data.getString("abnormal_txt") == null) data.put("abnormal_txt", "已报异常");
        if (order.getString("takeCode") != null) data.put("takeQrCode", takeQr(order.getString("takeCode")));
        return ok(data);
    }

    /** The take-meal code as a QR picture, kept with the uploads (served under /files/); its URL. */
    private static String takeQr(String code) {
        String name = "take_" + code + ".png";
        if (!UploadRoutes.FILES_KEPT.containsKey(name)) {
            try {
                BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 240; x++) {
                    for (int y = 0; y < 240; y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                UploadRoutes.FILES_KEPT.put(name, png.toByteArray());
            } catch (WriterException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return UrlConstants.BASE_URL + UploadRoutes.FILES + name;
    }

    interface OrderAction {
        JSONObject run(JSONObject order);
    }

    /** Exceptions are taken for orders not yet completed (6) or cancelled (7). */
    private static JSONObject withOpenOrder(StubServer.Req req, OrderAction action) {
        JSONObject order = find(req);
        if (order == null) return fail(201, "订单不存在");
        if ("6".equals(order.getString("status"))) return fail(201, "订单已完成,不支持处理");
        if ("7".equals(order.getString("status"))) return fail(201, "订单已取消,不支持处理");
        return action.run(order);
    }

    private static JSONObject newLog(StubServer.Req req, JSONObject order, String type) {
        JSONObject user = req.courier.getJSONObject("user");
        JSONObject log = new JSONObject();
        log.put("create_time", now());
        log.put("contact_name", user.getString("user_name"));
        log.put("contact_tel", user.getString("tel"));
        log.put("abnormal_type", type);
        log.put("desc", "");
        log.put("old_distance", order.getString("distance"));
        log.put("new_distance", order.getString("distance"));
        for (String side : new String[]{"customer", "get"}) {
            log.put("old_" + side + "_tag", order.getString(side + "_tag"));
            log.put("new_" + side + "_tag", order.getString(side + "_tag"));
            log.put("old_" + side + "_address", order.getString(side + "_address"));
            log.put("new_" + side + "_address", order.getString(side + "_address"));
        }
        log.put("is_deduct", 0);
        logsOf("abnormal_logs", order.getString("order_id")).add(log);
        return log;
    }

    /** Type "1" an exception reason, "4" a meal return (with its pictures). */
    private static JSONObject report(StubServer.Req req, String type) {
        if (req.param("desc").trim().isEmpty()) return fail(201, "请输入详细内容");
        return withOpenOrder(req, order -> {
            JSONObject log = newLog(req, order, type);
            log.put("desc", req.param("desc"));
            log.put("picture_proof", req.param("picture_proof"));
            order.put("abnormal_status", 1);
            return ok(null);
        });
    }

    /** flag "customer" or "get": the log keeps the address before and after. */
    private static JSONObject correctAddress(StubServer.Req req) {
        String side = req.param("flag");
        if (!side.equals("customer") && !side.equals("get")) return fail(201, "参数错误");
        if (req.param("address").trim().isEmpty()) return fail(201, "请输入地址");
        return withOpenOrder(req, order -> {
            JSONObject log = newLog(req, order, side.equals("customer") ? "2" : "3");
            log.put("new_" + side + "_address", req.param("address"));
            order.put(side + "_address", req.param("address"));
            return ok(null);
        });
    }

    static String overTime(JSONObject order) {
        return time(order.get("update_time"));
    }

    /**
     * The courier's orders in [status] (relay: only relay orders), of order_type (0 all, 1
     * merchant, 2 errand: types 2 and 3), finished within start_time..end_time ("yyyy-MM-dd",
     * either may be empty), matching search, newest first, page by page.
     */
    private static JSONObject history(StubServer.Req req, String status, boolean relay) {
        String type = req.param("order_type");
        String start = req.param("start_time");
        String end = req.param("end_time");
        String search = req.param("search");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : courierOrders(req)) {
            String day = overTime(o).length() < 10 ? "" : overTime(o).substring(0, 10);
            boolean errand = "2".equals(o.getString("order_type")) || "3".equals(o.getString("order_type"));
            if (!status.equals(o.getString("status")) || (relay && o.getIntValue("relay_mode") != 1)) continue;
            if (("1".equals(type) && errand) || ("2".equals(type) && !errand)) continue;
            if ((!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)) continue;
            if (!search.isEmpty() && !(o.getString("order_no") + "#" + o.getString("order_mark") + "#" + o.getString("get_name")
                    + "#" + o.getString("customer_tel") + "#" + o.getString("customer_address")).contains(search)) continue;
            JSONObject row = (JSONObject) o.clone();
            row.put("update_time", overTime(o));
            rows.add(row);
        }
        rows.sort((a, b) -> b.getString("update_time").compareTo(a.getString("update_time")));
        int size = Math.max(1, Integer.parseInt(req.param("size").isEmpty() ? "15" : req.param("size")));
        int page = Math.max(1, Integer.parseInt(req.param("page").isEmpty() ? "1" : req.param("page")));
        JSONArray data = new JSONArray();
        data.addAll(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        return ok(data);
    }
}
