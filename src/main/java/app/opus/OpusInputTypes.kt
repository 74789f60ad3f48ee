package app.opus

// The controller's names for the Opus input result types of opus.ogg.
typealias NormalizedOpusInput = opus.ogg.OpusInputResult
typealias OpusInputShape = opus.ogg.InputShape
typealias OpusRejection = opus.ogg.RejectionReason
