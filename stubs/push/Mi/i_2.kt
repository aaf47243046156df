// Stand-in for the Xiaomi push SDK (not served): this device has no Xiaomi push service.
package Mi

import Ii.b_2
import android.content.Context

/** The Xiaomi SDK's logger: its log lines go to the sink set here. */
object i_2 {
    private var sink: b_2? = null

    @JvmStatic
    fun e(context: Context, logger: b_2?) {
        sink = logger
    }

    /** One log line to the sink. */
    @JvmStatic
    fun log(message: String?) {
        sink?.a(message)
    }
}
