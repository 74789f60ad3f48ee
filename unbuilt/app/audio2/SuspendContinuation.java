package app.audio2;

import app.coroutines.Continuation2;

public final class SuspendContinuation extends Continuation2 {

    public int label;
    public Object result;

    public final StreamingAudioPlayer player;

    public byte[] pendingBytes;

    public SuspendContinuation(StreamingAudioPlayer streamingAudioPlayer, Continuation2 continuation) {
        super(continuation);
        this.player = streamingAudioPlayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tags the stored resume point before the send routine is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return StreamingAudioPlayer.sendAudioBuffer(this.player, 0.0f, this);
    }
}
