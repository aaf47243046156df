/*
 * Registers three /home routes into RouteRegistry when init() runs, and also holds them as JSON
 * text in ROUTERMAP0. init() only forwards to the static addRoute(), so the routes can be
 * registered without an instance.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__1611864728 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/home/index\",\"className\":\"com.solvotec.home.HomeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/home/real_name_auth\",\"className\":\"com.solvotec.home.real_name_auth.RealNameAuthActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/home/vpn_block\",\"className\":\"com.solvotec.home.vpn.BlockVpnDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    /**
     * This is text, not a number. It is "3" because ROUTERMAP0 and addRoute() each list three
     * routes.
     */
    public static final String COUNT = "3";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/home/index","com.solvotec.home.HomeActivity","",""));
RouteRegistry.register(new RouteItem("/home/real_name_auth","com.solvotec.home.real_name_auth.RealNameAuthActivity","",""));
RouteRegistry.register(new RouteItem("/home/vpn_block","com.solvotec.home.vpn.BlockVpnDialog","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
