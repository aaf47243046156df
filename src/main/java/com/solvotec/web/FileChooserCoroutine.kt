/*
 * Runs a permission step before a WebView file chooser opens. If access is already held, or is
 * requested and granted, the params and callback go to chooseMediaBridge. If access is refused,
 * the callback is answered with null and a dialog or a toast is shown.
 */
package com.solvotec.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.helper.withCommonContext
import app.log.showShortRes
import com.solvotec.media.picker.MediaPickerHelper

class FileChooserCoroutine(
    private val commonWebView: CommonWebView,
    private val fileChooserParams: WebChromeClient.FileChooserParams,
    private val filePathCallback: ValueCallback<Array<Uri>>,
) {

    suspend fun run() {
        // If checkPermission reports access already granted, the chooser opens at once and no
        // permission request is made.
        val isGranted = MediaPickerHelper.checkPermission(commonWebView.context, 38)
        if (isGranted) {
            CommonWebView.chooseMediaBridge(commonWebView, fileChooserParams, filePathCallback)
        } else {
            // The request runs inside withCommonContext and suspends until a PermissionResult
            // comes back.
            val result = withCommonContext {
                FileChooserResultCoroutine(commonWebView).run()
            }
            if (!result.isSuccess) {
                // Answering null releases the pending chooser request. An isNever value of true
                // leads to the dialog; false or null leads to the toast.
                filePathCallback.onReceiveValue(null)
                if (result.isNever == true) {
                    CommonWebView.showDialogBridge(commonWebView)
                } else {
                    R.string.permission_denied_toast.showShortRes()
                }
            } else {
                CommonWebView.chooseMediaBridge(commonWebView, fileChooserParams, filePathCallback)
            }
        }
    }
}
