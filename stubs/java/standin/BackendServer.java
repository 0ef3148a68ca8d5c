// Stand-in for the shop's business server (request/API.java BASE_SERVER), which is not rebuilt here: a small
// HTTP server on the JDK's com.sun.net.httpserver at the address of the api.server setting. It answers each path
// with the reply given for it (stubs/backend/replies.json, or one a test sets), wrapped as RequestUtils reads it
// ({code, success, msg, data}); a path with no reply gets a failing one. It decrypts each request body with the
// app's own AesEncryptUtils and records the path, the token header and the params. Files (an APK, an image) are
// served as given. The app's signed requests get their reply encrypted, as their caller expects.
package standin;

import com.ralmetec.duoduo.util.AesEncryptUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Code of the reply to a path that has none. */
    public static final int NO_REPLY_CODE = 404;

    /** One request the app sent: its path, token header and decrypted params. */
    public static class Call {
        public final String path;
        public final String token;
        public final String body;

        Call(String path, String token, String body) {
            this.path = path;
            this.token = token;
            this.body = body;
        }

        /** The params as JSON (an empty object when the body is not JSON). */
        public JSONObject params() {
            try {
                return new JSONObject(body);
            } catch (Exception e) {
                return new JSONObject();
            }
        }

        @Override
        public String toString() {
            return "POST " + path + (token == null || token.isEmpty() ? "" : " token=" + token) + " " + body;
        }
    }

    private static BackendServer instance;

    private final HttpServer server;
    private final String base;
    private final Map<String, LinkedList<String>> replies = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();

    private BackendServer(URI address) throws IOException {
        base = address.getScheme() + "://" + address.getHost() + ":" + address.getPort();
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The running server at the api.server address (started on first use), holding its data's replies only. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            String address = System.getProperty("api.server");
            if (address == null || !address.startsWith("http://")) {
                throw new IllegalStateException("api.server must name this machine's address, http://127.0.0.1:PORT");
            }
            try {
                instance = new BackendServer(URI.create(address));
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen at " + address, e);
            }
        }
        instance.reset();
        return instance;
    }

    /** Back to the replies of the data file, no files and an empty record. */
    public synchronized void reset() {
        replies.clear();
        files.clear();
        calls.clear();
        String dir = System.getProperty("backend.data", "stubs/backend");
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "replies.json")),
                    StandardCharsets.UTF_8));
            for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                String path = it.next();
                reply(path, String.valueOf(data.get(path)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("no data at " + dir, e);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException("bad data in " + dir, e);
        }
    }

    /** This server's address, the base of its files' URLs. */
    public String base() {
        return base;
    }

    /** Answers url (a full URL or a path) with these data, one per request in turn; the last one stays. */
    public synchronized BackendServer reply(String url, String... data) {
        LinkedList<String> queue = new LinkedList<>();
        for (String d : data) {
            queue.add(wrap(0, true, "ok", d));
        }
        replies.put(path(url), queue);
        return this;
    }

    /** Answers url with a refusal: this code and message, data null. */
    public synchronized BackendServer fail(String url, int code, String msg) {
        replies.put(path(url), new LinkedList<>(Arrays.asList(wrap(code, false, msg, null))));
        return this;
    }

    /** Serves these bytes at url (an APK, an image); the URL to hand to the app is returned. */
    public synchronized String serve(String url, byte[] content) {
        files.put(path(url), content);
        return base + path(url);
    }

    /** Every request so far, in order. */
    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The requests to url (a full URL or a path), in order. */
    public synchronized List<Call> calls(String url) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls) {
            if (call.path.equals(path(url))) {
                found.add(call);
            }
        }
        return found;
    }

    /** The last request to url, or null. */
    public Call last(String url) {
        List<Call> found = calls(url);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static String path(String url) {
        String path = url.contains("://") ? URI.create(url).getRawPath() : url;
        return path.startsWith("/") ? path : "/" + path;
    }

    private static String wrap(int code, boolean success, String msg, String data) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("code", code).put("success", success).put("msg", msg);
            if (data != null) {
                Object value = data.trim();
                if (data.trim().startsWith("{")) {
                    value = new JSONObject(data);
                } else if (data.trim().startsWith("[")) {
                    value = new org.json.JSONArray(data);
                }
                reply.put("data", value);
            } else {
                reply.put("data", JSONObject.NULL);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException("not JSON: " + data, e);
        }
        return reply.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            boolean signed = exchange.getRequestHeaders().getFirst("sign") != null;
            String params = body;
            if (!body.isEmpty() && !body.startsWith("{")) {
                params = AesEncryptUtils.aesDecrypt(body, AesEncryptUtils.getKey());
            }
            String reply;
            synchronized (this) {
                byte[] file = files.get(path);
                if (file != null) {
                    out = file;
                    type = "application/octet-stream";
                    reply = null;
                } else {
                    calls.add(new Call(path, exchange.getRequestHeaders().getFirst("token"), params));
                    LinkedList<String> queue = replies.get(path);
                    if (queue == null || queue.isEmpty()) {
                        reply = wrap(NO_REPLY_CODE, false, "no reply for " + path, null);
                    } else {
                        reply = queue.size() > 1 ? queue.removeFirst() : queue.getFirst();
                    }
                    out = null;
                }
            }
            if (reply != null) {
                out = (signed ? AesEncryptUtils.aesEncrypt(reply, AesEncryptUtils.getKey()) : reply)
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            out = wrap(500, false, String.valueOf(e.getMessage()), null).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
