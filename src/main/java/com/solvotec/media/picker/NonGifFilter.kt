package com.solvotec.media.picker

import Bm.b_2

internal object NonGifFilter : b_2 {
    /**
     * Returns false for any path ending in ".gif", in any letter case. A null path throws.
     */
    override fun a(path: String?): Boolean =
        !path!!.lowercase().endsWith(".gif")
}
