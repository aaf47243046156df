// Stand-in for the Xiaomi push SDK's batch of stats events (not served).
package app.subscribe

class StatsBatch(val events: List<StatsEvent>)
