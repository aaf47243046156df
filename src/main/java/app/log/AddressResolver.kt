package app.log

import android.location.Address
import android.location.Geocoder
import app.base.BaseApplication
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Turns a latitude and longitude into an address with the platform Geocoder. Blocking: call it
 * off the main thread. cancel() drops the answer of every lookup still running.
 */
object AddressResolver {

    private const val TAG = "AddressResolver"

    private val generation = AtomicInteger(0)

    fun resolve(latitude: Double, longitude: Double): Address? {
        val started = generation.get()
        val address = try {
            @Suppress("DEPRECATION")
            Geocoder(BaseApplication.getInstance(), Locale.getDefault())
                .getFromLocation(latitude, longitude, 1)
                ?.firstOrNull()
        } catch (e: Exception) {
            LogHelper.logError(TAG, "resolve failure ${e.message}")
            null
        }
        return if (generation.get() == started) address else null
    }

    fun reverseGeocode(latitude: Double, longitude: Double): Address? = resolve(latitude, longitude)

    fun cancel() {
        generation.incrementAndGet()
    }
}
