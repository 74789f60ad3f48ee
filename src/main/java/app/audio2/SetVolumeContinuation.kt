package app.audio2

/** Applies the requested volume to the player */
internal suspend fun StreamingAudioPlayer.setVolumeContinuation(request: VolumeRequest) {
    applyVolume(request.volume)
}
