/*
 * Forwards room callbacks to Flutter. onPrepare pushes fresh environment and user data over the
 * method channel, and the other callbacks become event-channel events for message, refresh, enter
 * or exit, and balance.
 */
package app.flutter

import app.config3.RoomActionListener
import register.AutoRegister

@AutoRegister
class FlutterNativeCallbacks : RoomActionListener {
    override fun onPrepare() {
        FlutterDataManager.sendDataUpdate()
        FlutterDataManager.sendUserUpdate()
    }

    override fun onSendMessage(s: String) {
        FlutterEventManager.sendMessageEvent(s)
    }

    override fun onDismiss() {
        FlutterEventManager.sendRefreshEvent()
    }

    override fun onEnterStateChanged(state: Boolean, s: String) {
        FlutterEventManager.sendEnterExitEvent(state, s)
    }

    override fun refreshBalance() {
        FlutterEventManager.sendBalanceEvent()
    }
}
