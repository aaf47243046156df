/*
 * Registers four routes, each pairing a /call path with a class name, into RouteRegistry when
 * init() runs. The same four entries are also kept as a JSON text constant. init() only forwards
 * to the static addRoute(), so the routes can be registered without an instance.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__1192874011 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/call/core\",\"className\":\"com.solvotec.call.core.CallCoreActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/call/finish\",\"className\":\"com.solvotec.call.finish.CallFinishDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/call/invite_waiting\",\"className\":\"com.solvotec.call.invite.CallInviteWaitingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/call/match\",\"className\":\"com.solvotec.call.match.CallMatchActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    /**
     * COUNT is text, not a number. It equals the four JSON entries and the four register calls
     * below, so all three must be changed together.
     */
    public static final String COUNT = "4";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/call/core","com.solvotec.call.core.CallCoreActivity","",""));
RouteRegistry.register(new RouteItem("/call/finish","com.solvotec.call.finish.CallFinishDialog","",""));
RouteRegistry.register(new RouteItem("/call/invite_waiting","com.solvotec.call.invite.CallInviteWaitingActivity","",""));
RouteRegistry.register(new RouteItem("/call/match","com.solvotec.call.match.CallMatchActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
