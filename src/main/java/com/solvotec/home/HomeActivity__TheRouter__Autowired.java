/*
 * Copies the "home_tab" and "schema_link" extras into a HomeActivity. Every injector that Router
 * holds is asked for both fields in turn, so a later injector's non-null value overwrites an
 * earlier one.
 */
package com.solvotec.home;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class HomeActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields of a HomeActivity from the extras "home_tab", "schema_link"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.home.HomeActivity) {
            final com.solvotec.home.HomeActivity t = (com.solvotec.home.HomeActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                // Each field has its own try, so a failed parse or a wrong-typed value for homeTab
                // (the cast throws) still lets schemaLink be read. Failures are printed only in
                // debug mode.
                try {
                    Object homeTabValue = injector.parse("java.lang.Integer", t, new AutowiredField("java.lang.Integer", "home_tab", 0, "", "com.solvotec.home.HomeActivity", "homeTab", false, "No desc."));
                    if (homeTabValue != null) {
                        t.homeTab = (Integer) homeTabValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object schemaLinkValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "schema_link", 0, "", "com.solvotec.home.HomeActivity", "schemaLink", false, "No desc."));
                    if (schemaLinkValue != null) {
                        t.schemaLink = (String) schemaLinkValue;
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
