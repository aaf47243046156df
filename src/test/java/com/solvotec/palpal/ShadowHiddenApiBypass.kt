package com.solvotec.palpal

import org.lsposed.hiddenapibypass.HiddenApiBypass
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part for hidden APIs: on a device HiddenApiBypass reaches into ART to lift the
 * hidden-API checks; this JVM host has no ART and no such checks, so the bypass has nothing to
 * set up and every exemption is granted.
 */
@Implements(HiddenApiBypass::class)
class ShadowHiddenApiBypass {
    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
        }

        @JvmStatic
        @Implementation
        fun addHiddenApiExemptions(vararg signaturePrefixes: String): Boolean = true
    }
}
