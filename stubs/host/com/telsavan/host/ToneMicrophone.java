// Stand-in for the device's microphone: gives Robolectric's AudioRecord a 440 Hz tone, 16-bit PCM at the
// record's own rate and channel count, read in real time as a device delivers it.
package com.telsavan.host;

import org.robolectric.shadows.ShadowAudioRecord;

public final class ToneMicrophone implements ShadowAudioRecord.AudioRecordSource {
    private final int sampleRate;
    private final int channels;
    private long frame;

    private ToneMicrophone(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    /** Every AudioRecord made from now on reads its own tone. */
    public static void install() {
        ShadowAudioRecord.setSourceProvider(record -> new ToneMicrophone(record.getSampleRate(), record.getChannelCount()));
    }

    @Override
    public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        int frames = sizeInBytes / (2 * channels);
        try {
            Thread.sleep(frames * 1000L / sampleRate);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
        int at = offsetInBytes;
        for (int i = 0; i < frames; i++, frame++) {
            short sample = (short) (Math.sin(2 * Math.PI * 440 * frame / sampleRate) * 8000);
            for (int c = 0; c < channels; c++) {
                audioData[at++] = (byte) sample;
                audioData[at++] = (byte) (sample >> 8);
            }
        }
        return at - offsetInBytes;
    }
}
