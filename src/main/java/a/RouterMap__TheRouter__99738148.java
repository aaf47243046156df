package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__99738148 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/web/common\",\"className\":\"com.solvotec.web.CommonWebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/web/common_dialog\",\"className\":\"com.solvotec.web.CommonWebDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/web/common_family_fragment\",\"className\":\"com.solvotec.web.CommonFamilyWebFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/web/common_fragment\",\"className\":\"com.solvotec.web.CommonWebFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/web/common_translate\",\"className\":\"com.solvotec.web.CommonTransparentWebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "5";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/web/common","com.solvotec.web.CommonWebActivity","",""));
RouteRegistry.register(new RouteItem("/web/common_dialog","com.solvotec.web.CommonWebDialog","",""));
RouteRegistry.register(new RouteItem("/web/common_family_fragment","com.solvotec.web.CommonFamilyWebFragment","",""));
RouteRegistry.register(new RouteItem("/web/common_fragment","com.solvotec.web.CommonWebFragment","",""));
RouteRegistry.register(new RouteItem("/web/common_translate","com.solvotec.web.CommonTransparentWebActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
