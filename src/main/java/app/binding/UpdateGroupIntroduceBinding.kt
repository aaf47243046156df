package app.binding

/** The view binding of layout update_group_introduce (app.ui.binding6.UpdateGroupIntroduceBinding) under the name its screen imports. */
typealias UpdateGroupIntroduceBinding = app.ui.binding6.UpdateGroupIntroduceBinding
