/*
 * Adds one route, "/ad/splash", to RouteRegistry on init and points it at a splash ad activity
 * named by a string, so the class is never referenced directly.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__331279844 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    /**
     * A one-entry JSON array of route fields; COUNT is "1" to match it.
     */
    public static final String ROUTERMAP0 = "[{\"path\":\"/ad/splash\",\"className\":\"com.imback.ad.SplashAdActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "1";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/ad/splash","com.solvotec.ad.SplashAdActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
