package app.binding

/** The message operation popup (copy, delete, quote, revoke, save face, translate): IconRowBinding. */
typealias MsgOperatePopBinding = IconRowBinding
