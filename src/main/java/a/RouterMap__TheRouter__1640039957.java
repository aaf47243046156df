/*
 * Registers nine /login routes into RouteRegistry when init() runs, pairing each path with a
 * class-name string. ROUTERMAP0 lists the same nine pairs as JSON, and COUNT holds the number 9 as
 * text. init() only calls the static addRoute(), so the table can also be registered without an
 * instance. Each call registers all nine again.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__1640039957 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    /**
     * Every entry has empty action, description and params fields, matching the two empty strings
     * each RouteItem below receives.
     */
    public static final String ROUTERMAP0 = "[{\"path\":\"/login/code\",\"className\":\"com.solvotec.login.login.code.InputCodeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/device_registered_account_dialog\",\"className\":\"com.solvotec.login.account.DeviceRegisteredAccountDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/input_phone\",\"className\":\"com.solvotec.login.login.phone.InputPhoneActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/login_choose_region\",\"className\":\"com.solvotec.login.register.ChooseRegionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/login_home\",\"className\":\"com.solvotec.login.login.LoginActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/select_hobbies\",\"className\":\"com.solvotec.login.hobbies.SelectHobbiesActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/set_region_code\",\"className\":\"com.solvotec.login.area.ChooseRegionCodeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/submit_basic_info\",\"className\":\"com.solvotec.login.register.SubmitBasicInfoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/submit_language_info\",\"className\":\"com.solvotec.login.register.SubmitLanguageInfoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "9";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * The nine register calls follow the same order as ROUTERMAP0. Class names are strings only,
     * so this method does not load those classes.
     */
    public static void addRoute() {
RouteRegistry.register(new RouteItem("/login/code","com.solvotec.login.login.code.InputCodeActivity","",""));
RouteRegistry.register(new RouteItem("/login/device_registered_account_dialog","com.solvotec.login.account.DeviceRegisteredAccountDialog","",""));
RouteRegistry.register(new RouteItem("/login/input_phone","com.solvotec.login.login.phone.InputPhoneActivity","",""));
// The two region screens use different paths and packages: login_choose_region maps into the
// register package, while set_region_code maps into the area package.
RouteRegistry.register(new RouteItem("/login/login_choose_region","com.solvotec.login.register.ChooseRegionActivity","",""));
RouteRegistry.register(new RouteItem("/login/login_home","com.solvotec.login.login.LoginActivity","",""));
RouteRegistry.register(new RouteItem("/login/select_hobbies","com.solvotec.login.hobbies.SelectHobbiesActivity","",""));
RouteRegistry.register(new RouteItem("/login/set_region_code","com.solvotec.login.area.ChooseRegionCodeActivity","",""));
RouteRegistry.register(new RouteItem("/login/submit_basic_info","com.solvotec.login.register.SubmitBasicInfoActivity","",""));
RouteRegistry.register(new RouteItem("/login/submit_language_info","com.solvotec.login.register.SubmitLanguageInfoActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
