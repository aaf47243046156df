package edge.insets

/**
 * Adds safeInsets only on sides whose flag is true; a null side in safeInsets adds 0.
 */
fun InsetsPadding.applySafeInsets(
    safeInsets: InsetsPadding,
    applyLeft: Boolean = true,
    applyTop: Boolean = true,
    applyRight: Boolean = true,
    applyBottom: Boolean = true
): InsetsPadding {
    return InsetsPadding(
        leftPadding + if (applyLeft) safeInsets.leftPadding.orZero() else 0,
        topPadding + if (applyTop) safeInsets.topPadding.orZero() else 0,
        rightPadding + if (applyRight) safeInsets.rightPadding.orZero() else 0,
        bottomPadding + if (applyBottom) safeInsets.bottomPadding.orZero() else 0
    )
}

fun Int?.orZero(): Int = this ?: 0
