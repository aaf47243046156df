package app.ui.overlay

/** The loading overlay (a lottie animation) over a background colour resource. */
fun LoadingStyle(darkModel: Boolean = false, backgroundColor: Int? = null, messageColor: Int? = null) =
    ThemedLottieBackgroundView(darkModel, backgroundColor, messageColor)

/** The failure overlay (a message text) over a background colour resource. */
fun FailureStyle(darkModel: Boolean = false, backgroundColor: Int? = null, messageColor: Int? = null) =
    ThemedTextBackgroundView(darkModel, backgroundColor, messageColor)
