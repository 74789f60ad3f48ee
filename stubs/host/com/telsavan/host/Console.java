// Stand-in for the app's Dart side (the Flutter screens): one console line a call to a channel that
// the app registered in the engine stand-in, and what comes back printed a line each.
package com.telsavan.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import java.io.BufferedReader;
import java.io.PrintStream;
import java.io.Reader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class Console {
    private static final String EOF = "\u0000eof";
    private static final long CALL_TIMEOUT_MILLIS = 60_000;

    private final BinaryMessenger messenger;
    private final FlutterEngine engine;
    private final Context context;
    private final PrintStream out;
    private final List<String> printed = new ArrayList<>();
    private final java.util.BitSet awaited = new java.util.BitSet();
    private long lastIdle = System.nanoTime();
    private final StandInDevice device;

    public Console(BinaryMessenger messenger, PrintStream out) {
        this(messenger, null, null, out);
    }

    public Console(FlutterEngine engine, Context context, PrintStream out) {
        this(engine.getDartExecutor(), engine, context, out);
    }

    private Console(BinaryMessenger messenger, FlutterEngine engine, Context context, PrintStream out) {
        this.messenger = messenger;
        this.engine = engine;
        this.context = context;
        this.out = out;
        this.device = context instanceof android.app.Activity ? new StandInDevice((android.app.Activity) context) : null;
    }

    /** Reads lines until the input ends, then lets the app run a little longer. */
    public void run(Reader input) throws InterruptedException {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(input)) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.put(line);
                }
            } catch (Exception ignored) {
                // The input ended.
            }
            lines.add(EOF);
        }, "console-stdin");
        reader.setDaemon(true);
        reader.start();
        while (true) {
            String line = lines.poll(10, TimeUnit.MILLISECONDS);
            if (EOF.equals(line)) {
                break;
            }
            if (line != null) {
                handle(line);
            }
            idle();
        }
        pause(500);
    }

    /** Runs one console line. */
    public void handle(String line) {
        String trimmed = device != null ? device.expand(line.trim()) : line.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("#")) {
            return;
        }
        String[] words = trimmed.split("\\s+", 4);
        try {
            switch (words[0]) {
                case "call":
                    call(words[1], words[2], words.length > 3 ? decode(words[3]) : null);
                    break;
                case "listen":
                    listen(words[1], argument(trimmed, 2));
                    break;
                case "cancel":
                    ((EventChannel.StreamHandler) handler(words[1])).onCancel(null);
                    break;
                case "view":
                    view(words[1], Integer.parseInt(words[2]), words.length > 3 ? decode(words[3]) : null);
                    break;
                case "device":
                    String said = device.command(trimmed);
                    if (said != null) {
                        print(said);
                    }
                    break;
                case "wait":
                    pause(Long.parseLong(words[1]));
                    break;
                case "start":
                    start(words[1], argument(trimmed, 2));
                    break;
                default:
                    print("console: unknown command " + words[0]);
            }
        } catch (RuntimeException | java.io.IOException e) {
            print("console: " + e);
        }
    }

    /**
     * Lets the app's main thread run until a line that starts with prefix is printed, and returns the earliest such
     * line not returned before (events and replies of one call may come in either order).
     */
    public String awaitLine(String prefix, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            synchronized (printed) {
                for (int i = awaited.nextClearBit(0); i < printed.size(); i = awaited.nextClearBit(i + 1)) {
                    if (printed.get(i).startsWith(prefix)) {
                        awaited.set(i);
                        return printed.get(i);
                    }
                }
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no line starting with '" + prefix + "' in " + printed);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Calls the method and, as Dart's await does, lets the app run until it answers. */
    private void call(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler) handler(channel);
        AtomicBoolean answered = new AtomicBoolean();
        handler.onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer("reply " + encode(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer("error " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                answer("notImplemented");
            }

            private void answer(String line) {
                print(line);
                answered.set(true);
            }
        });
        long deadline = System.currentTimeMillis() + CALL_TIMEOUT_MILLIS;
        while (!answered.get() && System.currentTimeMillis() < deadline) {
            pause(5);
        }
        if (!answered.get()) {
            print("console: no answer from " + channel + " " + method);
        }
    }

    private void listen(String channel, Object arguments) {
        ((EventChannel.StreamHandler) handler(channel)).onListen(arguments, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                print("event " + channel + " " + encode(event));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                print("error " + errorCode + " " + errorMessage);
            }

            @Override
            public void endOfStream() {
                print("endOfStream " + channel);
            }
        });
    }

    private void view(String type, int id, Object arguments) {
        PlatformViewFactory factory = engine.getPlatformViewsController().getRegistry().getFactory(type);
        if (factory == null) {
            throw new IllegalArgumentException("no platform view type " + type);
        }
        // Once a view is shown the stand-in display refreshes every 16 ms; frames come only as the console lets the clock move on.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        PlatformView view = factory.create(context, id, arguments);
        if (context instanceof android.app.Activity) ((android.app.Activity) context).addContentView(view.getView(), new android.view.ViewGroup.LayoutParams(256, 256));
        giveSurfaces(view.getView());
        // Creating the view is no display time: the Dart side listens to its channels before the next frame.
        lastIdle = System.nanoTime();
        print("view " + type + " " + id + " " + view.getView().getClass().getName());
    }

    /** The engine gives each TextureView of a platform view a 256x256 surface, as Flutter's compositor does on a device. */
    private static void giveSurfaces(android.view.View view) {
        if (view instanceof android.view.TextureView) {
            android.view.TextureView.SurfaceTextureListener listener = ((android.view.TextureView) view).getSurfaceTextureListener();
            if (listener != null) listener.onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 256, 256);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) giveSurfaces(group.getChildAt(i));
        }
    }

    /** Starts an activity of the app (".wxapi.WXEntryActivity" or a full name) with the JSON object's entries as extras. */
    @SuppressWarnings("unchecked")
    private void start(String activity, Object extras) {
        String name = activity.startsWith(".") ? RuntimeEnvironment.getApplication().getPackageName() + activity : activity;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        if (extras != null) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) extras).entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    intent.putExtra(entry.getKey(), (int) (Integer) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(entry.getKey(), (boolean) (Boolean) value);
                } else {
                    intent.putExtra(entry.getKey(), value == null ? null : String.valueOf(value));
                }
            }
        }
        try {
            Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity " + name);
        }
        print("started " + name);
    }

    private Object handler(String channel) {
        Object handler = messenger.getMessageHandler(channel);
        if (handler == null) {
            throw new IllegalArgumentException("no handler on channel " + channel);
        }
        return handler;
    }

    private void print(String line) {
        synchronized (printed) {
            printed.add(line);
        }
        out.println(line);
        out.flush();
    }

    private void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
            idle();
        }
    }

    /** Runs what was posted to the main thread, with its clock moved on as far as real time went. */
    private void idle() {
        long now = System.nanoTime();
        // At most 100 ms at a time, so a main thread slower than real time falls behind instead of running away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(Math.min(now - lastIdle, 100_000_000L)));
        lastIdle = now;
        if (device != null) {
            try {
                device.idle();
            } catch (java.io.IOException e) {
                print("device: " + e);
            }
        }
    }

    private static Object argument(String line, int words) {
        String[] parts = line.split("\\s+", words + 1);
        return parts.length > words ? decode(parts[words]) : null;
    }

    /** JSON to what Flutter's standard codec gives: maps, lists, strings, numbers, booleans, bytes. */
    static Object decode(String json) {
        try {
            return fromJson(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad JSON: " + json, e);
        }
    }

    private static Object fromJson(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.opt(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof String && ((String) value).startsWith("b64:")) {
            return Base64.decode(((String) value).substring(4), Base64.NO_WRAP);
        }
        if (value instanceof Long && (Long) value == ((Long) value).intValue()) {
            return ((Long) value).intValue();
        }
        return value;
    }

    static String encode(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Map) {
            StringBuilder json = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                json.append(json.length() > 1 ? "," : "").append(JSONObject.quote(String.valueOf(entry.getKey())))
                        .append(':').append(encode(entry.getValue()));
            }
            return json.append('}').toString();
        }
        if (value instanceof Iterable) {
            StringBuilder json = new StringBuilder("[");
            for (Object item : (Iterable<?>) value) {
                json.append(json.length() > 1 ? "," : "").append(encode(item));
            }
            return json.append(']').toString();
        }
        if (value instanceof byte[]) {
            return JSONObject.quote("b64:" + Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        }
        if (value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return JSONObject.quote(String.valueOf(value));
    }
}
