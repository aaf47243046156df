/*
 * Holds route entries and target classes registered per group. buildRoutes merges them into
 * groupedRoutes, a map from group to key to a priority-sorted entry list. Registration has to fill
 * routeMap and classMap before buildRoutes runs, because the build empties both afterwards. A
 * later build rebuilds only the groups registered again and keeps the others as they were.
 */
package app.brick

import app.router.Router
import java.util.Comparator

/**
 * Brick 数据仓库：保存注册的条目与类型，并按分组整理
 */
object BrickRepository {
    val routeMap = HashMap<String, ArrayList<RouteEntry<*>>>()
    val classMap = HashMap<String, HashMap<String, Class<*>>>()
    val groupedRoutes = HashMap<String, HashMap<String, ArrayList<RouteEntry<*>>>>()

    /**
     * 按分组整理 routeMap 与 classMap 中的条目，结果存入 groupedRoutes
     */
    fun buildRoutes() {
        // 建立分组
        for (group in routeMap.keys) {
            groupedRoutes[group] = HashMap()
        }
        for (group in classMap.keys) {
            groupedRoutes[group] = HashMap()
        }

        // 组建路由
        for (group in groupedRoutes.keys) {
            val entries = routeMap[group]
            val classGroup = classMap[group]
            var groupRoutes = groupedRoutes[group] ?: HashMap()

            entries?.forEach { entry ->
                var list = groupRoutes[entry.key] ?: ArrayList<RouteEntry<*>>()
                val routeClass = classGroup?.get(entry.key)

                // An entry stays under its own key only when the class registered for that key is
                // the target type or a subtype of it.
                if (routeClass != null && entry.targetType.isAssignableFrom(routeClass)) {
                    list.add(entry)
                } else if (classGroup != null && classGroup.keys.size == 1) {
                    // 分组中只有一个类型时，按类型匹配并改写条目的 key
                    for (routeKey in classGroup.keys) {
                        val fallbackClass = classGroup[routeKey]
                        if (fallbackClass != null && entry.targetType.isAssignableFrom(fallbackClass)) {
                            entry.key = routeKey
                            list = groupRoutes[routeKey] ?: ArrayList<RouteEntry<*>>()
                            list.add(entry)
                        }
                    }
                } else {
                    // The entry is left out here, yet the list for its key is still stored below,
                    // possibly empty.
                    Router.getLogger().invoke(
                        "TheRouter::Brick",
                        "${entry.targetType.name} is not ${routeClass?.name}"
                    )
                }

                if (list.size > 1) {
                    // Sorting is ascending, so priorities 5 and 1 end as [1, 5] and the lowest
                    // priority comes first.
                    list.sortWith(PriorityComparator<Any>())
                }
                groupRoutes[entry.key] = list
            }

            groupedRoutes[group] = groupRoutes
        }

        // 组建完成后清空中间容器
        routeMap.clear()
        classMap.clear()
    }

    class PriorityComparator<T> : Comparator<RouteEntry<*>> {
        override fun compare(entry1: RouteEntry<*>, entry2: RouteEntry<*>): Int {
            return compareValues(entry1.priority, entry2.priority)
        }
    }
}
