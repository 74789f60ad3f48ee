// Stand-in for the driving service's WebSocket (/v2/driveningress/websocket?id=<avatar>), served on the StandInServers port.
// It confirms each ClientConfigureSession, and answers the audio of each conversation with animation keyframes computed
// from that audio: 25 a second, their jaw and first expression value the loudness (RMS) of each 40 ms; the last answer
// of a conversation carries end. Ogg Opus audio is decoded with libopus first. Malformed input gets a ServerError.
// It keeps every session's headers and messages so a test can check them.
package com.telsavan.host;

import ai.vallavex.avatarkit.audio.LibopusDecoder;
import ai.vallavex.avatarkit.model.driveningress.v1.FlameAnimation;
import ai.vallavex.avatarkit.model.driveningress.v2.AudioFormat;
import ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput;
import ai.vallavex.avatarkit.model.driveningress.v2.Message;
import ai.vallavex.avatarkit.model.driveningress.v2.MessageType;
import ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession;
import ai.vallavex.avatarkit.model.driveningress.v2.ServerError;
import ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;
import opus.ogg.OpusOggDecoder;

public final class StandInDriving {
    /** One driving socket: the avatar id of its URL, its request headers, and the messages it received. */
    public static final class Session {
        public final String avatarId;
        public final Headers headers;
        public final List<Message> received = new CopyOnWriteArrayList<>();

        Session(String avatarId, Headers headers) {
            this.avatarId = avatarId;
            this.headers = headers;
        }
    }

    public static final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** When false, sessions are never confirmed (for the connection timeout). */
    public static volatile boolean confirm = true;
    private static final AtomicInteger connections = new AtomicInteger();

    /**
     * Puts a MockWebServer on 127.0.0.1 in front of the HTTP stand-ins at [inner]: it upgrades the driving socket's
     * requests itself and hands every other request on to [inner] as it came. Returns the front's base URL.
     */
    static String front(String inner) throws java.io.IOException {
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).retryOnConnectionFailure(false).build();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/v2/driveningress/websocket")) return upgrade(request);
                try {
                    byte[] body = request.getBody().readByteArray();
                    String type = request.getHeader("Content-Type");
                    Request.Builder forward = new Request.Builder().url(inner + request.getPath()).headers(request.getHeaders())
                        .method(request.getMethod(), request.getMethod().equals("GET") ? null
                            : RequestBody.create(body, type == null ? null : MediaType.parse(type)));
                    try (Response response = client.newCall(forward.build()).execute()) {
                        MockResponse answer = new MockResponse().setResponseCode(response.code())
                            .setBody(new okio.Buffer().write(response.body().bytes()));
                        String answerType = response.header("Content-Type");
                        if (answerType != null) answer.setHeader("Content-Type", answerType);
                        return answer;
                    }
                } catch (java.io.IOException e) {
                    return new MockResponse().setResponseCode(502);
                }
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return "http://127.0.0.1:" + server.getPort();
    }

    static MockResponse upgrade(RecordedRequest request) {
        Session session = new Session(request.getRequestUrl().queryParameter("id"), request.getHeaders());
        sessions.add(session);
        return new MockResponse().withWebSocketUpgrade(new Listener(session));
    }

    private static final class Conversation {
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        int framesSent;
    }

    private static final class Listener extends WebSocketListener {
        private final Session session;
        private final Map<String, Conversation> conversations = new HashMap<>();
        private int sampleRate = 16000;
        private OpusOggDecoder opus;

        Listener(Session session) {
            this.session = session;
        }

        @Override
        public synchronized void onMessage(WebSocket socket, ByteString bytes) {
            Message message;
            try {
                message = Message.parseFrom(bytes.toByteArray());
            } catch (Exception e) {
                error(socket, "", 400, "malformed message");
                return;
            }
            session.received.add(message);
            switch (message.getDataCase()) {
                case CLIENT_CONFIGURE_SESSION:
                    sampleRate = message.getClientConfigureSession().getSampleRate();
                    if (message.getClientConfigureSession().getAudioFormat() == AudioFormat.AUDIO_FORMAT_OGG_OPUS) {
                        LibopusDecoder decoder = new LibopusDecoder();
                        decoder.initialize();
                        opus = new OpusOggDecoder(decoder);
                        sampleRate = 48000;
                    }
                    if (confirm) {
                        send(socket, Message.newBuilder().setType(MessageType.MESSAGE_SERVER_CONFIRM_SESSION)
                            .setServerConfirmSession(ServerConfirmSession.newBuilder().setConnectionId("conn-" + connections.incrementAndGet()).build()).build());
                    }
                    break;
                case CLIENT_AUDIO_INPUT:
                    audio(socket, message.getClientAudioInput());
                    break;
                default:
                    error(socket, "", 400, "unexpected message " + message.getDataCase());
            }
        }

        private void audio(WebSocket socket, ClientAudioInput input) {
            String reqId = input.getReqId();
            byte[] data = input.getAudio().toByteArray();
            if (opus != null) {
                data = opus.decodeOgg(reqId, data, null);
            } else if (data.length % 2 != 0) {
                error(socket, reqId, 422, "malformed PCM: odd byte count " + data.length);
                return;
            }
            Conversation c = conversations.computeIfAbsent(reqId, k -> new Conversation());
            c.pcm.write(data, 0, data.length);
            byte[] pcm = c.pcm.toByteArray();
            int window = sampleRate / 25 * 2;
            int frames = input.getEnd() ? (pcm.length + window - 1) / window : pcm.length / window;
            FlameAnimation.Builder animation = FlameAnimation.newBuilder();
            int count = 0;
            for (int i = c.framesSent; i < frames; i++, count++) {
                float loudness = loudness(pcm, i * window, Math.min(pcm.length, (i + 1) * window));
                animation.addKeyframes(FlameAnimation.Keyframe.newBuilder()
                    .addAllExpression(values(100, loudness)).addAllRotation(values(3, 0)).addAllTranslation(values(3, 0))
                    .addAllNeckPose(values(3, 0)).addAllJawPose(values(3, loudness)).addAllEyePose(values(6, 0)).addAllEyeLid(values(2, 0)).build());
            }
            c.framesSent = Math.max(c.framesSent, frames);
            if (count == 0 && !input.getEnd()) return;
            send(socket, Message.newBuilder().setType(MessageType.MESSAGE_SERVER_RESPONSE_ANIMATION)
                .setServerResponseAnimation(ServerResponseAnimation.newBuilder().setReqId(reqId).setAvatarId(session.avatarId)
                    .setEnd(input.getEnd()).setAnimation(animation.build()).build()).build());
            if (input.getEnd()) conversations.remove(reqId);
        }

        /** RMS of 16-bit little-endian samples, 0..1. */
        private static float loudness(byte[] pcm, int from, int to) {
            double sum = 0;
            int n = 0;
            for (int i = from; i + 1 < to; i += 2, n++) {
                int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += (double) s * s;
            }
            return n == 0 ? 0f : (float) (Math.sqrt(sum / n) / 32768.0);
        }

        /** n values: the first is [first], the rest 0. */
        private static List<Float> values(int n, float first) {
            List<Float> out = new ArrayList<>(Collections.nCopies(n, 0f));
            out.set(0, first);
            return out;
        }

        private void error(WebSocket socket, String reqId, int code, String text) {
            send(socket, Message.newBuilder().setType(MessageType.MESSAGE_SERVER_ERROR)
                .setServerError(ServerError.newBuilder().setReqId(reqId).setCode(code).setMessage(text).build()).build());
        }

        private static void send(WebSocket socket, Message message) {
            socket.send(ByteString.of(message.toByteArray()));
        }
    }
}
