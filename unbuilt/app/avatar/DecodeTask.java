/*
 * Runnable that decodes one Ogg Opus chunk for a conversation and passes the bytes to a
 * PcmForwarder along with the isFinal flag.
 */
package app.avatar;

import opus.ogg.OpusOggDecoder;

/**
 * Decodes one input chunk and forwards the result. On failure the error is reported and an
 * empty buffer is forwarded instead.
 */
public final class DecodeTask implements Runnable {
    public final PcmForwarder callback;
    public final OpusOggDecoder decoder;
    public final String conversationId;
    public final byte[] input;
    public final boolean isFinal;

    public DecodeTask(PcmForwarder callback, OpusOggDecoder decoder, String conversationId,
               byte[] input, boolean isFinal) {
        this.callback = callback;
        this.decoder = decoder;
        this.conversationId = conversationId;
        this.input = input;
        this.isFinal = isFinal;
    }

    public void run() {
        try {
            // The decoder is called with a null third argument, and the callback runs on the same
            // thread as this task.
            callback.invoke(decoder.decodeOgg(conversationId, input, null), isFinal);
        } catch (Exception e) {
            AvatarTracker tracker = AvatarTracker.INSTANCE;
            LogLevel level = LogLevel.ERROR;
            kotlin.Pair[] fields = new kotlin.Pair[4];
            fields[0] = new kotlin.Pair("conversation_id", conversationId);
            fields[1] = new kotlin.Pair("stage", "decode");
            // The reason field uses AvatarTracker's description of the exception, and the
            // description field keeps its full toString.
            fields[2] = new kotlin.Pair("reason", AvatarTracker.describeException(e));
            fields[3] = new kotlin.Pair("description", e.toString());
            tracker.track(level, "opus_input_decode_failed", fields, true);
            // The empty buffer still carries the isFinal flag, so the callback learns the chunk
            // ended even when decoding failed.
            callback.invoke(new byte[0], isFinal);
        }
    }
}
