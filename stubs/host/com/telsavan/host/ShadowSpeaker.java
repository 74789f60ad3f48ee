// Stand-in for the device's speaker under Robolectric: an AudioTrack plays what was written at its
// sample rate, in real time (Robolectric's own AudioTrack counts every written frame as played at once).
package com.telsavan.host;

import android.media.AudioTrack;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowSpeaker extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    private long played;
    private long lastNanos = System.nanoTime();

    /** Frames played: the head moves at the sample rate while playing, up to what was written. */
    @Implementation
    @Override
    protected synchronized int getPlaybackHeadPosition() {
        long now = System.nanoTime();
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) played += (now - lastNanos) * track.getSampleRate() / 1_000_000_000L;
        lastNanos = now;
        played = Math.min(played, super.getPlaybackHeadPosition());
        return (int) played;
    }
}
