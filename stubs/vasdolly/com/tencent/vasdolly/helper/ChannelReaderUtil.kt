// Stand-in for VasDolly's channel reader (not served): the channel is kept in a "channel" entry of the installed
// package file; none there means no channel (callers then use the manifest meta-data).
package com.tencent.vasdolly.helper

import android.content.Context
import java.util.zip.ZipFile

object ChannelReaderUtil {
    @JvmStatic
    fun getChannel(context: Context): String? {
        val apk = context.applicationInfo?.sourceDir ?: return null
        return try {
            ZipFile(apk).use { zip ->
                val entry = zip.getEntry("META-INF/channel") ?: return null
                zip.getInputStream(entry).bufferedReader().readText().trim().ifEmpty { null }
            }
        } catch (e: Exception) {
            null
        }
    }
}
