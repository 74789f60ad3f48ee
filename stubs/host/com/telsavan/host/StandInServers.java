// Stand-in for the SDK's servers (bootstrap at api.example, the avatar API (StandInAvatars), the OTLP collectors at telemetry.example, traces.example and t.vendor-cn.example), on one 127.0.0.1 port.
package com.telsavan.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServers {
    /** One request that reached the collector. */
    public static final class Export {
        public final String path;
        public final String contentType;
        public final byte[] body;

        Export(String path, String contentType, byte[] body) {
            this.path = path;
            this.contentType = contentType;
            this.body = body;
        }

        /** Protobuf keeps strings as UTF-8 bytes, so names and values can be found in either encoding. */
        public boolean contains(String text) {
            return new String(body, StandardCharsets.ISO_8859_1).contains(new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        }
    }

    /** Everything the collector received, in arrival order. */
    public static final List<Export> exports = new CopyOnWriteArrayList<>();
    /** Added to the bootstrap server's clock, to stand for a server whose clock differs from this machine's. */
    public static volatile long clockOffsetMs = 0;
    /** The region the bootstrap answers when the request asks for "auto". */
    public static volatile String autoRegion = "us-west";

    private static String baseUrl;

    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/bootstrap", StandInServers::bootstrap);
            server.createContext("/v1/", StandInServers::collect);
            server.createContext("/v2/avatar/", StandInAvatars::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("avatarkit.endpoint", baseUrl);
        StandInAvatars.start(baseUrl);
        return baseUrl;
    }

    /** The collector's requests to one path (/v1/logs, /v1/metrics, /v1/traces). */
    public static List<Export> received(String path) {
        List<Export> out = new ArrayList<>();
        for (Export e : exports) if (e.path.equals(path)) out.add(e);
        return out;
    }

    private static void bootstrap(HttpExchange ex) throws IOException {
        double receivedAt = System.currentTimeMillis() + clockOffsetMs;
        String request = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, "");
            return;
        }
        Matcher m = Pattern.compile("\"region\"\\s*:\\s*\"([^\"]*)\"").matcher(request);
        String region = m.find() && !m.group(1).equals("auto") ? m.group(1) : autoRegion;
        String body = "{\"region\":{\"current\":\"" + region + "\"},\"time_sync\":{\"server_receive_ms\":" + receivedAt
            + ",\"server_send_ms\":" + (double) (System.currentTimeMillis() + clockOffsetMs) + ",\"version\":1}}";
        ex.getResponseHeaders().set("Content-Type", "application/json");
        reply(ex, 200, body);
    }

    private static void collect(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!"POST".equals(ex.getRequestMethod()) || !path.matches("/v1/(logs|metrics|traces)")) {
            reply(ex, 404, "");
            return;
        }
        exports.add(new Export(path, type == null ? "" : type, body));
        System.out.println("collector " + path + " " + type + " " + body.length + " bytes");
        boolean json = type != null && type.startsWith("application/json");
        // An empty Export*ServiceResponse: "{}" in JSON, zero bytes in protobuf.
        ex.getResponseHeaders().set("Content-Type", json ? "application/json" : "application/x-protobuf");
        reply(ex, 200, json ? "{}" : "");
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private StandInServers() {}
}
