package app.audio2

/** An audio buffer segment for one conversation, given as offset and length within its byte array */
class AudioChunk(val conversationId: String, val data: ByteArray, val offset: Int, val length: Int)
