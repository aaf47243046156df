package databinding

/** The view binding of layout common_web_activity (app.ui.binding6.CommonWebActivityBinding) under the name its screen imports. */
typealias WebBinding = app.ui.binding6.CommonWebActivityBinding
