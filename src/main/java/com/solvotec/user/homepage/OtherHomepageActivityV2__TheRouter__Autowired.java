/*
 * Populates four fields of an OtherHomepageActivityV2 (initialTab, userId, origin and userSource)
 * from values parsed by the router's injectors. autowiredInject ignores other objects. For each
 * injector returned by Router.getInjectors(), it tries the four fields in order, each in its own
 * try block so one failure does not skip the rest. A null result leaves a field unchanged, and a
 * later injector's non-null result overwrites an earlier one.
 */
package com.solvotec.user.homepage;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class OtherHomepageActivityV2__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object object) {
        if (!(object instanceof OtherHomepageActivityV2)) {
            return;
        }

        final OtherHomepageActivityV2 t = (OtherHomepageActivityV2) object;
        // If getInjectors yields no injectors, the loop body never runs and all four fields keep
        // their existing values.
        for (AutowiredInjector injector : Router.getInjectors()) {
            {
                try {
                    // The type string "int" is passed to parse, but the result must be an Integer
                    // object for the cast to succeed; any other type falls to the catch.
                    Integer autowiredValue = (Integer) injector.parse("int", t, new AutowiredField("int", "homepage_init_tab", 0, "", "com.solvotec.user.homepage.OtherHomepageActivityV2", "mTargetTab", false, "No desc."));
                    if (autowiredValue != null) {
                        t.initialTab = autowiredValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            {
                try {
                    String autowiredValue = (String) injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "identity", 0, "", "com.solvotec.user.homepage.OtherHomepageActivityV2", "mUserId", false, "No desc."));
                    if (autowiredValue != null) {
                        t.userId = autowiredValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            {
                try {
                    // origin is copied only when the parsed value is non-null, so when no injector
                    // supplies it, the field keeps whatever it already holds.
                    String autowiredValue = (String) injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "origin", 0, "", "com.solvotec.user.homepage.OtherHomepageActivityV2", "mOrigin", false, "No desc."));
                    if (autowiredValue != null) {
                        t.origin = autowiredValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            {
                try {
                    // userSource is set from the "user_source_data" entry as a plain String, under
                    // the same null and exception handling as the other three fields.
                    String autowiredValue = (String) injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "user_source_data", 0, "", "com.solvotec.user.homepage.OtherHomepageActivityV2", "mMatchUserSourceData", false, "No desc."));
                    if (autowiredValue != null) {
                        t.userSource = autowiredValue;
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
