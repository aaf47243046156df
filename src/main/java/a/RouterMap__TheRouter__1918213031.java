/*
 * Registers three routes into RouteRegistry when init() runs, each a path paired with a class-name
 * string. ROUTERMAP0 holds a JSON listing of routes, and COUNT holds a count as text. init() only
 * forwards to the static addRoute().
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__1918213031 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/media/pic_preview\",\"className\":\"com.solvotec.media.preview.PicPreviewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"app_force_update\",\"className\":\"com.solvotec.home.update.AppForceUpdateActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "2";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/media/pic_preview","com.solvotec.media.preview.PicPreviewActivity","",""));
RouteRegistry.register(new RouteItem("/media/video_preview","com.solvotec.media.preview.VideoPreViewActivity","",""));
// This path has no leading slash and no module prefix, and it is registered exactly as written.
RouteRegistry.register(new RouteItem("app_force_update","com.solvotec.home.update.AppForceUpdateActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
