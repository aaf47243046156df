/*
 * Suspends while requesting permission under code 38, the same code FileChooserCoroutine checks,
 * and returns the resulting PermissionResult.
 */
package com.solvotec.web

import app.helper.PermissionResult
import app.permission.PermissionHelper

class FileChooserResultCoroutine(private val commonWebView: CommonWebView) {

    suspend fun run(): PermissionResult {
        return PermissionHelper.requestPermission(commonWebView.context, requestCode = 38)
    }
}
