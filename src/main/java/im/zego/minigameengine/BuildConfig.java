package im.zego.minigameengine;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "im.zego.minigameengine";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.8.5.214";
  public static final int VERSION_CODE = 407896278;
  public static final boolean ENABLE_CONSOLE_LOG = false;
}
