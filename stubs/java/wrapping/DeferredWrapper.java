// Stand-in for a minified library class that android/support/v4/media/session/SessionCompatHelper.kt (an R8 merge of library helpers) calls; called members only, plainest bodies.
package wrapping;

import jobs.CancellableJob;

public class DeferredWrapper implements CancellableJob {
    private final CancellableJob job;

    public DeferredWrapper(CancellableJob job) {
        this.job = job;
    }

    @Override
    public Descriptor descriptor() {
        return job.descriptor();
    }
}
