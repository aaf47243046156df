package app.deviceinfo

import android.os.Build
import java.util.Locale

/** The device the app runs on, as the platform reports it. */
class DeviceInfoProvider private constructor() {

    /** Maker (lower case) and model of one device. */
    class Device(private val manufacturer: String, private val model: String?) {
        fun manufacturer(): String = manufacturer

        fun model(): String? = model
    }

    fun currentDevice(): Device = Device(Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT), Build.MODEL)

    companion object {
        @JvmStatic
        val instance: DeviceInfoProvider by lazy { DeviceInfoProvider() }
    }
}
