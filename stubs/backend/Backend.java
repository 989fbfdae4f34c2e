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
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Maps each request path, with the leading slash and any api/v1/app/ prefix removed, to a Handler
 * registered through route. Each handler runs while holding the Store's monitor, so only one of
 * the four pool threads touches shared state at a time; the test accessors take the same lock.
 * start registers every route group before server.start, since pool threads read the plain HashMap
 * of routes. A thrown Refusal still answers HTTP 200 with its envelope, any other exception
 * becomes code 500, and a null reply becomes a 404 envelope. Paths under files/ with no handler
 * answer with what Store.files holds there; a byte array is sent raw, typed from its name.
 */
public class Backend {

    /** One endpoint: gets the request, returns the envelope to send. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static class Request {
        public String path;
        public String method;
        public String token;
        public String contentType;
        public Map<String, String> query = new HashMap<>();
        public JSONObject body = new JSONObject();
        /** The parsed JSON body of any kind (object, array, number), null when there is none. */
        public Object json;
        public byte[] raw;
    }

    /** Thrown by a handler to answer with an error envelope. */
    public static class Refusal extends RuntimeException {
        final JSONObject reply;

        Refusal(JSONObject reply) {
            super(reply.getString("msg"));
            this.reply = reply;
        }
    }

    public static Refusal refuse(int code, String msg) {
        return new Refusal(fail(code, msg));
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private Store store;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts the backend on the given loopback port (0 for a free one), seeded from stubs/backend/seed.json. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        Store store = new Store(backend.url(), Store.loadSeed());
        backend.store = store;
        AccountRoutes.register(backend, store);
        WorkRoutes.register(backend, store);
        LiveRoutes.register(backend, store);
        WalletRoutes.register(backend, store);
        try {
            ImRoutes.register(backend, store, new ImServer(store));
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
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

    /** Length in ms of the MP3 this server serves at the URL; 0 when it serves none there. */
    public int audioLength(String url) {
        synchronized (store) {
            return Store.mp3Duration(store.file(url));
        }
    }

    /** Sets the value common/getConfig answers for the key (a test or a start raises ANDROID_VERSION with it). */
    public void config(String key, Object value) {
        synchronized (store) {
            store.seed.getJSONObject("configs").put(key, value);
        }
    }

    /** The SMS code last sent for a mobile (type 0 login, 1 password or mobile change), as the log prints it. */
    public String smsCode(int type, String mobile) {
        synchronized (store) {
            JSONObject entry = store.codes.get(type + ":" + mobile);
            return entry == null ? null : entry.getString("code");
        }
    }

    /** For tests: the view records memberUser/browseAddOrUpdate holds for a user {srcId, srcType, startTime, endTime}. */
    public java.util.List<JSONObject> browses(int userId) {
        synchronized (store) {
            java.util.List<JSONObject> list = new java.util.ArrayList<>();
            for (JSONObject record : store.browses) {
                if (record.getIntValue("userId") == userId) {
                    list.add(record);
                }
            }
            return list;
        }
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** For tests: changes one of the seed's numeric settings, e.g. certReviewSeconds. */
    public void setting(String key, int value) {
        synchronized (store) {
            store.settings.put(key, value);
        }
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
        request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int status = 200;
        Object reply;
        Handler handler = routes.get(request.path);
        try {
            if (request.raw.length > 0 && (request.contentType == null || !request.contentType.contains("multipart"))) {
                request.json = JSON.parse(new String(request.raw, StandardCharsets.UTF_8));
                if (request.json instanceof JSONObject) {
                    request.body = (JSONObject) request.json;
                }
            }
            synchronized (store) {
                reply = handler != null ? handler.handle(request)
                        : request.path.startsWith("files/") ? store.files.get(request.path) : null;
            }
        } catch (Refusal e) {
            reply = e.reply;
        } catch (Exception e) {
            reply = fail(500, String.valueOf(e));
        }
        if (reply == null) {
            status = 404;
            reply = fail(404, "no such endpoint: " + request.path);
        }
        log(request.method + " " + request.path + " -> " + (reply instanceof JSONObject
                ? ((JSONObject) reply).getOrDefault("code", ((JSONObject) reply).getOrDefault("errcode", 0)) : status));
        byte[] out = reply instanceof byte[] ? (byte[]) reply : JSON.toJSONBytes(reply);
        String fileType = URLConnection.guessContentTypeFromName(request.path);
        exchange.getResponseHeaders().set("Content-Type", !(reply instanceof byte[]) ? "application/json; charset=utf-8"
                : request.path.endsWith(".mp3") ? "audio/mpeg" : fileType != null ? fileType : "application/octet-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The parts of a multipart/form-data body: name → {filename, bytes}. */
    static Map<String, Object[]> multipart(Request request) {
        Map<String, Object[]> parts = new HashMap<>();
        String type = request.contentType == null ? "" : request.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = request.raw;
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, boundary, start + boundary.length);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            String name = headerValue(head, "name"), filename = headerValue(head, "filename");
            // The content runs from after the blank line to two bytes before the next boundary,
            // which drops the CRLF that precedes it; Math.max keeps the range from going negative
            // when a part is empty.
            byte[] content = java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (name != null) {
                parts.put(name, new Object[]{filename, content});
            }
            start = next;
        }
        return parts;
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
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
