/*
 * Registers three /match routes into RouteRegistry when init() runs, and keeps them as JSON in
 * ROUTERMAP0. init() only forwards to the static addRoute().
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__1837941177 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/match/filter_region\",\"className\":\"com.solvotec.match.filter.region.FilterRegionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/match/filter_setting\",\"className\":\"com.solvotec.match.filter.MatchFilterSettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/match/home\",\"className\":\"com.solvotec.match.home.MatchFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    /**
     * This is text; it is "3", the count of entries in ROUTERMAP0 and of register calls below.
     */
    public static final String COUNT = "3";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/match/filter_region","com.solvotec.match.filter.region.FilterRegionActivity","",""));
RouteRegistry.register(new RouteItem("/match/filter_setting","com.solvotec.match.filter.MatchFilterSettingActivity","",""));
RouteRegistry.register(new RouteItem("/match/home","com.solvotec.match.home.MatchFragment","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
