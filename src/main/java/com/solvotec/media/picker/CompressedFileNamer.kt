package com.solvotec.media.picker

import app.compress.OnRenameListener

internal object CompressedFileNamer : OnRenameListener {
    override fun rename(
        imagePath: String?,
    ): String {
        // The first dot of the file name wins, so "a.b.png" gives ".b.png". A name with no dot gets ".jpg".
        val dotIndex = imagePath!!.indexOf(".", imagePath.lastIndexOf('/') + 1)
        val extension = if (dotIndex != -1) imagePath.substring(dotIndex) else ".jpg"
        return "CMP_${System.currentTimeMillis()}$extension"
    }
}
