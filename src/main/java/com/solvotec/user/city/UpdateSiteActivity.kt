/*
 * Lets the user pick either the current location, resolved to an address, or a "no show" row, then
 * either uploads the location through the presenter or, in confirm mode, returns the locality to
 * the caller. Tapping the location row checks permission, requestLocation obtains a
 * network-provider fix, and showSitInfo reverse geocodes it off the main thread and fills the row.
 * The visibility of firstImage, secondImage and thirdImage records which row is chosen, and
 * confirmLocation and finishWithCity read it back together with lastLocation and lastAddress.
 */
package com.solvotec.user.city

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding4.ToolbarListBinding3
import com.solvotec.commonbase.base.activity.BaseActivity
import app.dialog.CommonDialog
import app.helper.AppScopeHelper
import kotlinx.coroutines.withContext
import app.permission.PermissionHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.log.AddressResolver
import app.log.LogHelper

class UpdateSiteActivity : BaseActivity<UpdateSitePresenter>(), UpdateSiteContract.View2 {

    companion object {
        const val TAG = "UpdateSiteActivity"
    }

    /**
     * Chooses what the confirm button does: true returns the city name as an activity result
     * instead of uploading. It also picks the toolbar title, which init reads only once, so it
     * must be set before init runs.
     */
    @JvmField
    var isConfirmMode = false

    private val binding: ToolbarListBinding3 by lazy { ToolbarListBinding3.inflate(layoutInflater) }
    /**
     * Set by showSitInfo as soon as a fix arrives, before geocoding, so it can be non-null even
     * when no address was found.
     */
    private var lastLocation: Location? = null
    /**
     * Set only after a non-null reverse geocode; finishWithCity takes its locality.
     */
    private var lastAddress: Address? = null

    /**
     * Confirm starts disabled via showDefaultState and is enabled only once a row is chosen or an
     * address is shown.
     */
    override fun init() {
        addClick(binding.titleText, binding.subtitleText)
        binding.toolbar.setTitle(getString(if (isConfirmMode) R.string.user_city_show_my_current_site else R.string.user_update_location))
        binding.toolbar.setConfirmClickListener {
            if (isConfirmMode) finishWithCity() else confirmLocation()
        }

        showDefaultState()
    }

    override fun supportRTL(): Boolean = true

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

    override fun createPresenter(): UpdateSitePresenter {
        return UpdateSitePresenter()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            binding.titleText.id -> onLocationRowClick()
            binding.subtitleText.id -> showNoShowState()
        }
    }

    /**
     * No fix yet asks for permission and may reuse a cached fix. A fix with firstImage still
     * shown, for example after permission was refused, locates again and forces a fresh fix.
     * Otherwise the location row is simply marked chosen.
     */
    private fun onLocationRowClick() {
        if (lastLocation == null) {
            checkLocationPermission()
        } else if (binding.firstImage.isVisible) {
            checkLocationPermission(true)
        } else {
            binding.firstImage.isVisible = false
            binding.thirdImage.isVisible = false
            binding.secondImage.isVisible = true
            binding.toolbar.setConfirmEnabled(true)
        }
    }

    /**
     * Marks the "no show" row chosen, so confirmLocation uploads null and finishWithCity returns
     * an empty name.
     */
    private fun showNoShowState() {
        binding.thirdImage.isVisible = true
        binding.secondImage.isVisible = false
        binding.toolbar.setConfirmEnabled(true)
    }

    /**
     * On refusal the row turns back into a permission prompt. The settings dialog appears only
     * when result.isNever is true, so a plain refusal shows just the text.
     */
    private fun checkLocationPermission(forceCurrentLocation: Boolean = false) {
        runOnCoroutine {
            val result = PermissionHelper.requestPermission(this@UpdateSiteActivity, 23)
            if (result.isSuccess) {
                requestLocation(forceCurrentLocation)
            } else {
                binding.titleText.setText(R.string.user_enable_location_permission_content)
                binding.firstImage.isVisible = true
                binding.secondImage.isVisible = false
                binding.thirdImage.isVisible = false

                if (result.isNever == true) {
                    val dialog = CommonDialog.Builder(this@UpdateSiteActivity)
                        .setTitle(getString(R.string.user_city_enable_location_permission_title))
                        .setContent(getString(R.string.user_city_enable_location_permission_content))
                        .setOnlyNotice(false)
                        .setPositiveButton(getString(R.string.app_go_setting)) {
                            it.dismiss()
                            PermissionHelper.openPermissionSettings()
                        }
                        .create()

                    dialog.show()
                }
            }
        }
    }

    /**
     * Uploads null when the "no show" row is chosen, otherwise the last fix. It skips the
     * presenter only when the location row is marked chosen while no fix is held.
     */
    private fun confirmLocation() {
        val location = lastLocation
        if (binding.secondImage.isVisible && location == null) return
        mPresenter.updateSite(if (binding.thirdImage.isVisible) null else location)
    }

    /**
     * Uses only the network provider. If that provider is disabled, a dialog leads to location
     * settings. Otherwise a cached fix is used unless forceCurrentLocation is set, and a single
     * fresh fix is requested with getCurrentLocation on API 30 and above or requestSingleUpdate
     * below it, delivered on the main thread.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation(forceCurrentLocation: Boolean = false) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager == null) {
            showDefaultState()
            showToast("Location service error")
            LogHelper.logWarn(TAG, "Location service error locationManager is null")
            return
        }
        var usePacketName = LocationManager.NETWORK_PROVIDER
        val isEnableNetwork = locationManager.isProviderEnabled(usePacketName)
        if (!isEnableNetwork) {
            showDefaultState()
            val dialog = CommonDialog.Builder(this)
                .setTitle(getString(R.string.user_city_please_open_gps))
                .setOnlyNotice(false)
                .setPositiveButton(getString(R.string.app_open)) {
                    it.dismiss()
                    AddressResolver.cancel()
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .create()

            dialog.show()
            return
        }

        // getProviders(true) lists enabled providers only; best stays null when the network
        // provider is not among them.
        val providers = locationManager.getProviders(true)
        val best = if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            usePacketName = LocationManager.NETWORK_PROVIDER
            LocationManager.NETWORK_PROVIDER
        } else {
            null
        }

        if (best == null) {
            showDefaultState()
            showToast("Not available location provider")
            LogHelper.logWarn(TAG, "Not available location provider")
        } else {
            showLocatingState()

            // A non-null cached fix ends the request here; a null one falls through to a fresh
            // request.
            if (!forceCurrentLocation) {
                val location = locationManager.getLastKnownLocation(best)
                if (location != null) {
                    showSitInfo(location)
                    return
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The callback can receive null, which showSitInfo drops without changing the row.
                locationManager.getCurrentLocation(usePacketName, null, ContextCompat.getMainExecutor(this)) {
                    showSitInfo(it)
                }
            } else {
                locationManager.requestSingleUpdate(usePacketName, object : LocationListener {

                    override fun onLocationChanged(location: Location) {
                        LogHelper.logInfo(TAG, "onLocationChanged")
                        showSitInfo(location)
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onStatusChanged(s: String, status: Int, bundle: Bundle?) {
                    }

                    override fun onProviderEnabled(s: String) {
                        LogHelper.logInfo(TAG, "onProviderEnabled = $s")
                    }

                    override fun onProviderDisabled(s: String) {
                        LogHelper.logWarn(TAG, "onProviderDisabled = $s")
                    }
                }, Looper.getMainLooper())
            }
        }
    }

    /**
     * A null location is ignored. The lookup runs on AppScopeHelper.commonDispatcher, and
     * withContext resumes the rest in runOnCoroutine's context, where the views are updated.
     */
    private fun showSitInfo(location: Location?) {
        location ?: return
        runOnCoroutine {
            lastLocation = location
            val address = withContext(AppScopeHelper.commonDispatcher) {
                AddressResolver.reverseGeocode(location.latitude, location.longitude)
            }

            LogHelper.logInfo(TAG, "showSitInfo address: $address")
            // A failed lookup resets the row to its default, but lastLocation keeps the fix, so
            // the next row tap forces a fresh one.
            if (address == null) {
                showDefaultState()
                return@runOnCoroutine
            }

            val city = StringBuilder()
            city.append(address.countryName)
            city.append(address.adminArea)
            city.append(address.locality)
            binding.titleText.text = city.toString()
            binding.secondImage.isVisible = true
            binding.firstImage.isVisible = false
            binding.thirdImage.isVisible = false
            binding.toolbar.setConfirmEnabled(true)

            lastAddress = address
        }
    }

    private fun showDefaultState() {
        binding.titleText.setText(R.string.user_city_show_my_current_site)
        binding.firstImage.isVisible = true
        binding.secondImage.isVisible = false
        binding.thirdImage.isVisible = false
        binding.toolbar.setConfirmEnabled(false)
    }

    /**
     * Confirm stays disabled while locating, until showSitInfo or showDefaultState changes the
     * row.
     */
    private fun showLocatingState() {
        binding.titleText.setText(R.string.user_locating)
        binding.firstImage.isVisible = false
        binding.secondImage.isVisible = false
        binding.thirdImage.isVisible = false
        binding.toolbar.setConfirmEnabled(false)
    }

    private fun finishWithCity() {
        val intent = Intent()
        // "get_city_name" holds the locality, or an empty string when the "no show" row is checked,
        // no address was resolved or it has no locality.
        setResult(Activity.RESULT_OK, intent.putExtra("get_city_name", if (binding.thirdImage.isVisible) "" else lastAddress?.locality ?: ""))
        finish()
    }

    /**
     * Called by the presenter after a successful upload.
     */
    override fun showMessageAndFinish() {
        showToast(getString(R.string.base_action_ok))
        finish()
    }
}
