// Stand-in for the Xiaomi push SDK's stats event (not served).
package app.subscribe

class StatsEvent {
    var module: Byte = 0
    var type = 0
    var value = 0
    var subValue = 0
    var host: String? = null
    var description: String? = null
    var time = 0L
}
