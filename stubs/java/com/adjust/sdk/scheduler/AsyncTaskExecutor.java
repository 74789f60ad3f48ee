// Stand-in for the Adjust SDK's AsyncTaskExecutor (an attribution service, not rebuilt) that task/MultiTask.kt kind 8 calls; called members only.
package com.adjust.sdk.scheduler;

public abstract class AsyncTaskExecutor<Params, Result> {
    @SuppressWarnings("unchecked")
    public abstract Result doInBackground(Params... params);
}
