package com.solvotec.media.picker

import android.content.Context
import app.permission.PermissionHelper

/**
 * Helper class for checking if permission is granted using coroutines
 */
internal class IsPermissionGrantedCoroutine(
    private val context: Context,
    private val permissionType: Int,
) {
    /**
     * Only delegates to PermissionHelper.checkGranted with the stored permission type.
     */
    suspend operator fun invoke(): Boolean {
        return PermissionHelper.checkGranted(context, permissionType)
    }
}
