/*
 * Copies the routed AppVersionInfo extra into an AppForceUpdateActivity. autowiredInject asks each
 * injector registered with Router to parse the field, then sets it through setAppVersionInfo, so
 * the activity has its version data only after this runs.
 */
package com.solvotec.home.update;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class AppForceUpdateActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields of a AppForceUpdateActivity from the extras "app_version_info"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.home.update.AppForceUpdateActivity) {
            final com.solvotec.home.update.AppForceUpdateActivity t = (com.solvotec.home.update.AppForceUpdateActivity) target;
            // Every injector gets a turn, and each non-null result overwrites the one before, so
            // the last injector that parses a value wins.
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object appVersionInfoValue = injector.parse("com.solvotec.commonbase.net.response.AppVersionInfo", t, new AutowiredField("com.solvotec.commonbase.net.response.AppVersionInfo", "app_version_info", 0, "", "com.solvotec.home.update.AppForceUpdateActivity", "appVersionInfo", false, "No desc."));
                    if (appVersionInfoValue != null) {
                        t.setAppVersionInfo((com.solvotec.commonbase.net.response.AppVersionInfo) appVersionInfoValue);
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
