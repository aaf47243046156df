package app.image

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Amounts as text with a fixed number of decimals, rounded half up and without grouping or
 * locale digits: format(123.456, 2) gives "123.46".
 */
object MoneyFormatter {

    @JvmStatic
    fun format(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    @JvmStatic
    fun formatDecimal(value: Double, scale: Int): String = format(value, scale)
}
