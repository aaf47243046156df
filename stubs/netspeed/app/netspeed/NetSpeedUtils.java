// Stand-in for Aliyun network diagnosis's shared state and file helpers (the SDK is not served): app
// credentials, the geo of the device's IP as the policy server reports it, and JSON files in the app's data dir.
package app.netspeed;

import android.app.Application;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class NetSpeedUtils {
    private static String appKey;
    private static String appSecret;
    private static String countryId;
    private static JSONObject ipInfo;
    private static String hostName;

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Set once the app's secret is verified. */
    public static synchronized void setAppCredentials(String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized String getAppSecret() {
        return appSecret;
    }

    /** Probing runs only for an app whose credentials were verified. */
    public static synchronized boolean isEnabled() {
        return !isEmpty(appKey) && !isEmpty(appSecret);
    }

    public static synchronized void setCountryId(String id) {
        countryId = id;
    }

    public static synchronized String getCountryId() {
        return countryId;
    }

    /** A device outside the home region has a country id from the policy server's geo. */
    public static synchronized boolean hasCountryId() {
        return !isEmpty(countryId);
    }

    public static synchronized void setIpInfo(JSONObject geo) {
        ipInfo = geo;
    }

    public static synchronized String getIpRegion() {
        return ipInfo == null ? "" : ipInfo.optString("ip_region_en");
    }

    public static synchronized String getIpCity() {
        return ipInfo == null ? "" : ipInfo.optString("ip_city_en");
    }

    /** The ISP of the device's IP. */
    public static synchronized String getIpInfoValue() {
        return ipInfo == null ? "" : ipInfo.optString("ip_isp_en");
    }

    /** The site the app reports from; unset here, so the country id decides. */
    public static synchronized String getHostName() {
        return hostName;
    }

    public static String getDeviceId() {
        Application app = getApplication();
        return app == null ? "" : Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDataDir() {
        Application app = getApplication();
        File dir = new File(app.getFilesDir(), "netspeed");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void storeJsonObject(JSONObject json, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The JSON stored at path, or null when there is none or it can't be read. */
    public static JSONObject readJsonObject(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) return null;
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
