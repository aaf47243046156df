/*
 * Reads the last known network location on the common pool and passes its latitude and longitude
 * to NetData.saveLocation. A missing LocationManager, a disabled network provider or no cached fix
 * each logs a warning and ends the job without saving.
 */
package app.helper

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import app.base.BaseApplication
import app.log.LogHelper
import netdata.NetData

object LocationHelper {

    /**
     * This only silences the lint check; without location permission getLastKnownLocation throws
     * SecurityException, which launchOn catches and logs.
     */
    @SuppressLint("MissingPermission")
    fun updateCityBackground() {
        AppScopeHelper.launch {
            val locationManager =
                BaseApplication.instance.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            if (locationManager == null) {
                LogHelper.logWarn(TAG, "updateCityBackground locationManager is null ")
                return@launch
            }
            val provider = LocationManager.NETWORK_PROVIDER
            //LocationManager 提供了NETWORK_PROVIDER、GPS_PROVIDER和PASSIVE_PROVIDER三种提供者，用户还可以从其接口中获取自定义的其它位置来源。
            if (!locationManager.isProviderEnabled(provider)) {
                LogHelper.logWarn(TAG, "updateCityBackground LocationManager.NETWORK_PROVIDER disable")
                return@launch
            }
            val lastKnownLocation = locationManager.getLastKnownLocation(provider)
            if (lastKnownLocation == null) {
                LogHelper.logWarn(TAG, "updateCityBackground  lastKnownLocation == null")
                return@launch
            }
            val latitude = lastKnownLocation.latitude
            val longitude = lastKnownLocation.longitude
            NetData.saveLocation(latitude, longitude)

        }
    }

    private const val TAG = "LocationHelper"
}
