/*
 * Copies router extras into a TransitActivity: push_ext_info into pushExt and schema_link into
 * schemeLink, both as strings. Each injector from Router.getInjectors is asked in turn, so the
 * last non-null value wins. Each field has its own try block, so a failure on one still lets the
 * other be read; stack traces print only in debug mode.
 */
package com.solvotec.palpal.transit;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class TransitActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields pushExt, schemeLink of a TransitActivity from the extras "push_ext_info", "schema_link"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.palpal.transit.TransitActivity) {
            final com.solvotec.palpal.transit.TransitActivity t = (com.solvotec.palpal.transit.TransitActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object pushExtValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "push_ext_info", 0, "", "com.solvotec.palpal.transit.TransitActivity", "pushExt", false, "No desc."));
                    if (pushExtValue != null) {
                        t.pushExt = (String) pushExtValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This is the same schema_link key that SplashActivity's injector reads, so
                    // one link extra serves either screen.
                    Object schemeLinkValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "schema_link", 0, "", "com.solvotec.palpal.transit.TransitActivity", "schemeLink", false, "No desc."));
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
