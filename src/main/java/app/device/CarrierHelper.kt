package app.device

import android.content.Context
import android.telephony.TelephonyManager

/** The name of the mobile network operator, null when there is none or no telephony. */
object CarrierHelper {
    @JvmStatic
    fun getCarrierName(context: Context?): String? {
        val manager = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        return manager.networkOperatorName?.takeIf { it.isNotBlank() }
    }
}
