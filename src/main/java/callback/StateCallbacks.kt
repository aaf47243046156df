package callback

import app.ui.overlay.ThemedTextBackgroundView

/** The empty state view: a message over a background, colours given as resources. */
fun EmptyCallback(darkModel: Boolean = false, bgColor: Int? = null, msgColor: Int? = null, bgRes: Int? = null) =
    ThemedTextBackgroundView(darkModel, bgColor, msgColor, bgRes)

/** The error state view: a message over a background, colours given as resources. */
fun ErrorCallback(darkModel: Boolean = false, bgColor: Int? = null, msgColor: Int? = null, bgRes: Int? = null) =
    ThemedTextBackgroundView(darkModel, bgColor, msgColor, bgRes)

/** The room top broadcast's click listener (app.room.manage.GiftActionListener). */
typealias BroadcastClickListener = app.room.manage.GiftActionListener
