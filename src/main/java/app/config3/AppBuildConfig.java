/*
 * Fixed build constants for a release build: version code 1, with the debug, logging, test and
 * profiling flags all false. Being compile-time constants, they are inlined into the code that
 * reads them.
 */
package app.config3;

/**
 * 应用构建时将写入的配置常量。
 */
public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.flutter_container_export";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_ENABLED = false;
  public static final int VERSION_CODE = 1;
  public static final boolean TEST_MODE = false;
  public static final boolean PROFILING_ENABLED = false;
}
