package com.solvotec.palpal

import android.os.Environment
import android.os.StatFs
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStatFs

/**
 * The host's part for storage from the Application's creation on (App checks the free space while
 * it is created, before a test can say anything): the device's data partition is this machine's disk.
 */
@Implements(StatFs::class)
class ShadowHostStatFs : ShadowStatFs() {
    @Implementation
    override fun restat(path: String) {
        if (path == Environment.getDataDirectory().path) AppStart.hostStorage()
        super.restat(path)
    }
}
