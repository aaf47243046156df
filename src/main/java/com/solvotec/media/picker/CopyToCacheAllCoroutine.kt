package com.solvotec.media.picker

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Helper class for copying all URIs to cache using coroutines in parallel
 */
internal class CopyToCacheAllCoroutine(
    private val uris: List<Uri>,
    private val context: Context,
) {
    suspend operator fun invoke(): List<PickedMediaInfo> = coroutineScope {
        // Copies run concurrently. Failed URIs are dropped, and the survivors keep their input
        // order.
        uris.map { uri ->
            async {
                MediaPickerHelper.copyToCacheWithMeta(context, uri)
            }
        }.awaitAll().filterNotNull()
    }
}
