package app.model2

import o8.c_2

/**
 * 设备运行时状态数据类
 */
data class DeviceRuntimeState(
    @c_2("always_finish_activities")
    val alwaysFinishActivities: Int,
    @c_2("animator_duration_scale")
    val animatorDurationScale: Float,
    @c_2("transition_animation_scale")
    val transitionAnimationScale: Float,
    @c_2("memory_class_mb")
    val memoryClassMb: Int,
    @c_2("large_memory_class_mb")
    val largeMemoryClassMb: Int,
    @c_2("process_importance")
    val processImportance: Int,
    @c_2("last_trim_level")
    val lastTrimLevel: Int,
    @c_2("power_save_mode")
    val powerSaveMode: Boolean?,
    @c_2("background_restricted")
    val backgroundRestricted: Boolean?,
    @c_2("ignoring_battery_optimization")
    val ignoringBatteryOptimization: Boolean?,
    @c_2("font_scale")
    val fontScale: Float,
    @c_2("orientation")
    val orientation: Int,
    @c_2("density_dpi")
    val densityDpi: Int,
    @c_2("screen_width")
    val screenWidth: Int,
    @c_2("screen_height")
    val screenHeight: Int
)
