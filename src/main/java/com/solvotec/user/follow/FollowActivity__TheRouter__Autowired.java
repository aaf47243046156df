/*
 * Sets three fields of a FollowActivity from values parsed by each of the router's injectors: two
 * ints read as Integer and one String. The outer loop runs over injectors and the inner blocks
 * over fields. With two injectors, all three fields are tried for the first, then all three again
 * for the second. A non-null value from the later injector replaces the earlier one.
 */
package com.solvotec.user.follow;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class FollowActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object object) {
        if (!(object instanceof FollowActivity)) {
            return;
        }

        final FollowActivity t = (FollowActivity) object;
        for (AutowiredInjector injector : Router.getInjectors()) {
            {
                try {
                    // The result is cast to Integer, so a parse that returns another type throws
                    // ClassCastException. The catch below absorbs it, and followType keeps its
                    // prior value.
                    Integer autowiredValue = (Integer) injector.parse("int", t, new AutowiredField("int", "following_num", 0, "", "com.solvotec.user.follow.FollowActivity", "mFollowingBum", false, "No desc."));
                    if (autowiredValue != null) {
                        t.followType = autowiredValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            {
                try {
                    // The result of parsing the "gender" entry is assigned to pageCount, skipping
                    // null, in the same way as the block above.
                    Integer autowiredValue = (Integer) injector.parse("int", t, new AutowiredField("int", "gender", 0, "", "com.solvotec.user.follow.FollowActivity", "mGender", false, "No desc."));
                    if (autowiredValue != null) {
                        t.pageCount = autowiredValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            {
                try {
                    String autowiredValue = (String) injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "identity", 0, "", "com.solvotec.user.follow.FollowActivity", "mIdentity", false, "No desc."));
                    if (autowiredValue != null) {
                        t.identity = autowiredValue;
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
