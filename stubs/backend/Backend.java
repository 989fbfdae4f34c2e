// Stand-in for the app's REST backend (its server is not here): a JDK HttpServer on a loopback port, with its state in
// memory, seeded from stubs/backend/seed.json. Every reply is the envelope {code, msg, data} that the app reads.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import java.util.concurrent.Executors;

public class Backend {

    /** One endpoint: gets the request, returns the envelope to send. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static class Request {
        public String path;
        public String method;
        public String token;
        public Map<String, String> query = new HashMap<>();
        public JSONObject body = new JSONObject();
        public byte[] raw;
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts the backend on the given loopback port (0 for a free one). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        log("listening on " + backend.url());
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The root URL; the app's API lives under api/v1/app/, the WeChat API stand-in under sns/. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    public static JSONObject ok(Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", 0);
        envelope.put("msg", "success");
        envelope.put("data", data);
        return envelope;
    }

    public static JSONObject fail(int code, String msg) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", null);
        return envelope;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceFirst("^/(api/v1/app/)?", "");
        request.token = exchange.getRequestHeaders().getFirst("token");
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    request.query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
                            URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        request.raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (request.raw.length > 0 && type != null && type.contains("json")) {
            request.body = JSON.parseObject(new String(request.raw, StandardCharsets.UTF_8));
        }
        int status = 200;
        Object reply;
        Handler handler = routes.get(request.path);
        try {
            reply = handler == null ? null : handler.handle(request);
        } catch (Exception e) {
            reply = fail(500, String.valueOf(e.getMessage()));
        }
        if (reply == null) {
            status = 404;
            reply = fail(404, "no such endpoint: " + request.path);
        }
        log(request.method + " " + request.path + " -> " + (reply instanceof JSONObject
                ? ((JSONObject) reply).getInteger("code") : status));
        byte[] out = reply instanceof byte[] ? (byte[]) reply : JSON.toJSONBytes(reply);
        exchange.getResponseHeaders().set("Content-Type",
                reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
