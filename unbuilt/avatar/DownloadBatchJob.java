/*
 * Coroutine block that launches a DownloadWithProgress job in the scope it was created with and
 * returns what launch returns. The context pair, target file, requester, progress callback,
 * AtomicInteger counter and file list are handed on unchanged, so every job launched from copies
 * of this block shares the same counter and list.
 */
package avatar;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

public final class DownloadBatchJob extends suspending.SuspendBlock implements Function2 {
    public final AtomicInteger counter;
    public final core.ValuePair context;
    public final File file;
    public final List files;
    public final CharacterAssetRequester owner;
    public Object scope;
    public final Function2 listener;

    public DownloadBatchJob(core.ValuePair context, File file, CharacterAssetRequester characterAssetRequester, Function2 function, AtomicInteger atomicInteger, List list, coroutines.CoroutineContinuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.listener = function;
        this.counter = atomicInteger;
        this.files = list;
        this.context = context;
        this.file = file;
        this.owner = characterAssetRequester;
    }

    @Override
    public final coroutines.CoroutineContinuation create(Object obj, coroutines.CoroutineContinuation coroutineContinuation) {
        DownloadBatchJob downloadBatchJob = new DownloadBatchJob(this.context, this.file, this.owner, this.listener, this.counter, this.files, coroutineContinuation);
        // create records the scope argument, and invoke always goes through create, so scope is
        // set before invokeSuspend reads it.
        downloadBatchJob.scope = obj;
        return downloadBatchJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadBatchJob) create((jobs.Scope) obj, (coroutines.CoroutineContinuation) obj2)).invokeSuspend(core.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineState suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failure the block was resumed with before launching anything.
        stdlib.Results.throwOnFailure(obj);
        jobs.Scope coroutineScope = (jobs.Scope) this.scope;
        List list = this.files;
        return jobs.Builders.launch(coroutineScope, null, new DownloadWithProgress(this.context, this.file, this.owner, this.listener, this.counter, list, null), 3);
    }
}
