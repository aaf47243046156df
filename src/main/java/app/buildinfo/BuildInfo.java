/*
 * Compile-time constants describing the build: its type, flavor, version code and name, a debug
 * switch and a package name string. As static final primitives and strings, they are inlined into
 * any class that reads them.
 */
package app.buildinfo;

public final
class
BuildInfo {

    public static final
    String      encryptPackage          = "com.huawei.secure.android.common.encrypt";

    @Deprecated
    public static final
    String      encryptPackageLegacy    = "com.huawei.secure.android.common.encrypt";

    public static final
    String      buildType               = "release";

    public static final
    String      flavor                  = "";

    public static final
    int         versionCode             = 10300301;

    public static final
    String      versionName             = "1.3.0.301";

    public static final
    boolean    debug                    = false;
}
