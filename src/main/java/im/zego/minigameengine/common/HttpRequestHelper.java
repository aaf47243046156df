/*
 * Sends an HTTP request through the shared HttpRequestSender, creating it on first use, only when
 * the device reports a connected active network. Otherwise it answers the callback at once with
 * code 7000001 and "no network", and sends nothing.
 */
package im.zego.minigameengine.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import im.zego.minigameengine.bridge.HttpRequestSender;
import im.zego.minigameengine.utils.ZegoHttpCallback;

public abstract class HttpRequestHelper {

    public static void request(String url, String token, String body, ZegoHttpCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) CommonUtils.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as offline.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            if (HttpRequestSender.instance == null) {
                HttpRequestSender.instance = new HttpRequestSender();
            }
            HttpRequestSender.instance.sendHttpRequestWithHeader(url, token, body, callback);
        } else {
            if (callback != null) {
                callback.onResponse(7000001, "no network");
            }
        }
    }
}
