// Stand-in for the Xiaomi push SDK's network helper (not served).
package app.subscribe

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils2 {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true
}
