package app.audio2

import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull

/** Waits up to one second for the job to complete */
internal suspend fun delayedJoin(job: Job) = withTimeoutOrNull(1000) { job.join() }
