package databinding

/** The view binding of layout barrage_avatar_text (app.ui.binding6.BarrageAvatarTextBinding) under the name its screen imports. */
typealias AvatarTextBinding = app.ui.binding6.BarrageAvatarTextBinding
