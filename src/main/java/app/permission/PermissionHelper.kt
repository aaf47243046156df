/*
 * Maps the app's integer permission types to Android permission lists, then requests them, checks
 * them and opens settings screens through the XXPermissions library. The suspend request calls
 * switch to AppScopeHelper.commonDispatcher and build a request from permissionsOfType. When
 * getPermissionDescription yields text, they also attach a PermissionDescription. They then turn
 * the library's callback into a single PermissionResult. The check calls reuse the same type table
 * and count a type with no listed permissions as granted. The group arrays near the end feed both
 * lookups, and externalDirAble keeps a failed external-directory check for as long as this object
 * lives.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import app.base.BaseApplication
import app.helper.AppScopeHelper
import app.helper.PermissionResult
import app.log.LogHelper
import app.log.getString
import app.util2.ActivityUtils
import app.util2.NotificationHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object PermissionHelper {

    /**
     * Log tag for every message here except the last failure in openNotificationSettings, which
     * logs under its own tag.
     */
    const val TAG = "PermissionHelper"

    /**
     * Requests the permissions of a type and suspends until the library answers. A null context
     * resumes at once with PermissionResult(false, false) and shows nothing. A grant resumes with
     * the callback's all flag, and a denial resumes with false plus the never flag. The result is
     * never actually null, although the return type allows it.
     */
    suspend fun sGetPermission(
        context: Context?,
        type: Int,
        forceDark: Boolean = false
    ): PermissionResult? {
        // The request is built and started on the common dispatcher. The caller continues in its
        // own context once a callback has resumed the continuation.
        return withContext(AppScopeHelper.commonDispatcher) {
            return@withContext suspendCancellableCoroutine<PermissionResult?> { continuation ->
                if (context == null) {
                    continuation.resume(PermissionResult(false, false))
                } else {
                    val permissionBuilder = XXPermissions.with(context)
                        .permission(permissionsOfType(type))
                    // Types with no description entry, such as 3 or 42, send the request without
                    // any description.
                    val _permissionDesc = getPermissionDescription(type)
                    if (null != _permissionDesc) {
                        permissionBuilder.description(
                            PermissionDescription(
                                _permissionDesc,
                                forceDark
                            )
                        )
                    }
                    permissionBuilder.request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            LogHelper.logInfo(
                                TAG,
                                "sGetPermission type $type permissions $permissions all $all"
                            )
                            // If the waiting coroutine was cancelled before the answer came, the
                            // callback only logs, so a late answer does not resume a finished
                            // continuation.
                            if (continuation.isActive) {
                                continuation.resume(PermissionResult(all))
                            } else {
                                LogHelper.logWarn(
                                    TAG,
                                    "sGetPermission onGranted continuation is not active"
                                )
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            LogHelper.logInfo(
                                TAG,
                                "sGetPermission type $type permissions $permissions never $never"
                            )
                            if (continuation.isActive) {
                                // The never flag from the callback is kept as the second value of
                                // the result.
                                continuation.resume(PermissionResult(false, never))
                            } else {
                                LogHelper.logWarn(
                                    TAG,
                                    "sGetPermission onDenied continuation is not active"
                                )
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Works like sGetPermission, but for a caller-supplied permission array and description text.
     * An empty permissionDesc skips the description instead of looking one up by type.
     */
    suspend fun sGetPermissionByPermissionStringArray(
        context: Context?,
        permissions: Array<String>,
        permissionDesc: String,
        forceDark: Boolean = false
    ): PermissionResult? {
        return withContext(AppScopeHelper.commonDispatcher) {
            return@withContext suspendCancellableCoroutine<PermissionResult?> { continuation ->
                if (context == null) {
                    continuation.resume(PermissionResult(false, false))
                } else {
                    val permissionBuilder = XXPermissions.with(context)
                        .permission(permissions)
                    if (permissionDesc.isNotEmpty()) {
                        permissionBuilder.description(
                            PermissionDescription(
                                permissionDesc,
                                forceDark
                            )
                        )
                    }
                    // The callbacks mirror sGetPermission: a grant resumes with the all flag, a
                    // denial with false and the never flag, and a cancelled waiter only gets a
                    // warning log.
                    permissionBuilder.request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            LogHelper.logInfo(
                                TAG,
                                "sGetPermission permissions $permissions all $all"
                            )
                            if (continuation.isActive) {
                                continuation.resume(PermissionResult(all))
                            } else {
                                LogHelper.logWarn(
                                    TAG,
                                    "sGetPermission onGranted continuation is not active"
                                )
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            LogHelper.logInfo(
                                TAG,
                                "sGetPermission permissions $permissions never $never"
                            )
                            if (continuation.isActive) {
                                continuation.resume(PermissionResult(false, never))
                            } else {
                                LogHelper.logWarn(
                                    TAG,
                                    "sGetPermission onDenied continuation is not active"
                                )
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Suspending form of isGrantedForType with the same answer. An empty permission list, from an
     * unknown type or from a storage type on Android 10 and later, counts as granted even with a
     * null context. Otherwise a null context gives false.
     */
    suspend fun sIsGranted(context: Context?, type: Int): Boolean {
        return withContext(AppScopeHelper.commonDispatcher) {
            LogHelper.logInfo(TAG, "sIsGranted type $type")
            return@withContext suspendCancellableCoroutine<Boolean> { continuation ->
                val permissionsList = permissionsOfType(type)
                // Example: type 15 on API 28 gives [WRITE_EXTERNAL_STORAGE], so the library
                // decides. On API 33 the list is empty and the result is true without any check.
                val granted = permissionsList.isEmpty() ||
                        (context != null && XXPermissions.isGrantedPermissions(context, permissionsList))
                // The continuation is resumed inside its own block, so the suspension ends at
                // once. The isActive check skips resuming one that was already cancelled.
                if (continuation.isActive) {
                    continuation.resume(granted)
                }
            }
        }
    }

    /**
     * Reports whether the app's external Pictures and Movies directories both resolve on this
     * device.
     */
    suspend fun externalFilesDirCheck(): Boolean {
        // Only a failed check is cached; a successful check runs again next time
        val fileDirAble = externalDirAble ?: withContext(AppScopeHelper.commonDispatcher) {
            // Both directories are checked even after the first fails, so each missing one gets
            // its own log line. Either one being null marks the flag false.
            if (BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES) == null) {
                externalDirAble = false
                LogHelper.logError(
                    TAG,
                    "externalFilesDirCheck failure: Environment.DIRECTORY_PICTURES is null"
                )
            }
            // Example: if Pictures resolves but Movies is null, the result is false. Later calls
            // then return false from the flag without touching storage again.
            if (BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_MOVIES) == null) {
                LogHelper.logError(
                    TAG,
                    "externalFilesDirCheck failure: Environment.DIRECTORY_MOVIES is null"
                )
                externalDirAble = false
            }
            // With no failure recorded the flag is still null, so the result is true and nothing
            // is stored.
            externalDirAble ?: true
        }
        LogHelper.logInfo(TAG, "externalFilesDirCheck fileDirAble $fileDirAble")
        return fileDirAble
    }

    /**
     * Turns a type into the Android permissions to ask for. It tests the group arrays and single
     * values in the order written, so the first matching branch wins. Unknown types log a warning
     * and return an empty list, which the check methods treat as granted.
     */
    private fun permissionsOfType(permissionType: Int): List<String> {
        return when {
            audioTypes.contains(permissionType) -> {
                listOf(android.Manifest.permission.RECORD_AUDIO)
            }

            mediaVisualTypes.contains(permissionType) -> {
                listOf(
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
            }

            cameraTypes.contains(permissionType) -> {
                listOf(android.Manifest.permission.CAMERA)
            }

            // These types need the same single permission as cameraTypes. getPermissionDescription
            // gives each of them its own exact text entry.
            cameraTypesExtra.contains(permissionType) -> {
                listOf(android.Manifest.permission.CAMERA)
            }

            readImagesTypes.contains(permissionType) -> {
                listOf(android.Manifest.permission.READ_MEDIA_IMAGES)
            }

            readVideoTypes.contains(permissionType) -> {
                listOf(android.Manifest.permission.READ_MEDIA_VIDEO)
            }

            permissionType == 9 -> {
                // Example: on API 28, type 9 asks for [RECORD_AUDIO, WRITE_EXTERNAL_STORAGE]. On
                // API 29 or later it asks only for RECORD_AUDIO.
                mutableListOf(android.Manifest.permission.RECORD_AUDIO).apply {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }

            permissionType == 10 -> {
                listOf(android.Manifest.permission.RECORD_AUDIO)
            }

            locationTypes.contains(permissionType) -> {
                listOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            }

            storageTypes.contains(permissionType) -> {
                // Write access to external storage is only requested below Android 10
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // An empty list makes these types count as granted in isGrantedForType and
                    // sIsGranted.
                    emptyList()
                }
            }

            permissionType == 8 -> {
                listOf(android.Manifest.permission.BLUETOOTH_CONNECT)
            }

            permissionType == 1 -> {
                listOf(android.Manifest.permission.POST_NOTIFICATIONS)
            }

            permissionType == 3 -> {
                listOf(android.Manifest.permission.REQUEST_INSTALL_PACKAGES)
            }

            permissionType == 4 -> {
                listOf(android.Manifest.permission.SYSTEM_ALERT_WINDOW)
            }

            permissionType == 5 -> {
                listOf(
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.CAMERA
                )
            }

            permissionType == 26 -> {
                listOf(android.Manifest.permission.RECORD_AUDIO)
            }

            permissionType == 27 -> {
                listOf(
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.CAMERA
                )
            }

            permissionType == 42 -> {
                listOf(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            }

            else -> {
                LogHelper.logWarn(
                    TAG, """
                    getPermissionByType: permissionType = $permissionType is not belong to any permission group ! check code please !
                """.trimIndent()
                )
                emptyList()
            }
        }
    }

    /**
     * Looks up the text shown with a request. Exact type matches are tried before the group
     * arrays, so a type listed both ways, such as 13 in cameraTypes, takes its own resource. A
     * group only supplies text for members with no exact entry, like 2 or 28 in storageTypes.
     * Types with no entry return null, and callers then send the request without a description.
     */
    fun getPermissionDescription(type: Int): String? {
        val resId: Int? = when {
            type == 6 -> 2131887504
            type == 7 -> 2131887505
            type == 8 -> 2131887509
            type == 9 -> 2131887507
            type == 10 -> 2131887508
            type == 11 -> 2131887506
            type == 12 -> 2131887482
            type == 13 -> 2131887481
            type == 14 -> 2131887487
            type == 15 -> 2131887484
            type == 16 -> 2131887483
            type == 17 -> 2131887494
            type == 18 -> 2131887496
            type == 25 -> 2131887497
            type == 19 -> 2131887495
            type == 20 -> 2131887498
            type == 21 -> 2131887500
            type == 22 -> 2131887499
            type == 23 -> 2131887513
            type == 24 -> 2131887512
            type == 29 -> 2131887502
            type == 30 -> 2131887503
            type == 31 -> 2131887501
            type == 32 -> 2131887493
            type == 33 -> 2131887492
            type == 34 -> 2131887510
            type == 35 -> 2131887511
            type == 36 -> 2131887489
            type == 37 -> 2131887488
            type == 38 -> 2131887490
            type == 39 -> 2131887491
            type == 40 -> 2131887485
            type == 41 -> 2131887486
            audioTypes.contains(type) -> 2131887738
            // The media, camera and storage groups resolve to one shared resource id.
            mediaVisualTypes.contains(type) || cameraTypes.contains(type) -> 2131887743
            locationTypes.contains(type) -> 2131887740
            storageTypes.contains(type) -> 2131887743
            type == 1 -> 2131887413
            type == 26 -> 2131886513
            type == 27 -> 2131886510
            else -> null
        }
        if (resId == null) {
            return null
        }
        return getString(resId)
    }

    // The names other callers use for the calls of this object. A request always answers, a
    // missing context as a plain denial.
    suspend fun requestPermission(context: Context?, requestCode: Int, forceDark: Boolean = false): PermissionResult =
        sGetPermission(context, requestCode, forceDark) ?: PermissionResult(false, false)

    /**
     * Same as requestPermission, with forceDark left false.
     */
    suspend fun request(context: Context?, type: Int): PermissionResult = requestPermission(context, type)

    /**
     * True only when the result's isSuccess is set. A null context therefore gives false.
     */
    suspend fun requestPermissionsOk(context: Context?, type: Int): Boolean = requestPermission(context, type).isSuccess

    /**
     * Unlike requestPermission, this passes the nullable result through unchanged, with no
     * fallback value.
     */
    suspend fun requestPermissionsByArray(
        context: Context?,
        permissions: Array<String>,
        permissionDesc: String,
        forceDark: Boolean = false
    ): PermissionResult? = sGetPermissionByPermissionStringArray(context, permissions, permissionDesc, forceDark)

    /**
     * Both names run the non-suspending check of isGrantedForType.
     */
    fun checkGranted(context: Context?, type: Int): Boolean = isGrantedForType(context, type)

    fun hasPermission(context: Context?, type: Int): Boolean = isGrantedForType(context, type)

    /**
     * Both names open the library's permission screen for the type's permissions. A null context
     * does nothing.
     */
    fun openPermissionActivity(context: Context?, type: Int) = sOpenPermissionSetting(context, type)

    fun openSetting(context: Context?, type: Int) = sOpenPermissionSetting(context, type)

    fun openPermissionSettings() = sOpenPermissionSetting()

    /**
     * Asks NotificationHelper whether notifications are enabled. It does not consult the type
     * table.
     */
    fun isAvailable(): Boolean{
        return NotificationHelper.isNotificationEnabled()
    }

    /**
     * Uses the application instance and an empty list, so no particular permission is handed to
     * the library's screen.
     */
    fun sOpenPermissionSetting() {
        XXPermissions.startPermissionActivity(BaseApplication.instance, emptyList<String>())
    }

    /**
     * For a type whose list is empty, such as an unknown one, this passes an empty list just as
     * the no-argument form does.
     */
    fun sOpenPermissionSetting(context: Context?, type: Int) {
        if (context == null) return
        XXPermissions.startPermissionActivity(context, permissionsOfType(type))
    }

    // actionElse is not used; the intent always carries actionAboveO
    fun getPermissionSettingIntent(
        context: Context,
        actionAboveO: String,
        actionElse: String?
    ): Intent {
        val intent = Intent()
        // NEW_TASK is required to start an activity from a non-Activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = actionAboveO
        // The package extra is added for every action, including the app details screen.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // The app details screen reads the target app from the package data instead.
        if (actionAboveO == Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        return intent
    }

    /**
     * Opens the app's notification settings. If that start throws, it falls back to the app
     * details screen. A second failure is only logged, and a null context does nothing.
     */
    fun openNotificationSettings(context: Context?) {
        if (context == null) return
        try {
            context.startActivity(
                getPermissionSettingIntent(
                    context,
                    Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
            )
        } catch (e: Exception) {
            LogHelper.logWarn(TAG, "requestNotification has exception , message :${e.message}")
            try {
                context.startActivity(
                    getPermissionSettingIntent(
                        context,
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        null
                    )
                )
            } catch (ignore: Exception) {
                LogHelper.logError("CatchUtils", "requestNotification failure error = ${ignore.message}")
            }
        }
    }

    /**
     * The group arrays are read by both permissionsOfType and getPermissionDescription. When a
     * type is in more than one group, only the first matching branch in each lookup counts. Types
     * 38 and 40 ask for video and image read access together.
     */
    private val mediaVisualTypes = arrayOf(38, 40)


    /**
     * Each of these types asks for RECORD_AUDIO alone.
     */
    private val audioTypes = arrayOf(6, 7, 12, 14, 25)

    /**
     * Each of these types asks for coarse and fine location together.
     */
    private val locationTypes = arrayOf(17, 19, 21, 23)

    private val cameraTypes = arrayOf(13, 11, 18)

    /**
     * The only type here asks for READ_MEDIA_VIDEO alone.
     */
    private val readVideoTypes = arrayOf(30)


    private val cameraTypesExtra = arrayOf(31, 33, 35, 37, 39, 41)

    /**
     * On Android 10 and later, every type here maps to an empty list and so counts as granted.
     */
    private val storageTypes = arrayOf(2, 15, 20, 22, 24, 16, 28)

    /**
     * Each of these types asks for READ_MEDIA_IMAGES alone.
     */
    private val readImagesTypes = arrayOf(29, 32, 34, 36)

    /**
     * A null array gives false. Only the exact CAMERA permission string is matched.
     */
    fun hasCameraPermission(permissions: Array<String>?): Boolean {
        return permissions?.contains(android.Manifest.permission.CAMERA) ?: false
    }

    /**
     * Asks the library, without suspending, whether a type's permissions are granted. An empty
     * list returns true before the context is looked at. Otherwise a null context gives false.
     */
    fun isGrantedForType(
        context: Context?,
        type: Int,
    ): Boolean {
        val permissionsList = permissionsOfType(type)
        if (permissionsList.isEmpty()) {
            return true
        }
        return if (null == context) false else XXPermissions.isGrantedPermissions(
            context, permissionsList
        )
    }

    /**
     * Checks an explicit permission array. It returns false, with a warning, for a null or empty
     * array, a null context, or an Activity for which ActivityUtils.isAppForeground is false.
     * Unlike isGrantedForType, an empty input gives false here, not true.
     */
    fun isGranted(context: Context?, permissions: Array<String>?): Boolean {
        if (permissions.isNullOrEmpty()) {
            LogHelper.logWarn(TAG, "isGranted: check granted failure , cause permissions is empty")
            return false
        }
        if (context == null) {
            LogHelper.logWarn(TAG, "isGranted: check granted failure , cause context is null")
            return false
        }
        if (context is Activity && !ActivityUtils.isAppForeground(context)) {
            LogHelper.logWarn(
                TAG,
                "isGranted: check granted failure , cause context is not alive activity"
            )
            return false
        }
        return XXPermissions.isGrantedPermissions(
            context, permissions
        )
    }

    /**
     * Null means no failed check has been seen yet. Only false is ever stored, so once a failure
     * is recorded it stays for as long as this object lives.
     */
    private var externalDirAble: Boolean? = null
}
