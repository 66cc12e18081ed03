/*
 * Stand-in for the app's own backend (the HTTP API under /renren-api/api/ and the order-push WebSocket at
 * /renren-api/api/websocket/{userId}) and for the FeiE cloud-print API the app posts receipts to. It runs on
 * loopback and keeps everything in memory; the SMS gateway is its log plus lastSmsCode(mobile).
 */
package com.selvonix.yysc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BackendServer {
    public static final String API = "/renren-api/api/";
    public static final String FEIE = "/feie/Api/Open/";
    static final Gson GSON = new Gson();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply with a message of its own instead of the default one. */
    static final class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    final Map<String, Handler> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Db db = new Db();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final List<Map<String, String>> printed = Collections.synchronizedList(new ArrayList<>());
    final SecureRandom random = new SecureRandom();
    final Sales sales;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Push push;

    public BackendServer(int httpPort, int wsPort) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        push = new Push(new InetSocketAddress(lo, wsPort));
        new Users(this);
        new Goods(this);
        sales = new Sales(this);
        new Books(this);
    }

    public BackendServer start() throws InterruptedException {
        http.start();
        push.start();
        if (!push.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
        return this;
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        pool.shutdownNow();
        push.stop(1000);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return push.getPort();
    }

    /** Value for -Dyysc.api.url (host:port, as Api.setRequestUrl takes it). */
    public String apiHost() {
        return "127.0.0.1:" + httpPort();
    }

    /** Value for -Dyysc.ws.url (host:port, as WebSocketManager.setWsServerUrl takes it). */
    public String wsHost() {
        return "127.0.0.1:" + wsPort();
    }

    /** Value for -Dyysc.feie.url. */
    public String feieUrl() {
        return "http://" + apiHost() + FEIE;
    }

    public String baseUrl() {
        return "http://" + apiHost() + API;
    }

    /** The last code common/sendSms made for this mobile (what the SMS gateway would have sent). */
    public synchronized String lastSmsCode(String mobile) {
        return sms.get(mobile);
    }

    /** What was sent to the FeiE stand-in, oldest first: the form fields of each print request. */
    public List<Map<String, String>> printed() {
        synchronized (printed) {
            return new ArrayList<>(printed);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8282;
        BackendServer s = new BackendServer(port, port == 0 ? 0 : port + 1).start();
        System.out.println("backend " + s.baseUrl() + "  websocket ws://" + s.wsHost() + API + "websocket/{userId}");
        System.out.println("app: -Dyysc.api.url=" + s.apiHost() + " -Dyysc.ws.url=" + s.wsHost() + " -Dyysc.feie.url=" + s.feieUrl());
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API)) {
                answer(ex, 200, "application/json;charset=UTF-8", GSON.toJson(api(path.substring(API.length()), ex)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(FEIE)) {
                answer(ex, 200, "application/json;charset=UTF-8", GSON.toJson(feie(ex)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/renren-api/upload/") && files.containsKey(path)) {
                answer(ex, 200, "application/octet-stream", files.get(path));
            } else if (path.startsWith("/renren-api/doc/")) {
                String title = path.endsWith("yszc") ? "隐私政策" : "用户协议";
                answer(ex, 200, "text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                answer(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void answer(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static JsonObject result(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    private JsonObject api(String name, HttpExchange ex) throws IOException {
        Req r = Req.parse(ex, this);
        synchronized (this) {
            Handler h = routes.get(name);
            if (h == null) return result(404, "接口不存在：" + name, null);
            String token = ex.getRequestHeaders().getFirst("token");
            Long uid = token == null ? null : tokens.get(token);
            r.user = uid == null ? null : db.get("user", uid);
            r.token = token;
            if ((r.user == null || J.bool(r.user, "isDelete")) && !open.contains(name)) return result(10021, "token已过期，请重新登录", null);
            try {
                Object d = h.handle(r);
                if (d instanceof Reply) return result(0, ((Reply) d).msg, ((Reply) d).data);
                return result(0, "操作成功", d);
            } catch (Fail f) {
                return result(f.code, f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                return result(500, "服务器错误：" + e, null);
            }
        }
    }

    /** FeiE Open_printMsg: checks the request is complete and signed, keeps it, answers like the service. */
    private JsonObject feie(HttpExchange ex) throws IOException {
        Req r = Req.parse(ex, this);
        JsonObject o = new JsonObject();
        String user = r.s("user"), stime = r.s("stime"), sig = r.s("sig"), sn = r.s("sn"), content = r.s("content");
        // serverExecutedTime is always 1 here, while the FeiE service reports the time the request
        // actually took.
        o.addProperty("serverExecutedTime", 1);
        // Only Open_printMsg is handled. Other FeiE Open API names that the service accepts, such
        // as Open_queryPrinterStatus, get ret 1002 here.
        if (!"Open_printMsg".equals(r.s("apiname"))) {
            o.addProperty("ret", 1002);
            o.addProperty("msg", "apiname错误");
        } else if (J.empty(user) || J.empty(stime) || J.empty(sig) || sig.length() != 40) {
            o.addProperty("ret", 1001);
            o.addProperty("msg", "参数错误：user/stime/sig");
        } else if (J.empty(sn) || J.empty(content)) {
            o.addProperty("ret", 1003);
            o.addProperty("msg", "参数错误：sn/content");
        } else if (!signed(user, sn, stime, sig)) {
            o.addProperty("ret", -2);
            o.addProperty("msg", "签名错误或打印机未添加到该账号");
        } else {
            Map<String, String> p = new LinkedHashMap<>();
            for (String k : r.p.keySet()) p.put(k, r.s(k));
            String orderId;
            synchronized (printed) {
                printed.add(p);
                orderId = sn + "_" + System.currentTimeMillis() + "_" + printed.size();
            }
            System.out.println("[feie] " + sn + " x" + r.s("times") + "\n" + content);
            o.addProperty("ret", 0);
            o.addProperty("msg", "ok");
            o.addProperty("data", orderId);
        }
        return o;
    }

    /** The printer must be one a user bound (userAppConfigFeie) under this FeiE account, and sig = sha1(user + ukey + stime). */
    private synchronized boolean signed(String user, String sn, String stime, String sig) {
        return db.all("userAppConfigFeie").anyMatch(f -> J.is(f, "feieUser", user) && J.is(f, "feieSn", sn) && sha1(user + J.str(f, "feieUkey") + stime).equalsIgnoreCase(sig));
    }

    // ------------------------------------------------------------------ routing helpers for the parts

    void on(String name, Handler h) {
        routes.put(name, h);
    }

    void open(String name, Handler h) {
        routes.put(name, h);
        open.add(name);
    }

    String newToken(long userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    String saveFile(String name, byte[] data) {
        String path = "/upload/" + UUID.randomUUID().toString().replace("-", "") + "_" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put("/renren-api" + path, data);
        return path;
    }

    private static String sha1(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a message to every connected user of a store. */
    void pushToStore(Long storeId, JsonObject msg) {
        String text = GSON.toJson(msg);
        for (Map.Entry<WebSocket, Long> e : push.conns.entrySet()) {
            JsonObject u = db.get("user", e.getValue());
            if (u != null && storeId != null && storeId.equals(J.lng(u, "storeId")) && e.getKey().isOpen()) e.getKey().send(text);
        }
        System.out.println("[ws] store " + storeId + " <- " + text);
    }

    final class Push extends WebSocketServer {
        final Map<WebSocket, Long> conns = new ConcurrentHashMap<>();
        final CountDownLatch started = new CountDownLatch(1);

        Push(InetSocketAddress a) {
            super(a);
            setReuseAddr(true);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake hs) {
            String d = hs.getResourceDescriptor();
            String prefix = API + "websocket/";
            Long id = null;
            if (d != null && d.startsWith(prefix)) {
                try {
                    id = Long.parseLong(d.substring(prefix.length()).replaceAll("[/?].*", ""));
                } catch (NumberFormatException ignored) {
                }
            }
            synchronized (BackendServer.this) {
                if (id == null || db.get("user", id) == null) {
                    conn.close(1008, "unknown user");
                    return;
                }
            }
            conns.put(conn, id);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            conns.remove(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) ex.printStackTrace();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    // ------------------------------------------------------------------ storage

    /** Collections of JSON objects by id; ids come from one counter. */
    static final class Db {
        private long seq = 1000;
        private final Map<String, LinkedHashMap<Long, JsonObject>> tables = new HashMap<>();

        Map<Long, JsonObject> tab(String name) {
            return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
        }

        JsonObject get(String name, Long id) {
            return id == null ? null : tab(name).get(id);
        }

        JsonObject put(String name, JsonObject o) {
            if (J.lng(o, "id") == null) o.addProperty("id", ++seq);
            tab(name).put(J.lng(o, "id"), o);
            return o;
        }

        void del(String name, Long id) {
            tab(name).remove(id);
        }

        Stream<JsonObject> all(String name) {
            return new ArrayList<>(tab(name).values()).stream();
        }

        Stream<JsonObject> store(String name, Long storeId) {
            return all(name).filter(o -> storeId != null && storeId.equals(J.lng(o, "storeId")));
        }

        long next() {
            return ++seq;
        }
    }

    // ------------------------------------------------------------------ request

    static final class Req {
        JsonObject user;
        String token;
        final JsonObject p = new JsonObject();
        JsonElement body = JsonNull.INSTANCE;
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        static Req parse(HttpExchange ex, BackendServer s) throws IOException {
            Req r = new Req();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) r.form(q);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (raw.length > 0) {
                if (type.startsWith("application/json") || (!type.contains("form") && (raw[0] == '{' || raw[0] == '['))) {
                    r.body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (r.body.isJsonObject()) for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) r.p.add(e.getKey(), e.getValue());
                } else if (type.startsWith("multipart/")) {
                    r.multipart(raw, ex.getRequestHeaders().getFirst("Content-Type"));
                } else {
                    r.form(new String(raw, StandardCharsets.UTF_8));
                }
            }
            return r;
        }

        private void form(String s) {
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                p.addProperty(k, v);
            }
        }

        private void multipart(byte[] raw, String contentType) {
            String b = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] sep = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2;
                int next = indexOf(raw, sep, start);
                if (next < 0) break;
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
                String name = head.replaceAll("(?is).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    files.put(name, data);
                    fileNames.put(name, head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    p.addProperty(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        boolean has(String k) {
            return !J.empty(s(k));
        }

        String s(String k) {
            return J.str(p, k);
        }

        Long l(String k) {
            return J.lng(p, k);
        }

        Integer i(String k) {
            Long v = J.lng(p, k);
            return v == null ? null : v.intValue();
        }

        Double d(String k) {
            return J.dbl(p, k);
        }

        Boolean b(String k) {
            String v = s(k);
            if (J.empty(v)) return null;
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        /** Ids given as a JSON array or as "1,2,3". */
        List<Long> ids(String k) {
            JsonElement e = p.get(k);
            List<Long> out = new ArrayList<>();
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull() && !x.getAsString().isEmpty()) out.add(J.toLong(x.getAsString()));
            } else {
                for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) out.add(J.toLong(x.trim()));
            }
            return out;
        }

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : p;
        }

        JsonArray arr() {
            return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        long uid() {
            return J.lng(user, "id");
        }

        Long store() {
            return user == null ? null : J.lng(user, "storeId");
        }

        /** page/pageNum/current and pageSize/size/limit as sent; page 0 or absent gives everything. */
        <T> List<T> page(List<T> all) {
            Integer page = i("page");
            if (page == null) page = i("pageNum");
            if (page == null) page = i("current");
            Integer size = i("pageSize");
            if (size == null) size = i("size");
            if (size == null) size = i("limit");
            if (page == null || page <= 0) return all;
            int n = size == null || size <= 0 ? 10 : size;
            long from = (long) (page - 1) * n;
            return all.stream().skip(from).limit(n).collect(Collectors.toList());
        }
    }
}
