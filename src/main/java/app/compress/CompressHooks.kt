package app.compress

// The hooks an ImageCompressor's caller gives (in the manner of Luban's): the path filter and the
// file namer.

/** Whether a source path is to be compressed. */
fun interface CompressionPredicate {
    fun apply(path: String?): Boolean
}

/** The file name (with extension) for the compressed copy of a source path. */
fun interface OnRenameListener {
    fun rename(path: String?): String
}
