/*
 * Registers two /relation routes into RouteRegistry when init() runs, and also lists them as JSON
 * in ROUTERMAP0. init() only forwards to the static addRoute().
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__455289912 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/relation/detail\",\"className\":\"com.solvotec.relation.detail.RelationDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/relation/invite\",\"className\":\"com.solvotec.relation.invite.RelationInviteChooseActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    /**
     * This is text; it is "2", the number of routes listed and registered.
     */
    public static final String COUNT = "2";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/relation/detail","com.solvotec.relation.detail.RelationDetailActivity","",""));
RouteRegistry.register(new RouteItem("/relation/invite","com.solvotec.relation.invite.RelationInviteChooseActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
