/*
 * Registers the route "/translate/tool" with RouteRegistry when init runs, naming the target
 * activity class by a string rather than by a class reference.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__1586265869 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/translate/tool\",\"className\":\"com.imback.tanslate.TranslateActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "1";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
// Builds one RouteItem from the path and the class name, with the last two arguments left as empty
// strings.
RouteRegistry.register(new RouteItem("/translate/tool","com.solvotec.tanslate.TranslateActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
