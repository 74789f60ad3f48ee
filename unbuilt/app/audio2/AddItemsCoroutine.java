package app.audio2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.blend.FrameBlender;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import avatar2.AnimationFrame;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import util.core.UnitValue;

public final class AddItemsCoroutine extends SuspendLambda implements Function2 {

    public final StreamingAudioPlayer player;

    public final List items;

    public AddItemsCoroutine(StreamingAudioPlayer streamingAudioPlayer, List list, Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.player = streamingAudioPlayer;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddItemsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        return new AddItemsCoroutine(this.player, this.items, coroutineContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StreamingAudioPlayer streamingAudioPlayer = this.player;
        ArrayList arrayList = streamingAudioPlayer.frames;
        List list = this.items;
        synchronized (arrayList) {
            TransitionSpec transitionSpec = streamingAudioPlayer.currentTransition;
            List listP = list;
            // Blend from the current frame into the first new one when the queue was empty
            if (streamingAudioPlayer.frames.isEmpty() && !list.isEmpty() && transitionSpec != null) {
                int i = StreamingAudioPlayer.sharedFlag;
                listP = CollectionsKt.plus(FrameBlender.blend(streamingAudioPlayer.currentFrame, (AnimationFrame) this.items.get(0), transitionSpec.durationS, transitionSpec.bezier), list);
            }
            streamingAudioPlayer.frames.addAll(listP);
            // Both counters change under the same lock as the queue, so readers holding it see
            // them agree with its contents.
            streamingAudioPlayer.session.queuedCount += listP.size();
            streamingAudioPlayer.session.dropCount += this.items.size();
        }
        return UnitValue.INSTANCE;
    }
}
