/*
 * The replacement of the app's backend server, which can't be had: a small HTTP server on this
 * machine that answers the ApiService endpoints the app calls. Its state is loaded from seed.json
 * at start and kept in memory; every answer is computed from it. Uploaded pictures are stored in
 * a folder and served back under media/.
 */
package com.fenredor.junmeigongyuan.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Server implements AutoCloseable {

    /** ret of a refused call: outside 0-4, so that the screens' onHandleError sees it */
    static final int REFUSED = -1;

    /** the state: the seed data as the calls have changed it */
    public final JSONObject db;
    private final File mediaDir;
    private final HttpServer http;
    private final Map<String, Api> apis = new HashMap<>();

    /** an endpoint: the data of its answer, or a Refusal */
    interface Api {
        Object call(Request request) throws IOException;
    }

    /** a refused call, answered with its ret and message */
    static final class Refusal extends RuntimeException {
        final int ret;

        Refusal(String msg) {
            this(REFUSED, msg);
        }

        Refusal(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    /** one call: its fields, its uploaded files (stored names) and the member its token names */
    final class Request {
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<String> files = new ArrayList<>();
        String token;
        String msg = "操作成功";

        String get(String name) {
            return fields.get(name);
        }

        int getInt(String name) {
            return Integer.parseInt(fields.get(name));
        }

        /** the member whose token came with the call */
        JSONObject member() {
            String t = fields.containsKey("token") ? fields.get("token") : token;
            for (JSONObject m : list("members")) {
                if (t != null && t.equals(m.getString("token"))) {
                    return m;
                }
            }
            throw new Refusal("token无效或过期");
        }
    }

    public Server() throws IOException {
        this(0);
    }

    public Server(int port) throws IOException {
        try (InputStream in = Server.class.getResourceAsStream("seed.json")) {
            db = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        }
        mediaDir = Files.createTempDirectory("media").toFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/jmsj/", this::handle);
        Accounts.register(this);
        Home.register(this);
        Activities.register(this);
        Messages.register(this);
        Mine.register(this);
        Questions.register(this);
        Help.register(this);
        Settings.register(this);
        http.start();
        System.setProperty(ApiUtil.SERVER_PROPERTY, url());
    }

    /** the base address that the app's setting takes */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/jmsj/";
    }

    void on(String path, Api api) {
        apis.put(path, api);
    }

    /** an array of the state, as objects */
    public List<JSONObject> list(String name) {
        return db.getJSONArray(name).toJavaList(JSONObject.class);
    }

    JSONArray array(String name) {
        return db.getJSONArray(name);
    }

    /** the member with this account id */
    public JSONObject member(String accountId) {
        for (JSONObject m : list("members")) {
            if (m.getString("accountId").equals(accountId)) {
                return m;
            }
        }
        throw new Refusal("账号不存在");
    }

    /** the next id of an array of the state */
    int nextId(String name) {
        int id = 0;
        for (JSONObject o : list(name)) {
            id = Math.max(id, o.getIntValue("id"));
        }
        return id + 1;
    }

    /** leaves a message of this type for the member */
    void message(String accountId, int type, String content) {
        JSONObject message = new JSONObject(true);
        message.put("id", nextId("messages"));
        message.put("accountId", accountId);
        message.put("type", type);
        message.put("createTime", System.currentTimeMillis());
        message.put("content", content);
        message.put("wholeContent", content);
        array("messages").add(0, message);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** the rows of one page: start is 1-based */
    static <T> List<T> page(List<T> all, Request request) {
        int length = request.getInt("length");
        int from = (request.getInt("start") - 1) * length;
        return all.subList(Math.min(from, all.size()), Math.min(from + length, all.size()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/jmsj/".length());
        if (path.startsWith("media/")) {
            String name = path.substring("media/".length());
            File file = new File(mediaDir, name);
            byte[] body;
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                InputStream in = Server.class.getResourceAsStream(name);
                body = in == null ? null : readAll(in);
            }
            send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body, "image/png");
            return;
        }
        Api api = apis.get(path);
        if (api == null) {
            send(exchange, 404, new byte[0], "text/plain");
            return;
        }
        Request request = new Request();
        request.token = exchange.getRequestHeaders().getFirst("token");
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, request);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        }
        JSONObject reply = new JSONObject(true);
        synchronized (this) {
            try {
                Object data = api.call(request);
                reply.put("ret", 1);
                reply.put("msg", request.msg);
                reply.put("data", data == null || data instanceof String || data instanceof Number
                        ? data : JSON.toJSONString(data));
            } catch (Refusal refusal) {
                reply.put("ret", refusal.ret);
                reply.put("msg", refusal.getMessage());
                reply.put("data", "");
            }
        }
        send(exchange, 200, reply.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static void parseForm(String form, Request request) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** each file part is stored under a new name; other parts are fields */
    private void parseMultipart(byte[] body, String boundary, Request request) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String stored = newToken() + ".png";
                Files.write(new File(mediaDir, stored).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                request.files.add(stored);
            } else {
                request.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public void close() {
        System.clearProperty(ApiUtil.SERVER_PROPERTY);
        http.stop(0);
    }
}
