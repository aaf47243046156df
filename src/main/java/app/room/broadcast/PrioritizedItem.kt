/*
 * Announcement base with a type and nullable priority; effectivePriority reads null or below 1 as
 * 1.
 */
package app.room.broadcast

/** 优先级公告抽象基类 */
abstract class PrioritizedItem(
    // 公告类型
    val type: Int
) {
  // 优先级
  var priority: Int? = null

  // 最后更新时间
  var lastUpdateTime: Long = System.currentTimeMillis()
    private set

  // 获取优先级的快捷方法
  val effectivePriority: Int
    get() = priority?.coerceAtLeast(1) ?: 1

  /**
   * 设置优先级，同时更新时间戳
   */
  fun updatePriority(value: Int?) {
    priority = value
    // setPriorityValue skips this, so only updatePriority advances lastUpdateTime.
    lastUpdateTime = System.currentTimeMillis()
  }

  /**
   * 直接设置优先级，不更新时间戳
   */
  fun setPriorityValue(value: Int?) {
    priority = value
  }
}
