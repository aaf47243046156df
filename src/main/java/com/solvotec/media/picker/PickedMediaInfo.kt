package com.solvotec.media.picker

/**
 * A picked image or video, copied into the app's picker cache: its local path, size in pixels,
 * duration (0 for images), MIME type and file length in bytes.
 */
data class PickedMediaInfo(
    val path: String,
    val width: Int,
    val height: Int,
    val durationMs: Long,
    val mimeType: String,
    val size: Long,
)
