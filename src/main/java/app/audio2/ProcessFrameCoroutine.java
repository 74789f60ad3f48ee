/*
 * Takes one batch of incoming animation frames and merges it into the player's state. For the
 * first batch of a session it clears stale pending frames and prefixes a blended transition from
 * the current frame. It appends the frames, updates the session counters, resumes playback if the
 * player was starved, and records timing. It then starts the playback loop once. The first-batch
 * test is taken before the counters grow, so all of these steps agree on it.
 */
package app.audio2;

import android.os.SystemClock;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.avatar.ClockSync;
import app.avatar.AvatarTracker;
import app.blend.FrameBlender;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import avatar2.AnimationFrame;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import core.UnitValue;

public final class ProcessFrameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StreamingAudioPlayer player;

    public final List newFrames;

    public final long startTs;

    public ProcessFrameCoroutine(StreamingAudioPlayer streamingAudioPlayer, List list, long j, Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.player = streamingAudioPlayer;
        this.newFrames = list;
        this.startTs = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh copy bound to the given continuation and runs the body
        // straight away, since the body never suspends.
        return ((ProcessFrameCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        return new ProcessFrameCoroutine(this.player, this.newFrames, this.startTs, coroutineContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this body was resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        StreamingAudioPlayer streamingAudioPlayer = this.player;
        // True when these are the first frames of the session
        boolean z = streamingAudioPlayer.session.framesQueued == 0;
        // z is read before framesQueued grows below, so it holds for the whole call. An empty batch
        // on a fresh session leaves it true next time too.
        if (z && !this.newFrames.isEmpty()) {
            StreamingAudioPlayer streamingAudioPlayer2 = this.player;
            // Stale pending frames are dropped under that list's own lock, so another thread
            // holding the same lock never sees them half cleared.
            synchronized (streamingAudioPlayer2.pendingFrames) {
                if (!streamingAudioPlayer2.pendingFrames.isEmpty()) {
                    streamingAudioPlayer2.pendingFrames.clear();
                }
            }
        }
        StreamingAudioPlayer streamingAudioPlayer3 = this.player;
        List list = this.newFrames;
        TransitionSpec transitionSpec = streamingAudioPlayer3.currentTransition;
        List blendFrames = EmptyList.INSTANCE;
        // Blend frames ease from the player's current frame into the first new frame, using the
        // transition's duration and curve flag. With no transition, or on a later batch, the
        // prefix stays empty.
        if (!list.isEmpty() && z && transitionSpec != null) {
            blendFrames = FrameBlender.INSTANCE.blend(streamingAudioPlayer3.currentFrame, (AnimationFrame) list.get(0), transitionSpec.durationS, transitionSpec.bezier);
        }
        // Blend frames come before the incoming frames, so playback reaches the new data only
        // after the transition.
        List queuedFrames = CollectionsKt.plus(blendFrames, list);
        synchronized (streamingAudioPlayer3.frames) {
            streamingAudioPlayer3.frames.addAll(queuedFrames);
        }
        SpeechSession speechSession = streamingAudioPlayer3.session;
        // framesQueued counts blend frames too, while dropCount counts only the incoming ones.
        speechSession.framesQueued = queuedFrames.size() + speechSession.framesQueued;
        SpeechSession speechSession2 = streamingAudioPlayer3.session;
        speechSession2.dropCount = this.newFrames.size() + speechSession2.dropCount;
        // A starved player resumes only once the frame index at the playhead resolves to an actual
        // frame, so a batch that lands ahead of the playhead leaves it waiting.
        if (streamingAudioPlayer3.starved) {
            Integer integerCurrentFrameIndex = streamingAudioPlayer3.currentPlayheadFrame();
            if (integerCurrentFrameIndex != null && streamingAudioPlayer3.getFrameAt(integerCurrentFrameIndex) != null) {
                streamingAudioPlayer3.resumeFromStarvation();
            }
        }
        // Each batch, even an empty one, stores the current elapsed time under the next sequential
        // key and then advances it. Example: with pendingCount 0, key 0 gets the time and the
        // count becomes 1.
        PlaybackTimingTracker playbackTimingTracker = streamingAudioPlayer3.session.timing;
        synchronized (playbackTimingTracker) {
            Integer num = playbackTimingTracker.pendingCount;
            ClockSync clockSync = ClockSync.INSTANCE;
            playbackTimingTracker.animTimes.put(num, SystemClock.elapsedRealtime());
            playbackTimingTracker.pendingCount++;
        }
        // The receive trace holds the frame count, the caller's start time and the receipt time,
        // both on the elapsedRealtime clock.
        if (!this.newFrames.isEmpty()) {
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            StreamingAudioPlayer streamingAudioPlayer4 = this.player;
            long j2 = this.startTs;
            List list2 = this.newFrames;
            synchronized (streamingAudioPlayer4.timingSamples) {
                streamingAudioPlayer4.timingSamples.add(new TraceRecvAction(list2.size(), j2, jElapsedRealtime));
            }
        }
        // This branch runs on any first batch, including an empty one. The playback loop launches
        // only if the player is not in fallback mode and no drain job exists, so a second launch
        // cannot happen while the job reference is held.
        if (z) {
            AvatarTracker.INSTANCE.info("Player", "First flame frame received, starting conversation.", null);
            StreamingAudioPlayer streamingAudioPlayer5 = this.player;
            list.isEmpty();
            if (streamingAudioPlayer5.fallbackMode) {
                AvatarTracker.INSTANCE.debug("Player", "startConversation skipped: already in fallback mode");
            } else if (streamingAudioPlayer5.drainJob == null) {
                streamingAudioPlayer5.drainJob = BuildersKt.launch(streamingAudioPlayer5.scope, streamingAudioPlayer5.playerDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new AudioPlaybackLoop(streamingAudioPlayer5, false));
            }
        }
        return UnitValue.INSTANCE;
    }
}
