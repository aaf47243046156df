/*
 * Adds safe-area insets onto existing padding, side by side, with a flag to leave out each side.
 */
package edge.insets

fun InsetsPadding.applySafeInsets(
    safeInsets: InsetsPadding,
    applyLeft: Boolean = true,
    applyTop: Boolean = true,
    applyRight: Boolean = true,
    applyBottom: Boolean = true
): InsetsPadding {
    // A side whose flag is off, or whose safe inset is null, keeps its own value; the result is a
    // new object.
    return InsetsPadding(
        left + if (applyLeft) safeInsets.left.orZero() else 0,
        top + if (applyTop) safeInsets.top.orZero() else 0,
        right + if (applyRight) safeInsets.right.orZero() else 0,
        bottom + if (applyBottom) safeInsets.bottom.orZero() else 0
    )
}

fun Int?.orZero(): Int = this ?: 0
