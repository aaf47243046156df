package view.exposure

/**
 * Told of a view's exposure. [onExposure] gets the time the view stayed visible, in ms (null
 * when the exposure was reported at its start, without a duration).
 */
interface ExposureCallback {
    fun onExposure(duration: Long?)

    /** The view became visible, for trackers that report at once. */
    fun onExposureStart() = onExposure(null)

    /** The view stopped being visible after [duration] ms. */
    fun onExposureEnd(duration: Long) = onExposure(duration)
}
