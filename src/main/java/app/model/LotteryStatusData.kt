package app.model

import com.google.gson.annotations.SerializedName

/**
 * 抽奖状态数据模型。
 */
data class LotteryStatusData(
    @field:SerializedName("list")
    val icons: List<LotteryIconData> = emptyList()
) {
    /**
     * 根据类型检查图标是否激活。
     */
    // The lottery screens' names for the type-3 (deep sea) and type-2 (space) entrances.
    val deepSeaOpen: Boolean get() = isIconActive(3)
    val spaceOpen: Boolean get() = isIconActive(2)
    // The type-1 entrance (the pool): open when active, finished when its region flag is set.
    val poolOpen: Boolean get() = isIconType1Active()
    val poolFinished: Boolean get() = isIconType1Extra()
    val items: List<LotteryIconData> get() = icons
    val iconList: List<LotteryIconData> get() = icons

    fun isIconActive(type: Int): Boolean {
        // Only the first icon with this type is checked; an absent type gives false.
        return icons.find { it.getTypeValue() == type }?.getStatusValue()?.isActive() ?: false
    }

    /**
     * 查找类型为2的图标的Long值。
     */
    fun findLongValueForType2(): Long? {
        // Null when no type-2 icon exists.
        return icons.find { it.getTypeValue() == 2 }?.getStatusValue()?.adventureEndTime
    }

    /**
     * 检查类型3图标是否激活。
     */
    fun isIconType3Active(): Boolean = isIconActive(3)

    /**
     * 检查是否有图标处于激活状态。
     */
    fun hasAnyActiveIcon(): Boolean {
        // Any type counts; an empty list gives false.
        return icons.any { it.getStatusValue().isActive() }
    }

    /**
     * 检查类型1图标是否激活。
     */
    fun isIconType1Active(): Boolean = isIconActive(1)

    /**
     * 检查类型1图标的 isRegionOther 状态。
     */
    fun isIconType1Extra(): Boolean {
        return icons.find { it.getTypeValue() == 1 }
            ?.getStatusValue()?.isRegionOther() ?: false
    }

    /**
     * 检查类型2图标是否激活。
     */
    fun isIconType2Active(): Boolean = isIconActive(2)
}
