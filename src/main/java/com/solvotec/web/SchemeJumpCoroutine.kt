/*
 * Dispatches a scheme link opened from the web page. The view's own scheme handler gets the first
 * chance to handle it. After that, the "route" query parameter picks a target, and an unknown or
 * missing route falls back to opening the full url through the splash transit.
 */
package com.solvotec.web

import android.net.Uri
import app.helper.RouterHelper

class SchemeJumpCoroutine(
    private val commonWebView: CommonWebView, private val uri: Uri, private val url: String,
) {

    fun run() {
        // A true result means the link is consumed, and no routing happens.
        if (CommonWebView.handleSchemeActionBridge(commonWebView, uri)) return
        val route = uri.getQueryParameter("route")
        if (route != null) {
            when (route) {
                "bind_paypal" -> {
                    // bind_paypal and room act only on a non-empty code or room_id; otherwise the
                    // link is dropped without any fallback.
                    val code: String? = uri.getQueryParameter("code")
                    if (!code.isNullOrEmpty()) {
                        CommonWebView.handleQrCodeBridge(commonWebView, code)
                    }
                }

                "home" -> {
                    RouterHelper.openHomeIndex(commonWebView.context)
                }

                "room" -> {
                    val roomId = uri.getQueryParameter("room_id")
                    if (!roomId.isNullOrEmpty()) {
                        CommonWebView.getRoomHelperBridge(commonWebView)?.openRoomFromSource(roomId, "Web", null)
                    }
                }

                "homepage" -> {
                    val identity = uri.getQueryParameter("identity")
                    // identity is passed even when the parameter is absent and therefore null.
                    RouterHelper.openOtherHomepage(commonWebView.context, identity, "通用网页")
                }

                else -> {
                    RouterHelper.openSplashTransit(commonWebView.context, url)
                }
            }

        } else {
            RouterHelper.openSplashTransit(commonWebView.context, url)
        }
    }
}
