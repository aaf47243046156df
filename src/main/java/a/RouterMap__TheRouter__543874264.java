/*
 * Registers two /splash routes into RouteRegistry when init() runs, and keeps them as JSON in
 * ROUTERMAP0. init() only forwards to the static addRoute().
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__543874264 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/splash/home\",\"className\":\"com.solvotec.palpal.splash.SplashActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/splash/transit\",\"className\":\"com.solvotec.palpal.transit.TransitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "2";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Both targets sit in packages other than the ones the other route classes in package a point
     * to.
     */
    public static void addRoute() {
RouteRegistry.register(new RouteItem("/splash/home","com.solvotec.palpal.splash.SplashActivity","",""));
RouteRegistry.register(new RouteItem("/splash/transit","com.solvotec.palpal.transit.TransitActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
