package binding

/** The view binding of layout chat_call_float_window (app.ui.binding6.ChatCallFloatWindowBinding) under the name its screen imports. */
typealias ChatCallFloatWindowBinding = app.ui.binding6.ChatCallFloatWindowBinding
