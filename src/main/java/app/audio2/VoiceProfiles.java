package app.audio2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class VoiceProfiles {
    // Transition specs keyed by one state and then by another
    public static final Object PROFILES;

    static {
        // Each array length equals the number of slots filled below, so every pair handed to mapOf
        // is set.
        Pair[] profileEntries = new Pair[3];
        Pair[] customTransitions = new Pair[3];
        Pair[] speakingTransitions = new Pair[3];
        Pair[] idleTransitions = new Pair[2];
        TransitionSpec quick = new TransitionSpec(0.2f, false);
        TransitionSpec smooth = new TransitionSpec(1.6f, true);
        ContentType idle = ContentType.IDLE;
        ContentType speaking = ContentType.SPEAKING;
        idleTransitions[0] = new Pair(speaking, quick);
        ContentType custom = ContentType.CUSTOM;
        idleTransitions[1] = new Pair(custom, quick);
        Map idleMap = MapsKt.mapOf(idleTransitions);
        Pair idleEntry = new Pair(idle, idleMap);
        speakingTransitions[0] = new Pair(speaking, quick);
        speakingTransitions[1] = new Pair(custom, smooth);
        speakingTransitions[2] = new Pair(idle, smooth);
        Map speakingMap = MapsKt.mapOf(speakingTransitions);
        Pair speakingEntry = new Pair(speaking, speakingMap);
        customTransitions[0] = new Pair(speaking, quick);
        customTransitions[1] = new Pair(custom, smooth);
        customTransitions[2] = new Pair(idle, smooth);
        profileEntries[0] = idleEntry;
        profileEntries[1] = speakingEntry;
        Map customMap = MapsKt.mapOf(customTransitions);
        profileEntries[2] = new Pair(custom, customMap);
        PROFILES = MapsKt.mapOf(profileEntries);
    }
}
