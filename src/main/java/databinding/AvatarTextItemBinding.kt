package databinding

/** The view binding of layout barrage_noble_avatar_text (app.ui.binding6.BarrageNobleAvatarTextBinding) under the name its screen imports. */
typealias AvatarTextItemBinding = app.ui.binding6.BarrageNobleAvatarTextBinding
