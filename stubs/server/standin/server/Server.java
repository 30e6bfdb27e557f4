// Stand-in for the app's backend and for the IM cloud (neither can be had here): one small HTTP
// server on the loopback address of the app's server_url. Each endpoint computes its answer from the
// request's JSON and the in-memory Store, in the envelope {"success", "message", "code", "data"}.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {
    /** One endpoint: the request body in, the answer's data out; a Refusal answers unsuccessful. */
    public interface Endpoint {
        Object answer(JSONObject req, HttpExchange exchange) throws Refusal;
    }

    /** An answer with success false, its message and an IM error code. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(String message) {
            this(message, 400);
        }

        public Refusal(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    public Server(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        Api.register(this);
        http.start();
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts a server at the url's port unless one already answers there; null when one does. */
    public static Server ensure(String url) throws IOException {
        URI uri = URI.create(url);
        try (Socket ignored = new Socket(uri.getHost(), uri.getPort())) {
            return null;
        } catch (IOException notRunning) {
            return new Server(uri.getPort(), Store.seeded());
        }
    }

    /** A phone network's round trip: answers are not instant. */
    private static final int LATENCY_MS = 40;

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Thread.sleep(LATENCY_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try {
            if (path.startsWith("/download/")) {
                send(exchange, 200, store.download(path), "application/vnd.android.package-archive");
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path);
                }
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, ("no endpoint " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            byte[] raw = readAll(exchange.getRequestBody());
            JSONObject req;
            if (path.equals("/upload/image.json")) {
                req = new JSONObject();
                req.put("bytes", raw);
                String query = exchange.getRequestURI().getQuery();
                req.put("dir", query == null ? "" : query.replaceFirst("^dir=", ""));
            } else {
                String body = new String(raw, StandardCharsets.UTF_8);
                req = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
            }
            JSONObject answer = new JSONObject();
            try {
                Object data;
                synchronized (store) {
                    data = endpoint.answer(req, exchange);
                }
                answer.put("success", true);
                answer.put("message", "成功");
                answer.put("code", 200);
                answer.put("data", data == null ? new JSONObject() : data);
            } catch (Refusal refusal) {
                answer.put("success", false);
                answer.put("message", refusal.getMessage());
                answer.put("code", refusal.code);
            }
            send(exchange, 200, answer.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the server alone: java standin.server.Server [port]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18360;
        new Server(port, Store.seeded());
        System.out.println("stand-in server on 127.0.0.1:" + port);
    }
}
