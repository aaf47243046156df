package app.util2

import com.blankj.utilcode.util.NetworkUtils

/**
 * Helper class for network-related operations.
 * Provides a simplified interface for network state monitoring and operations.
 */
object NetworkHelper {

    /**
     * Keyed by tag so that re-registering under a tag replaces the earlier listener. The map is
     * not synchronized, so register from one thread.
     */
    private val listeners = mutableMapOf<String, NetworkUtils.OnNetworkStatusChangedListener>()

    /**
     * Get the current network type.
     *
     * @return 0 for Wi-Fi, 1 for 3G, 2 for 4G, 3 for 5G, -1 otherwise
     */
    fun getNetworkType(): Int {
        // The numbers do not follow enum order: 3G is 1 and 4G is 2. Every other type gives -1.
        return when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_WIFI -> 0
            NetworkUtils.NetworkType.NETWORK_4G -> 2
            NetworkUtils.NetworkType.NETWORK_3G -> 1
            NetworkUtils.NetworkType.NETWORK_5G -> 3
            else -> -1
        }
    }

    /**
     * Check if device is connected to any network.
     *
     * @return true if connected, false otherwise
     */
    fun isConnected(): Boolean {
        return NetworkUtils.isConnected()
    }

    /**
     * Register a network state listener, replacing one registered before under the same tag.
     *
     * @param tag Unique key for this listener
     * @param onDisconnected Callback when network is disconnected
     * @param onConnected Callback when network is connected
     */
    fun registerNetworkListener(
        tag: String,
        onDisconnected: () -> Unit,
        onConnected: (Int) -> Unit
    ) {
        val existingListener = listeners[tag]
        // Unregister the old listener before dropping it from the map. Otherwise it would stay
        // registered with no reference left to remove it.
        if (existingListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(existingListener)
            listeners.remove(tag)
        }

        // createListener stores the listener under tag before it is registered.
        val listener = createListener(tag, onDisconnected, onConnected)
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    private fun createListener(
        tag: String,
        onDisconnected: () -> Unit,
        onConnected: (Int) -> Unit
    ): NetworkUtils.OnNetworkStatusChangedListener {
        val listener = NetworkStateListener(onDisconnected, onConnected)
        listeners[tag] = listener
        return listener
    }

    /**
     * Adapts the two Kotlin callbacks to the library listener interface.
     */
    private class NetworkStateListener(
        private val onDisconnected: () -> Unit,
        private val onConnected: (Int) -> Unit
    ) : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            // Must stay identical to the mapping in getNetworkType. A null type maps to -1.
            val type = when (networkType) {
                NetworkUtils.NetworkType.NETWORK_WIFI -> 0
                NetworkUtils.NetworkType.NETWORK_4G -> 2
                NetworkUtils.NetworkType.NETWORK_3G -> 1
                NetworkUtils.NetworkType.NETWORK_5G -> 3
                else -> -1
            }
            onConnected.invoke(type)
        }

        override fun onDisconnected() {
            onDisconnected.invoke()
        }
    }
}
