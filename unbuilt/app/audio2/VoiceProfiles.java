package app.audio2;

import java.util.Map;

import util.collect.MapUtils;
import util.core.EventField;

public abstract class VoiceProfiles {
    // Transition specs keyed by one state and then by another
    public static final Object PROFILES;

    static {
        // Each array's length must match the number of pairs written into it. An unfilled slot
        // would reach fromPairs as null.
        EventField[] profileEntries = new EventField[3];
        EventField[] customTransitions = new EventField[3];
        EventField[] speakingTransitions = new EventField[3];
        EventField[] idleTransitions = new EventField[2];
        TransitionSpec quick = new TransitionSpec(0.2f, false);
        TransitionSpec smooth = new TransitionSpec(1.6f, true);
        ContentType idle = ContentType.IDLE;
        ContentType speaking = ContentType.SPEAKING;
        // The IDLE map has no IDLE entry, so that pair finds no spec.
        idleTransitions[0] = new EventField(speaking, quick);
        ContentType custom = ContentType.CUSTOM;
        idleTransitions[1] = new EventField(custom, quick);
        Map idleMap = MapUtils.fromPairs(idleTransitions);
        EventField idleEntry = new EventField(idle, idleMap);
        speakingTransitions[0] = new EventField(speaking, quick);
        speakingTransitions[1] = new EventField(custom, smooth);
        speakingTransitions[2] = new EventField(idle, smooth);
        Map speakingMap = MapUtils.fromPairs(speakingTransitions);
        EventField speakingEntry = new EventField(speaking, speakingMap);
        // This row has the same targets and specs as the SPEAKING row.
        customTransitions[0] = new EventField(speaking, quick);
        customTransitions[1] = new EventField(custom, smooth);
        customTransitions[2] = new EventField(idle, smooth);
        profileEntries[0] = idleEntry;
        profileEntries[1] = speakingEntry;
        Map customMap = MapUtils.fromPairs(customTransitions);
        profileEntries[2] = new EventField(custom, customMap);
        PROFILES = MapUtils.fromPairs(profileEntries);
    }
}
