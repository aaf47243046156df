package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 设备运行时状态数据类
 */
data class DeviceRuntimeState(
    @SerializedName("always_finish_activities")
    val alwaysFinishActivities: Int,
    @SerializedName("animator_duration_scale")
    val animatorDurationScale: Float,
    @SerializedName("transition_animation_scale")
    val transitionAnimationScale: Float,
    @SerializedName("memory_class_mb")
    val memoryClassMb: Int,
    @SerializedName("large_memory_class_mb")
    val largeMemoryClassMb: Int,
    @SerializedName("process_importance")
    val processImportance: Int,
    @SerializedName("last_trim_level")
    val lastTrimLevel: Int,
    @SerializedName("power_save_mode")
    val powerSaveMode: Boolean?,
    @SerializedName("background_restricted")
    val backgroundRestricted: Boolean?,
    @SerializedName("ignoring_battery_optimization")
    val ignoringBatteryOptimization: Boolean?,
    @SerializedName("font_scale")
    val fontScale: Float,
    @SerializedName("orientation")
    val orientation: Int,
    @SerializedName("density_dpi")
    val densityDpi: Int,
    @SerializedName("screen_width")
    val screenWidth: Int,
    @SerializedName("screen_height")
    val screenHeight: Int
)
