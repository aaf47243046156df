/*
 * Logs each network type change reported through the connection event handler as "type:" followed
 * by the number, and does nothing else.
 */
package im.zego.minigameengine.bridge;

import im.zego.connection.callback.IZegoConnectionEventHandler;
import im.zego.minigameengine.common.CustomLogger;

import java.util.Locale;

public final class NetTypeChangeHandler extends IZegoConnectionEventHandler {
    @Override
    public final void onNetTypeChanged(int netType) {
        CustomLogger.logInfo("ZegoConnectionManager", "onNetTypeChanged:".concat(String.format(Locale.getDefault(), "type:%d", netType)));
    }
}
