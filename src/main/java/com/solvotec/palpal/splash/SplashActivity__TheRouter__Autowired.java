package com.solvotec.palpal.splash;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class SplashActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields schemeLink of a SplashActivity from the extras "schema_link"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.palpal.splash.SplashActivity) {
            final com.solvotec.palpal.splash.SplashActivity t = (com.solvotec.palpal.splash.SplashActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object schemeLinkValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "schema_link", 0, "", "com.solvotec.palpal.splash.SplashActivity", "schemeLink", false, "No desc."));
                    if (schemeLinkValue != null) {
                        t.schemeLink = (String) schemeLinkValue;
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
