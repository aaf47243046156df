/*
 * Registers one route with RouteRegistry when init runs, mapping the path
 * "/mainland//mainland_login" to a fragment class named by a string, so the class itself is not
 * loaded here.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__1492655329 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/mainland//mainland_login\",\"className\":\"com.imback.mainland.login.MainlandLoginFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "1";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/mainland//mainland_login","com.solvotec.mainland.login.MainlandLoginFragment","",""));
}

    @Override
    public void init() {
        // Delegates to the static addRoute, so the same registration can also run without an
        // instance of this class.
        addRoute();
    }
}
