package com.solvotec.palpal

import android.content.Context
import com.getkeepsafe.relinker.ReLinker
import com.getkeepsafe.relinker.ReLinkerInstance
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part for native libraries: on a device the app's .so files ship in its APK and ReLinker
 * loads them; this JVM host has none, so a load reports success and loads nothing. A native method
 * called later still fails, as it would with the library missing.
 */
@Implements(ReLinkerInstance::class)
class ShadowReLinkerInstance {
    @Implementation
    fun loadLibrary(context: Context, library: String, version: String?, listener: ReLinker.LoadListener?) {
        listener?.success()
    }
}
