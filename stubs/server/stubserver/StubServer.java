// Stand-in for the app's own server, which can't be had: an HTTP server on this machine's loopback,
// its state in memory, seeded from seed.json beside this file. Every answer is computed from that
// state and the request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final String SERVER_KEY = "runfast.stub.server";
    private static final String RESET_KEY = "runfast.stub.reset";
    private static final String LOST_KEY = "runfast.stub.lost";

    /** What a route answers from: the request's parameters and the courier its token names. */
    public static final class Req {
        public final String method;
        public final Map<String, String> params;
        public final JSONObject courier;

        Req(String method, Map<String, String> params, JSONObject courier) {
            this.method = method;
            this.params = params;
            this.courier = courier;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    interface Route {
        JSONObject answer(Req req);
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Map<String, Route> OPEN_ROUTES = new HashMap<>();
    static JSONObject state;

    private StubServer() {
    }

    /**
     * Starts the server once per process (a test run may load this class more than once) and
     * points the app's base URL setting at it. Returns the base URL.
     */
    public static synchronized String start() {
        if (System.getProperties().get(SERVER_KEY) == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", StubServer::handle);
                server.setExecutor(Executors.newFixedThreadPool(4));
                server.start();
                System.getProperties().put(SERVER_KEY, server);
                System.getProperties().put(RESET_KEY, (Runnable) StubServer::resetState);
                System.setProperty("runfast.base_url", "http://localhost:" + server.getAddress().getPort());
                resetState();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty("runfast.base_url");
    }

    /** Back to the seed data. */
    public static void reset() {
        start();
        ((Runnable) System.getProperties().get(RESET_KEY)).run();
    }

    /** Requests to [url] fail until the next reset, as on a broken network (an HTTP error, no answer). */
    public static void lose(String url) {
        lost().add(url.substring(UrlConstants.BASE_URL.length()));
    }

    /** Requests to [url] are answered again, as when the network comes back. */
    public static void restore(String url) {
        lost().remove(url.substring(UrlConstants.BASE_URL.length()));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> lost() {
        return (Set<String>) System.getProperties().computeIfAbsent(LOST_KEY, k -> ConcurrentHashMap.newKeySet());
    }

    /** The data files beside this class; each holds some top-level keys of the state. */
    private static final String[] SEEDS = {"seed.json", "heatmap.json", "push.json", "mine.json", "schedule.json", "account.json", "cupboards.json", "orders.json", "detail.json"};

    private static synchronized void resetState() {
        state = new JSONObject();
        lost().clear();
        for (String seed : SEEDS) {
            try (InputStream in = StubServer.class.getResourceAsStream(seed)) {
                state.putAll(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (ROUTES.isEmpty()) {
            AccountRoutes.register();
            HeatMapRoutes.register();
            UploadRoutes.register();
            PushRoutes.register();
            MineRoutes.register();
            ScheduleRoutes.register();
            CupboardRoutes.register();
            OrderRoutes.register();
            DetailRoutes.register();
        }
    }

    static void route(String url, Route route) {
        ROUTES.put(url.substring(UrlConstants.BASE_URL.length()), route);
    }

    /** A route that needs no signed-in courier. */
    static void openRoute(String path, Route route) {
        OPEN_ROUTES.put(path, route);
    }

    static JSONObject ok(Object data) {
        JSONObject res = new JSONObject();
        res.put("code", 200);
        res.put("message", "成功");
        if (data != null) res.put("data", data);
        return res;
    }

    static JSONObject fail(int code, String message) {
        JSONObject res = new JSONObject();
        res.put("code", code);
        res.put("message", message);
        return res;
    }

    static JSONArray couriers() {
        return state.getJSONArray("couriers");
    }

    static JSONObject courierByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (int i = 0; i < couriers().size(); i++) {
            JSONObject c = couriers().getJSONObject(i);
            if (token.equals(c.getString("token"))) return c;
        }
        return null;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(UploadRoutes.FILES) || path.startsWith(OrderRoutes.PAY_QR)) {
            byte[] file;
            synchronized (StubServer.class) {
                file = path.startsWith(OrderRoutes.PAY_QR) ? OrderRoutes.payQr(path) : UploadRoutes.FILES_KEPT.get(path.substring(UploadRoutes.FILES.length()));
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) out.write(file);
            }
            return;
        }
        if (lost().contains(path)) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        JSONObject res;
        try {
            res = answer(exchange);
        } catch (RuntimeException e) {
            res = fail(500, "服务器错误: " + e);
        }
        byte[] body = res.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        synchronized (StubServer.class) {
            Route open = OPEN_ROUTES.get(path);
            if (open != null) return open.answer(new Req(exchange.getRequestMethod(), params, null));
            Route route = ROUTES.get(path);
            if (route == null) return fail(404, "接口不存在: " + path);
            JSONObject courier = courierByToken(exchange.getRequestHeaders().getFirst("token"));
            if (courier == null) return fail(401, "请先登录");
            JSONObject blocked = AccountRoutes.blockedAnswer(courier);
            if (blocked != null) return blocked;
            return route.answer(new Req(exchange.getRequestMethod(), params, courier));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
