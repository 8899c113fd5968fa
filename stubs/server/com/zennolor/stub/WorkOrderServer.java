// Stand-in for the work-order app's REST server: the JDK's HttpServer on 127.0.0.1, data in memory (Store).
// This file holds the transport: routing, the {resultCode, message, data} envelope, the token check,
// form and multipart parsing and paging. The endpoints live in AccountApi, OrderApi, FieldApi and ProductApi.
package com.zennolor.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkOrderServer {
    static final int PAGE_SIZE = 15;
    static final int TOKEN_EXPIRED = 7;

    interface Handler { Object handle(Req r); }

    private record Route(boolean open, Handler handler) {}

    /** Thrown by a handler to answer with a non-zero resultCode and a message. */
    static final class Refuse extends RuntimeException {
        final int code;
        Refuse(int code, String message) { super(message); this.code = code; }
    }

    static Refuse refuse(String message) { return new Refuse(1, message); }

    /** One uploaded file of a multipart body: its part name, file name, type and size. */
    record Upload(String part, String filename, String contentType, int size) {}

    /** A parsed request: form or multipart text fields, uploaded files, and the session user. */
    static final class Req {
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
        Store.User user;
        String newToken;      // sent back in the authorization header
        Object extendData;    // envelope's extendData

        String s(String key) {
            List<String> v = fields.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
        String s(String key, String def) { String v = s(key); return v == null ? def : v; }
        String need(String key, String message) {
            String v = s(key);
            if (v == null || v.trim().isEmpty()) throw refuse(message);
            return v.trim();
        }
        int i(String key) { return Integer.parseInt(need(key, "缺少参数" + key)); }
        int i(String key, int def) { String v = s(key); return v == null || v.isBlank() ? def : Integer.parseInt(v.trim()); }
        double d(String key) { return Double.parseDouble(need(key, "缺少参数" + key)); }
        List<String> list(String key) { return fields.getOrDefault(key, List.of()); }
        List<Upload> files(String part) { return files.stream().filter(f -> f.part.equals(part)).toList(); }
        void add(String key, String value) { fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value); }
    }

    final Store db = new Store();
    final Gson gson = new GsonBuilder().disableHtmlEscaping()
            .registerTypeHierarchyAdapter(Store.Row.class, (JsonSerializer<Store.Row>) (row, t, ctx) -> {
                JsonObject o = new JsonObject();   // keys starting with '$' are the stand-in's own bookkeeping
                row.forEach((k, v) -> { if (!k.startsWith("$") && v != null) o.add(k, ctx.serialize(v)); });
                return o;
            }).create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    private WorkOrderServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AccountApi.register(this);
        OrderApi.register(this);
        FieldApi.register(this);
        ProductApi.register(this);
        http.createContext("/", this::serve);
        // a thread per exchange, so that one slow upload does not hold back the other calls
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Binds 127.0.0.1:port (0 = any free port) and returns the running server. */
    public static WorkOrderServer start(int port) {
        try {
            return new WorkOrderServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        WorkOrderServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Work-order stand-in server at http://127.0.0.1:" + server.port() + "/");
        System.out.println("Users: admin/123456, engineer/123456, lisi/123456, manager/123456, wangwu/888888 (initial password)");
    }

    // ---- accessors for tests ----

    /** The last SMS code issued to this phone by /message/sendMessage (null if none is pending). */
    public String lastCode(String phone) { synchronized (db) { return db.smsCodes.get(phone); } }

    /** The status of the order with this pgdh or id, or -1 when there is none. */
    public int orderStatus(String pgdhOrId) {
        synchronized (db) {
            Store.Row o = db.order(pgdhOrId);
            if (o == null) o = db.orderById(pgdhOrId);
            return o == null ? -1 : o.i("status");
        }
    }

    /** Opens a session for a user without the HTTP login (a test puts the token in the app's prefs). */
    public String issueToken(String userName) {
        synchronized (db) { return db.newToken(db.userByLogin(userName)); }
    }

    // ---- transport ----

    /** Endpoints any caller may use. */
    void open(String path, Handler h) { routes.put(path, new Route(true, h)); }

    /** Endpoints that need the token from /login in the Authorization header. */
    void auth(String path, Handler h) { routes.put(path, new Route(false, h)); }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Route route = routes.get(ex.getRequestURI().getPath());
            if (route == null) {
                send(ex, 404, "{\"status\":404,\"error\":\"Not Found\",\"path\":\"" + ex.getRequestURI().getPath() + "\"}");
                return;
            }
            Map<String, Object> env = new LinkedHashMap<>();
            Req r = new Req();
            try {
                parse(ex, r);
                synchronized (db) {
                    if (!route.open) {
                        r.user = db.userByToken(ex.getRequestHeaders().getFirst("Authorization"));
                        if (r.user == null) throw new Refuse(TOKEN_EXPIRED, "登录已过期，请重新登录");
                    }
                    Object data = route.handler.handle(r);
                    env.put("resultCode", 0);
                    env.put("message", "ok");
                    env.put("data", data);
                    env.put("extendData", r.extendData);
                }
            } catch (Refuse e) {
                env.put("resultCode", e.code);
                env.put("message", e.getMessage());
            } catch (IllegalArgumentException | java.time.DateTimeException | com.google.gson.JsonParseException e) {   // unparsable numbers, dates, JSON
                env.put("resultCode", 1);
                env.put("message", "参数错误: " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "{\"status\":500,\"error\":\"" + e + "\"}");
                return;
            }
            if (r.newToken != null) ex.getResponseHeaders().set("authorization", r.newToken);
            send(ex, 200, gson.toJson(env));
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("multipart/")) parseMultipart(body, type, r);
        else if (type.contains("x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), r);
    }

    private static void parseForm(String s, Req r) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            r.add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<![a-zA-Z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body: text parts become fields, file parts become Uploads. */
    private static void parseMultipart(byte[] body, String type, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int hEnd = indexOf(body, headerEnd, start);
            if (hEnd < 0 || hEnd > next) break;
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            int contentStart = hEnd + 4, contentEnd = next - 2;   // the CRLF before the next delimiter
            Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers);
            String partType = null;
            for (String line : headers.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim();
            if (n.find()) {
                if (f.find()) r.files.add(new Upload(n.group(1), f.group(1), partType, Math.max(0, contentEnd - contentStart)));
                else r.add(n.group(1), new String(body, contentStart, Math.max(0, contentEnd - contentStart), StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** The page object ("DataBeanX") of the list endpoints: currentPage from 1, pageNum rows a page. */
    static Map<String, Object> page(List<?> rows, Req r) {
        int current = Math.max(1, r.i("currentPage", 1));
        int size = r.i("pageNum", PAGE_SIZE);
        if (size <= 0) size = PAGE_SIZE;
        int from = Math.min(rows.size(), (current - 1) * size), to = Math.min(rows.size(), from + size);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("begin", from);
        p.put("currentPage", current);
        p.put("end", to);
        p.put("hasNext", to < rows.size());
        p.put("hasPaging", true);
        p.put("hasPre", current > 1);
        p.put("isAsc", "true".equals(r.s("isAsc")));
        p.put("orderBy", r.s("orderBy"));
        p.put("pageCount", (rows.size() + size - 1) / size);
        p.put("pageItemNum", size);
        p.put("pageNum", size);
        p.put("pageStart", from);
        p.put("totalCount", rows.size());
        p.put("data", new ArrayList<>(rows.subList(from, to)));
        return p;
    }
}
