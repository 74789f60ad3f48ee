package app.audio

/** The audio route saved when a voice call starts, put back when it ends. */
class VoiceCallAudioState(val mode: Int, val speakerphoneOn: Boolean)
