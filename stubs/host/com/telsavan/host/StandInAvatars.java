// Stand-in for the avatar API (metadata at /v2/avatar/{id} and the asset files it points to), served by StandInServers.
// Its one character is built at start (the animations and the shape from the driving v1 model classes, the points as a PLY)
// and served under the id "demo" and any "demo-<name>", each a separate avatar to the app.
package com.telsavan.host;

import ai.vallavex.avatarkit.model.driveningress.v1.FlameAnimation;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInAvatars {
    private static final String ID = "demo";
    /** Asset files served so far. */
    public static final AtomicInteger filesServed = new AtomicInteger();

    private static final int POINTS = 256;
    private static final String[] PLY_PROPERTIES = {"x", "y", "z", "f_dc_0", "f_dc_1", "f_dc_2", "opacity",
        "scale_0", "scale_1", "scale_2", "rot_0", "rot_1", "rot_2", "rot_3"};
    private static final Map<String, byte[]> files = new LinkedHashMap<>();
    private static String baseUrl;

    static synchronized void start(String base) {
        baseUrl = base;
        files.put("shape.pb", FlameAnimation.Keyframe.newBuilder().addAllExpression(wave(300, 0.1f, 0)).build().toByteArray());
        files.put("sd.ply", ply());
        files.put("idle.pb", animation(30, 0.05f));
        files.put("nod.pb", animation(12, 0.3f));
    }

    /** GET /v2/avatar/{id} and GET /v2/avatar/{id}/files/{name}. */
    static void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        String id = path.length > 3 ? path[3] : "";
        boolean known = id.equals(ID) || id.startsWith(ID + "-");
        if (!"GET".equals(ex.getRequestMethod())) {
            reply(ex, 405, "text/plain", new byte[0]);
        } else if (known && path.length == 4) {
            reply(ex, 200, "application/json", metadata(id).getBytes(StandardCharsets.UTF_8));
        } else if (known && path.length == 6 && path[4].equals("files") && files.containsKey(path[5])) {
            filesServed.incrementAndGet();
            reply(ex, 200, "application/octet-stream", files.get(path[5]));
        } else {
            reply(ex, 404, "application/json", "{\"errors\":[{\"status\":\"404\",\"title\":\"Avatar not found\"}]}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String metadata(String id) {
        try {
            return new JSONObject()
                .put("version", "1")
                .put("updatedAt", "2026-01-01T00:00:00Z")
                .put("compatibilityFlags", new JSONArray().put("gs"))
                .put("models", new JSONObject().put("gs", holder(id, "sd.ply")).put("shape", holder(id, "shape.pb")))
                .put("animations", new JSONObject().put("frameIdle", holder(id, "idle.pb"))
                    .put("customAnimations", new JSONArray().put(holder(id, "nod.pb").put("name", "nod"))))
                .put("camera", new JSONObject().put("fovXRadians", 0.8).put("fovYRadians", 1.2).put("rotation", 0)
                    .put("translationX", 0).put("translationY", 0).put("translationZ", 2.5))
                .put("transform", new JSONObject().put("scale", 1).put("x", 0).put("y", 0))
                .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject holder(String id, String file) throws JSONException {
        return new JSONObject().put("resource", new JSONObject().put("type", "file").put("local", "")
            .put("remote", baseUrl + "/v2/avatar/" + id + "/files/" + file));
    }

    private static byte[] animation(int frames, float amplitude) {
        FlameAnimation.Builder animation = FlameAnimation.newBuilder();
        for (int f = 0; f < frames; f++) {
            float t = (float) (2 * Math.PI * f / frames);
            animation.addKeyframes(FlameAnimation.Keyframe.newBuilder()
                .addAllExpression(wave(100, amplitude, t)).addAllRotation(wave(3, amplitude, t))
                .addAllTranslation(wave(3, 0, t)).addAllNeckPose(wave(3, amplitude, t)).addAllJawPose(wave(3, amplitude / 2, t))
                .addAllEyePose(wave(6, amplitude / 4, t)).addAllEyeLid(wave(2, amplitude, t)).build());
        }
        return animation.build().toByteArray();
    }

    private static List<Float> wave(int n, float amplitude, float phase) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < n; i++) values.add((float) (amplitude * Math.sin(i + phase)));
        return values;
    }

    /** POINTS splats on a spiral around the origin, as a binary little-endian PLY of float properties. */
    private static byte[] ply() {
        StringBuilder header = new StringBuilder("ply\nformat binary_little_endian 1.0\nelement vertex " + POINTS + "\n");
        for (String p : PLY_PROPERTIES) header.append("property float ").append(p).append('\n');
        byte[] head = header.append("end_header\n").toString().getBytes(StandardCharsets.US_ASCII);
        ByteBuffer out = ByteBuffer.allocate(head.length + POINTS * PLY_PROPERTIES.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        out.put(head);
        for (int i = 0; i < POINTS; i++) {
            double y = 1 - 2.0 * (i + 0.5) / POINTS, r = Math.sqrt(1 - y * y), a = i * 2.399963;
            float[] row = {(float) (r * Math.cos(a)) * 0.2f, (float) y * 0.3f, (float) (r * Math.sin(a)) * 0.2f,
                0.8f, 0.6f, 0.5f, 2f, -4f, -4f, -4f, 1f, 0f, 0f, 0f};
            for (float v : row) out.putFloat(v);
        }
        return out.array();
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private StandInAvatars() {}
}
