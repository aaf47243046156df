/*
 * Fixed build values for the push module: a release build with debugging off and an empty flavor.
 * The legacy and current package-name constants hold the same string.
 */
package app.push;

public final class PushConstants {
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "";

    @Deprecated
    public static final String PACKAGE_NAME_LEGACY = "com.heytap.mcssdk";
    public static final String PACKAGE_NAME = "com.heytap.mcssdk";
    public static final String VERSION_NAME = "3.7.1";

    public static final int VERSION_CODE = 3701;
}
