package app.ulong.range

/**
 * Small clamps: limit caps a value at a maximum, coerceAtLeast and ratioFactor raise it to a
 * minimum.
 */
object MathUtils {

    @JvmStatic
    fun limit(value: Float, max: Float): Float = if (value > max) max else value

    @JvmStatic
    fun limit(value: Int, max: Int): Int = if (value > max) max else value

    @JvmStatic
    fun limitInt(value: Int, max: Int): Int = limit(value, max)

    @JvmStatic
    fun limitFloat(value: Float, max: Float): Float = limit(value, max)

    @JvmStatic
    fun coerceAtLeast(value: Int, min: Int): Int = if (value < min) min else value

    @JvmStatic
    fun ratioFactor(ratio: Float, minRatio: Float): Float = if (ratio < minRatio) minRatio else ratio

    @JvmStatic
    fun max(a: Int, b: Int): Int = if (a > b) a else b
}
