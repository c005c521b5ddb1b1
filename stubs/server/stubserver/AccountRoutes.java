// Part of the server stand-in (see StubServer): sign-in and the courier's own account.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static stubserver.StubServer.couriers;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register() {
        StubServer.openRoute("/Api/Login/login", AccountRoutes::login);
        StubServer.route(UrlConstants.GET_INFO, req -> ok(req.courier.getJSONObject("user")));
        StubServer.route(UrlConstants.NEW_GET_AREA_INFO, req -> ok(StubServer.state.getJSONArray("areas")));
        StubServer.route(UrlConstants.GET_COURIER_FILE, AccountRoutes::courierFile);
        StubServer.route(UrlConstants.UPDATE_COURIER, AccountRoutes::updateCourier);
        StubServer.route(UrlConstants.BASE_URL + "/Api/Address/search", AccountRoutes::searchAddress);
        StubServer.route(UrlConstants.BASE_URL + "/Api/Verify/getImageVerify", req -> ok(captcha()));
        StubServer.route(UrlConstants.UPDATE_ACCOUNT, AccountRoutes::updateAccount);
        StubServer.route(UrlConstants.CHECK_COURIER_CANCEL, req -> ok(premises(req.courier)));
        StubServer.route(UrlConstants.CANCEL_ACCOUNT, AccountRoutes::cancelAccount);
        StubServer.openRoute(path(UrlConstants.FREEZE_PLEAD), AccountRoutes::freezePlead);
    }

    private static String path(String url) {
        return url.substring(UrlConstants.BASE_URL.length());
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

    private static JSONObject courierFile(StubServer.Req req) {
        JSONObject file = StubServer.state.getJSONObject("courier_files").getJSONObject(req.courier.getString("id"));
        JSONObject data = new JSONObject();
        data.put("attestation", file == null ? "1" : file.getString("attestation"));
        data.put("team_set_field", file == null ? "-1" : file.getString("team_set_field"));
        return ok(data);
    }

    /** Name and sex, once set, are changed by the team only; the region comes as ids. */
    private static JSONObject updateCourier(StubServer.Req req) {
        JSONObject user = req.courier.getJSONObject("user");
        for (String locked : new String[]{"user_name", "sex"}) {
            String now = user.getString(locked);
            if (now != null && !now.isEmpty() && !now.equals(req.param(locked))) return fail(201, "请联系团队进行修改");
        }
        String[] names = regionNames(req.param("province"), req.param("city"), req.param("area"));
        if (names == null) return fail(201, "请选择正确的地区");
        for (String key : new String[]{"user_name", "sex", "photo", "address", "tag"}) {
            if (req.param(key).isEmpty() && !key.equals("photo")) return fail(201, "请将信息填写完整");
            user.put(key, req.param(key));
        }
        user.put("province_name", names[0]);
        user.put("city_name", names[1]);
        user.put("area_name", names[2]);
        return ok(user);
    }

    private static String[] regionNames(String... ids) {
        JSONArray level = StubServer.state.getJSONArray("areas");
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            JSONObject found = null;
            for (int j = 0; level != null && j < level.size(); j++) {
                if (ids[i].equals(level.getJSONObject(j).getString("id"))) found = level.getJSONObject(j);
            }
            if (found == null) return null;
            names[i] = found.getString("name");
            level = found.getJSONArray("children");
        }
        return names;
    }

    private static JSONObject searchAddress(StubServer.Req req) {
        JSONArray found = new JSONArray();
        JSONArray all = StubServer.state.getJSONArray("addresses");
        for (int i = 0; i < all.size(); i++) {
            JSONObject a = all.getJSONObject(i);
            if ((req.param("city").isEmpty() || req.param("city").equals(a.getString("city")))
                    && (a.getString("name") + a.getString("district")).contains(req.param("keywords"))) found.add(a);
        }
        return ok(found);
    }

    /** A new four-digit code, drawn as a PNG; the answer's vid names it for the check. */
    static JSONObject captcha() {
        Random random = new Random();
        String code = String.format("%04d", random.nextInt(10000));
        String vid = StubServer.newToken();
        StubServer.state.getJSONObject("captchas").put(vid, code);
        JSONObject data = new JSONObject();
        data.put("vid", vid);
        data.put("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(code, random)));
        return data;
    }

    /** 3x5 digit glyphs, one bit per pixel, top row first. */
    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    private static byte[] png(String code, Random random) {
        int scale = 6, w = code.length() * 4 * scale + scale, h = 7 * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int gx = x / scale - 1, gy = y / scale - 1, glyph = gx / 4, col = gx % 4;
                boolean ink = gx >= 0 && gy >= 0 && gy < 5 && glyph < code.length() && col < 3
                        && (DIGITS[code.charAt(glyph) - '0'] >> (14 - gy * 3 - col) & 1) == 1;
                raw.write(ink ? 40 : 200 + random.nextInt(56));
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            head.write(new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 0, 0, 0, 0});
            chunk(out, "IHDR", head.toByteArray());
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                raw.writeTo(z);
            }
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** Checks the password, then checks and spends the captcha, then the old and new number; a new sign-in follows. */
    private static JSONObject updateAccount(StubServer.Req req) {
        if (!req.param("password").equals(req.courier.getString("password"))) return fail(201, "密码错误");
        String code = (String) StubServer.state.getJSONObject("captchas").remove(req.param("vid"));
        if (code == null || !code.equals(req.param("image_code"))) return fail(204, "验证码错误");
        JSONObject user = req.courier.getJSONObject("user");
        if (!req.param("tel").equals(user.getString("tel"))) return fail(201, "原手机号不正确");
        String newTel = req.param("new_tel");
        if (!newTel.matches("1\\d{10}")) return fail(201, "手机号格式错误");
        for (int i = 0; i < couriers().size(); i++) {
            if (newTel.equals(couriers().getJSONObject(i).getJSONObject("user").getString("tel"))) return fail(201, "该手机号已注册");
        }
        user.put("tel", newTel);
        req.courier.remove("token");
        return ok(captcha());
    }

    /** Computed from the courier's orders: none in progress (grabbed, accepted, left), none with an amount left to collect. */
    private static JSONArray premises(JSONObject courier) {
        boolean inProgress = false, toCollect = false;
        for (Object o : StubServer.state.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (!courier.getString("id").equals(order.getString("courier_id"))) continue;
            inProgress |= java.util.Arrays.asList("3", "4", "5").contains(order.getString("status"));
            toCollect |= order.getDoubleValue("need_pay_price") > 0;
        }
        JSONArray list = new JSONArray();
        list.add(new JSONObject().fluentPut("text", "账号无进行中的订单").fluentPut("status", !inProgress));
        list.add(new JSONObject().fluentPut("text", "账号无未结清的代收款").fluentPut("status", !toCollect));
        return list;
    }

    private static JSONObject cancelAccount(StubServer.Req req) {
        JSONArray list = premises(req.courier);
        for (int i = 0; i < list.size(); i++) {
            if (!list.getJSONObject(i).getBooleanValue("status")) return fail(201, "未满足注销条件：" + list.getJSONObject(i).getString("text"));
        }
        req.courier.put("status", "cancelled");
        return ok(null);
    }

    /** Sent without the session: the courier is named by courier_id; one plea at a time. */
    private static JSONObject freezePlead(StubServer.Req req) {
        JSONObject courier = null;
        for (int i = 0; i < couriers().size(); i++) {
            if (req.param("courier_id").equals(couriers().getJSONObject(i).getString("id"))) courier = couriers().getJSONObject(i);
        }
        if (courier == null || !"frozen".equals(courier.getString("status"))) return fail(201, "账号未冻结");
        if (req.param("reason").isEmpty()) return fail(201, "请填写申诉理由");
        if ("2".equals(courier.getJSONObject("freeze").getString("freeze_status"))) return fail(201, "申诉处理中，请勿重复提交");
        JSONObject plea = new JSONObject();
        for (String key : new String[]{"courier_id", "team_id", "team_tel", "reason", "images"}) plea.put(key, req.param(key));
        StubServer.state.getJSONArray("freeze_pleas").add(plea);
        courier.getJSONObject("freeze").put("freeze_status", "2");
        return ok(null);
    }
}
