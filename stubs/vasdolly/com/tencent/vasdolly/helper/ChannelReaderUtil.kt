// Stand-in for the VasDolly channel reader (not served): reads the channel that a packaging step
// wrote into the app's meta-data as "vasdolly_channel"; null when there is none.
package com.tencent.vasdolly.helper

import android.content.Context
import android.content.pm.PackageManager

object ChannelReaderUtil {
    @JvmStatic
    fun getChannel(context: Context?): String? {
        context ?: return null
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("vasdolly_channel")
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
