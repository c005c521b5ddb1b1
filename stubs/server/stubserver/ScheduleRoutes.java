// Part of the server stand-in (see StubServer): work schedules, courier activities and their rewards,
// insurance policies. Seed days are counted from today ("day": -1 is yesterday), so the data stays
// current whenever it runs.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class ScheduleRoutes {
    private ScheduleRoutes() {
    }

    static void register() {
        StubServer.route(UrlConstants.GET_COURIER_SCHEDULING_LIST, ScheduleRoutes::scheduleList);
        StubServer.route(UrlConstants.GET_COURIER_SCHEDULING_INFO, ScheduleRoutes::scheduleInfo);
        StubServer.route(UrlConstants.GET_TEAM_ACTIVITY_LIST, req -> activityList(req, false));
        StubServer.route(UrlConstants.GET_ACTIVITY_LIST, req -> activityList(req, true));
        StubServer.route(UrlConstants.GET_ACTIVITY_INFO, ScheduleRoutes::activityInfo);
        StubServer.route(UrlConstants.POST_JOIN_ACTIVITY, ScheduleRoutes::joinActivity);
        StubServer.route(UrlConstants.GET_ACTIVITY_REWARD_LIST, ScheduleRoutes::rewardList);
        StubServer.route(UrlConstants.GET_INSURE_LOG_HSITORY, ScheduleRoutes::insureLogs);
    }

    private static LocalDate date(JSONObject o, String key) {
        return LocalDate.now().plusDays(o.getIntValue(key));
    }

    private static long seconds(JSONObject o, String key) {
        return date(o, key).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The rows of [key] that belong to the signed-in courier. */
    private static List<JSONObject> mine(StubServer.Req req, String key) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = StubServer.state.getJSONArray(key);
        for (int i = 0; i < all.size(); i++) {
            if (req.courier.getString("id").equals(all.getJSONObject(i).getString("courier_id"))) rows.add(all.getJSONObject(i));
        }
        return rows;
    }

    private static String minutes(int m) {
        return m / 60 > 0 ? m / 60 + "小时" + m % 60 + "分钟" : m + "分钟";
    }

    // ---- schedules

    private static JSONObject scheduleList(StubServer.Req req) {
        JSONArray days = new JSONArray();
        for (JSONObject s : mine(req, "schedules")) {
            String d = date(s, "day").toString();
            if (d.compareTo(req.param("start_date")) < 0 || d.compareTo(req.param("end_date")) > 0) continue;
            JSONObject day = new JSONObject();
            day.put("date", d);
            day.put("scheduled", "1");
            day.put("be_late", s.getIntValue("day") > 0 ? "" : s.getIntValue("late_minutes") > 0 ? "1" : "0");
            days.add(day);
        }
        return ok(days);
    }

    private static JSONObject scheduleInfo(StubServer.Req req) {
        LocalDate day;
        try {
            day = LocalDate.parse(req.param("date"));
        } catch (RuntimeException e) {
            return fail(201, "日期格式错误");
        }
        JSONObject info = new JSONObject();
        info.put("date", day.toString());
        info.put("scheduling_id", "0");
        for (String k : new String[]{"scheduling_name", "scheduling_duration", "duration", "assessment_least_online_time",
                "scheduling_complete_num", "complete_num", "scheduling_least_order_num", "scheduling_online_time",
                "scheduling_late_time", "scheduling_exam_late_time"}) info.put(k, "--");
        for (String k : new String[]{"work_status", "scheduling_online_status", "scheduling_order_status", "scheduling_state_status"}) info.put(k, "0");
        JSONObject next = null;
        for (JSONObject s : mine(req, "schedules")) {
            LocalDate d = date(s, "day");
            if (d.isAfter(day) && (next == null || d.isBefore(date(next, "day")))) next = s;
            if (!d.equals(day)) continue;
            info.put("scheduling_id", s.getString("id"));
            info.put("scheduling_name", s.getString("scheduling_name"));
            info.put("time_period", s.getJSONArray("time_period"));
            info.put("assessment_least_online_time", minutes(s.getIntValue("least_online_minutes")));
            info.put("scheduling_least_order_num", s.getIntValue("least_order_num") + "单");
            info.put("scheduling_exam_late_time", minutes(s.getIntValue("exam_late_minutes")));
            if (d.isAfter(LocalDate.now())) continue;
            int online = s.getIntValue("online_minutes"), orders = s.getIntValue("complete_num"), late = s.getIntValue("late_minutes");
            String onlineOk = online >= s.getIntValue("least_online_minutes") ? "1" : "2";
            String ordersOk = orders >= s.getIntValue("least_order_num") ? "1" : "2";
            String onTime = late <= s.getIntValue("exam_late_minutes") ? "1" : "2";
            info.put("scheduling_online_status", onlineOk);
            info.put("scheduling_order_status", ordersOk);
            info.put("scheduling_state_status", onTime);
            info.put("work_status", (onlineOk + ordersOk + onTime).equals("111") ? "1" : "2");
            info.put("scheduling_duration", minutes(online));
            info.put("duration", minutes(s.getIntValue("all_day_minutes")));
            info.put("scheduling_complete_num", orders + "单");
            info.put("complete_num", s.getIntValue("all_day_num") + "单");
            info.put("scheduling_online_time", s.getString("online_at"));
            if (late > 0) info.put("scheduling_late_time", minutes(late));
        }
        if ("1".equals(req.param("is_now")) && next != null) {
            JSONObject n = new JSONObject();
            n.put("id", next.getString("id"));
            n.put("scheduling_name", next.getString("scheduling_name"));
            n.put("scheduling_date", date(next, "day").toString());
            n.put("is_cross_day", next.getString("is_cross_day"));
            n.put("time_period", next.getJSONArray("time_period"));
            info.put("next_scheduling", n);
        }
        return ok(info);
    }

    // ---- activities

    private static JSONObject joinOf(StubServer.Req req, String activityId) {
        for (JSONObject j : mine(req, "activity_joins")) if (activityId.equals(j.getString("activity_id"))) return j;
        return null;
    }

    /** The activity as the courier sees it: status from the times and the join, progress filled in. */
    private static JSONObject item(StubServer.Req req, JSONObject a) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject join = joinOf(req, a.getString("id"));
        String status;
        if (now > seconds(a, "end_day")) status = "10";
        else if (join != null) status = now < seconds(a, "start_day") ? "3" : "1";
        else if (now < seconds(a, "join_start_day")) status = "4";
        else status = now <= seconds(a, "join_end_day") ? "2" : "10";
        JSONArray rule = new JSONArray();
        int money = 0;
        JSONArray periods = a.getJSONArray("rule");
        for (int p = 0; p < periods.size(); p++) {
            JSONObject period = (JSONObject) periods.getJSONObject(p).clone();
            int over = join == null ? 0 : join.getJSONArray("over_order_nums").getIntValue(p);
            JSONArray stages = new JSONArray();
            for (Object o : period.getJSONArray("list")) {
                JSONObject stage = (JSONObject) ((JSONObject) o).clone();
                stage.put("over_order_num", over);
                if (over >= stage.getIntValue("order_num")) money += stage.getIntValue("reward_money");
                stages.add(stage);
            }
            period.put("list", stages);
            rule.add(period);
        }
        int joined = 0;
        JSONArray joins = StubServer.state.getJSONArray("activity_joins");
        for (int i = 0; i < joins.size(); i++) if (a.getString("id").equals(joins.getJSONObject(i).getString("activity_id"))) joined++;
        JSONObject item = new JSONObject();
        for (String k : new String[]{"id", "team_id", "activity_name", "activity_desc", "reward_type", "courier_limit", "effective_order_type", "join_model"}) item.put(k, a.getString(k));
        for (String k : new String[]{"create", "start", "end", "join_start", "join_end"}) item.put(k + "_time", String.valueOf(seconds(a, k + "_day")));
        item.put("update_time", item.getString("create_time"));
        item.put("status", status);
        item.put("is_join", join == null ? "0" : "1");
        item.put("join_num", String.valueOf(joined));
        item.put("reward_money", String.valueOf(money));
        item.put("reward_rule", rule.toJSONString());
        return item;
    }

    private static JSONObject activityList(StubServer.Req req, boolean joinedOnly) {
        String team = req.courier.getJSONObject("user").getJSONObject("team").getString("id");
        List<JSONObject> items = new ArrayList<>();
        JSONArray all = StubServer.state.getJSONArray("activities");
        for (int i = 0; i < all.size(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (!team.equals(a.getString("team_id")) || (joinedOnly && joinOf(req, a.getString("id")) == null)) continue;
            items.add(item(req, a));
        }
        items.sort(Comparator.comparing((JSONObject o) -> Long.parseLong(o.getString("create_time"))).reversed());
        return ok(page(req, items));
    }

    private static JSONObject findActivity(StubServer.Req req) {
        String team = req.courier.getJSONObject("user").getJSONObject("team").getString("id");
        JSONArray all = StubServer.state.getJSONArray("activities");
        for (int i = 0; i < all.size(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (a.getString("id").equals(req.param("id")) && team.equals(a.getString("team_id"))) return a;
        }
        return null;
    }

    private static JSONObject activityInfo(StubServer.Req req) {
        JSONObject a = findActivity(req);
        return a == null ? fail(201, "活动不存在") : ok(item(req, a));
    }

    private static JSONObject joinActivity(StubServer.Req req) {
        JSONObject a = findActivity(req);
        if (a == null) return fail(201, "活动不存在");
        if (joinOf(req, a.getString("id")) != null) return fail(201, "您已报名该活动");
        if (!"2".equals(item(req, a).getString("status"))) return fail(201, "当前不在报名时间内");
        JSONObject join = new JSONObject();
        join.put("courier_id", req.courier.getString("id"));
        join.put("activity_id", a.getString("id"));
        JSONArray zeros = new JSONArray();
        for (int p = 0; p < a.getJSONArray("rule").size(); p++) zeros.add(0);
        join.put("over_order_nums", zeros);
        StubServer.state.getJSONArray("activity_joins").add(join);
        return ok(null);
    }

    /** Rewards paid inside [start_time, end_time] (seconds; either may be empty), newest first, paged. */
    private static JSONObject rewardList(StubServer.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        for (JSONObject r : mine(req, "activity_rewards")) {
            long paid = seconds(r, "reward_day") + 10 * 3600;
            if (!req.param("start_time").isEmpty() && paid < Long.parseLong(req.param("start_time"))) continue;
            if (!req.param("end_time").isEmpty() && paid > Long.parseLong(req.param("end_time"))) continue;
            JSONObject a = null;
            JSONArray all = StubServer.state.getJSONArray("activities");
            for (int i = 0; i < all.size(); i++) if (all.getJSONObject(i).getString("id").equals(r.getString("activity_id"))) a = all.getJSONObject(i);
            JSONObject row = new JSONObject();
            row.put("id", r.getString("id"));
            row.put("reward_money", r.getString("reward_money"));
            row.put("activity_name", a.getString("activity_name"));
            row.put("start_time", date(a, "start_day").format(day));
            row.put("end_time", date(a, "end_day").format(day));
            row.put("reward_time", date(r, "reward_day").format(day) + " 10:00");
            row.put("paid", paid);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.getLongValue("paid")).reversed());
        rows.forEach(o -> o.remove("paid"));
        return ok(page(req, rows));
    }

    private static JSONArray page(StubServer.Req req, List<JSONObject> rows) {
        int page = req.param("page").isEmpty() ? 1 : Integer.parseInt(req.param("page"));
        int size = req.param("size").isEmpty() ? rows.size() : Integer.parseInt(req.param("size"));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) out.add(rows.get(i));
        return out;
    }

    // ---- insurance

    /** The courier's policies, or those bought on [date] ("y-M-d", unpadded), newest first. */
    private static JSONObject insureLogs(StubServer.Req req) {
        LocalDate only = null;
        if (!req.param("date").isEmpty()) {
            try {
                only = LocalDate.parse(req.param("date"), DateTimeFormatter.ofPattern("y-M-d"));
            } catch (RuntimeException e) {
                return fail(201, "日期格式错误");
            }
            if (only.isAfter(LocalDate.now())) return fail(201, "不能选择今天之后的日期");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : mine(req, "insure_logs")) {
            LocalDate d = date(l, "day");
            if (only != null && !only.equals(d)) continue;
            JSONObject row = new JSONObject();
            for (String k : new String[]{"type", "type_desc", "company_name", "real_name", "insure_no", "order_no"}) row.put(k, l.getString(k));
            row.put("create_time", d + " 08:00:00");
            row.put("expire_time", d.plusDays(l.getIntValue("valid_days") - 1) + " 23:59:59");
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString("create_time")).reversed());
        return ok(new JSONArray(new ArrayList<>(rows)));
    }
}
