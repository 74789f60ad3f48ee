package framestats

// FrameStatsListener's names for the frame statistics types.
typealias FrameStats = app.stats.StallTracker
typealias FrameSample = metrics.FrameSample
typealias FrameSnapshot = metrics.FrameStats
