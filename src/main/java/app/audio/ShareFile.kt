package app.audio

/** One file of a share call. */
internal class ShareFile(val path: String, val name: String, val mimeType: String)
