/*
 * Registers three /pay routes into RouteRegistry when init() runs, and holds the same three as
 * JSON in ROUTERMAP0. init() only forwards to the static addRoute(), so the routes can be
 * registered without an instance.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__321550941 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/pay/discount_package_charge\",\"className\":\"com.solvotec.pay.discount.DiscountPackageFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/pay/vip\",\"className\":\"com.solvotec.pay.vip.VipChargeFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/pay/yee_coin_charge\",\"className\":\"com.solvotec.pay.coin.YeeCoinChargeFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    /**
     * This is text; it is "3", equal to the entries in ROUTERMAP0 and the register calls below.
     */
    public static final String COUNT = "3";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/pay/discount_package_charge","com.solvotec.pay.discount.DiscountPackageFragment","",""));
RouteRegistry.register(new RouteItem("/pay/vip","com.solvotec.pay.vip.VipChargeFragment","",""));
RouteRegistry.register(new RouteItem("/pay/yee_coin_charge","com.solvotec.pay.coin.YeeCoinChargeFragment","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
