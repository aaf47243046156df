/*
 * Registers seven /moment routes into RouteRegistry when init() runs, pairing each path with a
 * class-name string. ROUTERMAP0 keeps a JSON listing of routes, and COUNT keeps a count as text.
 * init() only calls the static addRoute(), so the routes can be registered without an instance.
 * Each call registers them all again.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__2082036397 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/moment/home\",\"className\":\"com.solvotec.moment.home.MomentHomeFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/moment/likes\",\"className\":\"com.solvotec.moment.like.MomentLikesActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/moment/love_manor_moment_template\",\"className\":\"com.solvotec.moment.publish.template.LoveManorMomentTemplateActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/moment/notice\",\"className\":\"com.solvotec.moment.notice.MomentNoticeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/moment/publish\",\"className\":\"com.solvotec.moment.publish.PublishMomentActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/moment/publish/choose_video_moment_statement_options\",\"className\":\"com.solvotec.moment.publish.statement.ChooseVideoMomentStatementOptionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "6";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Builds a new RouteItem for each path on every call, each with two empty strings after the
     * class name. Class names stay plain strings, so this method does not load the classes.
     */
    public static void addRoute() {
RouteRegistry.register(new RouteItem("/moment/home","com.solvotec.moment.home.MomentHomeFragment","",""));
RouteRegistry.register(new RouteItem("/moment/info","com.solvotec.moment.moment.MomentActivity","",""));
RouteRegistry.register(new RouteItem("/moment/likes","com.solvotec.moment.like.MomentLikesActivity","",""));
RouteRegistry.register(new RouteItem("/moment/love_manor_moment_template","com.solvotec.moment.publish.template.LoveManorMomentTemplateActivity","",""));
RouteRegistry.register(new RouteItem("/moment/notice","com.solvotec.moment.notice.MomentNoticeActivity","",""));
// /moment/publish and the longer path below it both map into the moment.publish package; the
// longer one adds a third path segment.
RouteRegistry.register(new RouteItem("/moment/publish","com.solvotec.moment.publish.PublishMomentActivity","",""));
RouteRegistry.register(new RouteItem("/moment/publish/choose_video_moment_statement_options","com.solvotec.moment.publish.statement.ChooseVideoMomentStatementOptionActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
