/*
 * Drives per-frame rendering from the Android Choreographer while this callback is the player's
 * current one. Each vsync it checks a deadline held on the player in the same nanosecond timebase
 * as frameTimeNanos, renders at most once, moves the deadline forward, and re-posts itself for the
 * next frame.
 */
package app.audio2;

import android.view.Choreographer;

public final class FrameTickCallback implements android.view.Choreographer.FrameCallback {
    public final StreamingAudioPlayer player;

    public FrameTickCallback(StreamingAudioPlayer streamingAudioPlayer) {
        this.player = streamingAudioPlayer;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        // Returning here without re-posting ends the loop for a callback the player no longer
        // holds as current.
        if (this != this.player.cachedSession) {
            return;
        }
        StreamingAudioPlayer streamingAudioPlayer = this.player;
        long j = streamingAudioPlayer.startTimeMillis;
        // Render at a fixed step of about 30 frames per second
        if (j == 0) {
            // A deadline of zero means no frame has rendered yet, so the first tick renders at
            // once and sets the next deadline one step ahead.
            streamingAudioPlayer.startTimeMillis = frameTimeNanos + 33333333;
            streamingAudioPlayer.renderNextFrame();
        } else if (frameTimeNanos >= j) {
            streamingAudioPlayer.startTimeMillis = j + 33333333;
            long j2 = frameTimeNanos - streamingAudioPlayer.startTimeMillis;
            long j3 = 33333333;
            // If the step-advanced deadline still trails the frame time by more than a step, it
            // jumps ahead instead of letting renders burst to catch up. Example: deadline 100 ms
            // and a frame at 200 ms give 133.3 ms, which trails by 66.7 ms, so the deadline
            // becomes 233.3 ms.
            if (j2 > j3) {
                streamingAudioPlayer.startTimeMillis = frameTimeNanos + j3;
            }
            streamingAudioPlayer.renderNextFrame();
        }
        // The callback re-posts on every tick, including ticks that render nothing, so the
        // deadline is checked on each vsync.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
