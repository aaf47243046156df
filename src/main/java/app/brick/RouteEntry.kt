/*
 * Describes one route: a path, a key, a target type, a priority and a factory that builds the
 * target from a Navigator. Both comparison methods order entries by ascending priority.
 */
package app.brick

import app.navigation.Navigator
import java.util.Comparator

class RouteEntry<T> : Comparable<RouteEntry<T>?>, Comparator<RouteEntry<T>> {
    var path: String = ""
    var key: String = ""
    var targetType: Class<*> = RouteEntry::class.java
    var priority: Int = 0
    var factory: ((Navigator) -> T)? = null

    override fun compare(entry1: RouteEntry<T>?, entry2: RouteEntry<T>?): Int {
        if (entry2 == null || entry1 == null) {
            return 0
        }
        return entry1.priority - entry2.priority
    }

    override fun compareTo(other: RouteEntry<T>?): Int {
        // path is a non-null String, so this returns 0 only when other is null.
        if (other?.path == null) {
            return 0
        }
        return priority - other.priority
    }
}
