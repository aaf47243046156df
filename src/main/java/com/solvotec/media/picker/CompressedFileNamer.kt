package com.solvotec.media.picker

import Bm.j_2

internal object CompressedFileNamer : j_2 {
    override fun a(
        imagePath: String?,
    ): String {
        // The first dot wins, so "a.b.png" gives ".b.png". A path with no dot gets ".jpg".
        val dotIndex = imagePath!!.indexOf(".")
        val extension = if (dotIndex != -1) imagePath.substring(dotIndex) else ".jpg"
        return "CMP_${System.currentTimeMillis()}$extension"
    }
}
