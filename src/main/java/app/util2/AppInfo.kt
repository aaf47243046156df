package app.util2

import com.blankj.utilcode.util.h_2
import com.blankj.utilcode.util.r0_2
import kotlin.jvm.JvmStatic

/**
 * Every function passes its arguments and result straight through h_2.
 */
object AppInfo {

    /**
     * JvmStatic lets Java callers use AppInfo.registerAppStatusListener without INSTANCE.
     */
    @JvmStatic
    fun registerAppStatusListener(listener: r0_2.d_2) {
        h_2.e0(listener)
    }

    
    fun getAppPackageName2(): String {
        return h_2.n()
    }

    
    fun getAppSignaturesMd5(): List<String> {
        return h_2.u()
    }

    
    fun getAppVersionCode(): Int {
        return h_2.E()
    }

    
    fun getAppVersionName2(): String {
        return h_2.G()
    }

    
    fun installApk(filePath: String) {
        h_2.M(filePath)
    }

    
    fun isAppDebug(): Boolean {
        return h_2.P()
    }

    
    fun isAppInstalled(packageName: String): Boolean {
        return h_2.R(packageName)
    }
}
