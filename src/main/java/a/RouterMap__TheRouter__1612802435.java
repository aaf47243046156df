/*
 * Registers six /lang routes into RouteRegistry when init() runs, each pairing a path with a
 * class-name string. The same six pairs appear in the JSON constant ROUTERMAP0, and COUNT holds
 * their number. init() only forwards to the static addRoute(), which performs the registration
 * each time it is called.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__1612802435 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    /**
     * Five of the six targets sit directly in the language package; /lang/filter and
     * /lang/modify_interest map into subpackages.
     */
    public static final String ROUTERMAP0 = "[{\"path\":\"/lang/filter\",\"className\":\"com.solvotec.language.filter.FilterLangActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lang/interest\",\"className\":\"com.solvotec.language.InterestLanguageActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lang/level\",\"className\":\"com.solvotec.language.LanguageLevelActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lang/modify_interest\",\"className\":\"com.solvotec.language.interest.ModifyInterestLangActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lang/native\",\"className\":\"com.solvotec.language.NativeLanguageActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/lang/translate\",\"className\":\"com.solvotec.language.TranslateLangActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "6";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Routes are registered in the same order as they appear in ROUTERMAP0, one new RouteItem per
     * path on every call.
     */
    public static void addRoute() {
RouteRegistry.register(new RouteItem("/lang/filter","com.solvotec.language.filter.FilterLangActivity","",""));
RouteRegistry.register(new RouteItem("/lang/interest","com.solvotec.language.InterestLanguageActivity","",""));
RouteRegistry.register(new RouteItem("/lang/level","com.solvotec.language.LanguageLevelActivity","",""));
RouteRegistry.register(new RouteItem("/lang/modify_interest","com.solvotec.language.interest.ModifyInterestLangActivity","",""));
RouteRegistry.register(new RouteItem("/lang/native","com.solvotec.language.NativeLanguageActivity","",""));
RouteRegistry.register(new RouteItem("/lang/translate","com.solvotec.language.TranslateLangActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
