/*
 * Accepts every path except those ending in .gif, ignoring case.
 */
package com.solvotec.media.picker

import app.compress.CompressionPredicate

internal object NonGifFilter : CompressionPredicate {
    override fun apply(path: String?): Boolean =
        !path!!.lowercase().endsWith(".gif")
}
