/*
 * Resolves hostnames for OkHttp, with cached address lists as extra sources for one fixed
 * hostname. For that host, when AppMemoryCache.featureOpen is set, getDnsAddresses(true) and then
 * getDnsAddresses(false) are tried first. Otherwise the system resolver runs and its result may be
 * narrowed to IPv4; the cached lists are then the last resort for the same host. An empty list is
 * returned only when every source yields nothing or throws.
 */
package app.glide

import app.api.AppMemoryCache
import app.log.LogHelper
import java.net.Inet4Address
import java.net.InetAddress
import okhttp3.Dns

class GlideOkHttpDnsImpl : Dns {
  override fun lookup(hostname: String): List<InetAddress> {
    // Only this hostname can use the cached address lists; any other host goes straight to the
    // system resolver.
    val replaceDomainConfig = hostname == "media.example"
    if (replaceDomainConfig && AppMemoryCache.featureOpen) {
      try {
        val inetAddressList = AppMemoryCache.getDnsAddresses(true)
        if (!inetAddressList.isNullOrEmpty()) {
          return inetAddressList
        }
        val tryInetAddressList = AppMemoryCache.getDnsAddresses(false)
        if (!tryInetAddressList.isNullOrEmpty()) {
          return tryInetAddressList
        }
      } catch (e: Exception) {
        LogHelper.instance.logError(TAG, "getCustomDNSParse first error $e")
      }
    }
    var systemInetAddresses: List<InetAddress>? = null
    try {
      val result = InetAddress.getAllByName(hostname)
      systemInetAddresses = result.toList()
      // The debugEnabled flag decides here whether non-IPv4 results are dropped.
      val customDNSIpv4 = AppMemoryCache.debugEnabled
      LogHelper.instance.logInfo(
        TAG,
        "DNS hostname:" + hostname + " customDNSIpv4:" + customDNSIpv4 + " inetAddresses:" + systemInetAddresses
      )
      val inet4AddressList = mutableListOf<InetAddress>()
      for (inetAddress in systemInetAddresses) {
        if (inetAddress is Inet4Address) {
          inet4AddressList.add(inetAddress)
        }
      }

      // keep only the IPv4 addresses when the flag is on
      if (customDNSIpv4 && inet4AddressList.isNotEmpty()) {
        LogHelper.instance.logInfo(
          TAG,
          "DNS hostname:$hostname inet4AddressList:$inet4AddressList"
        )
        // If the system returned only IPv6 addresses, the IPv4 list is empty and the full list is
        // kept, so the lookup still returns something.
        systemInetAddresses = inet4AddressList
      }
    } catch (e: Exception) {
      LogHelper.instance.logError(TAG, "DNS parse hostname:$hostname error $e")
      systemInetAddresses = null
    }
    if (!systemInetAddresses.isNullOrEmpty()) {
      return systemInetAddresses
    }
    try {
      // This fallback does not check featureOpen, so it runs for the fixed host whenever system
      // resolution throws or comes back empty.
      if (replaceDomainConfig) {
        val inetAddressList = AppMemoryCache.getDnsAddresses(true)
        if (!inetAddressList.isNullOrEmpty()) {
          return inetAddressList
        }
        val tryInetAddressList = AppMemoryCache.getDnsAddresses(false)
        if (!tryInetAddressList.isNullOrEmpty()) {
          return tryInetAddressList
        }
      }
    } catch (e: Exception) {
      LogHelper.instance.logError(TAG, "getCustomDNSParse first error $e")
    }
    return emptyList()
  }

  companion object {
    private const val TAG = "GlideOkHttpDNSImpl"
  }
}
