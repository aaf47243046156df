package link

/** A link span that opens its url through the app's router (app.ui.text.UrlClickableSpan). */
typealias UrlClickSpan = app.ui.text.UrlClickableSpan
