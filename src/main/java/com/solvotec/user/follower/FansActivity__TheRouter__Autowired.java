/*
 * Sets fansCount, tabType and targetIdentity on a FansActivity from values that each registered
 * router injector parses, described by "follower_num", "gender" and "identity". Every injector is
 * asked for all three, and each non-null result overwrites the field. The final value therefore
 * comes from the last injector that returned one.
 */
package com.solvotec.user.follower;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class FansActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object object) {
        // Subclasses of FansActivity pass this check; null and unrelated types return at once.
        if (!(object instanceof FansActivity)) {
            return;
        }

        final FansActivity t = (FansActivity) object;
        for (AutowiredInjector injector : Router.getInjectors()) {
            {
                try {
                    Integer autowiredValue = (Integer) injector.parse("int", t, new AutowiredField("int", "follower_num", 0, "", "com.solvotec.user.follower.FansActivity", "mFollowerNum", false, "No desc."));
                    // Checking for null before assigning keeps the current fansCount when this
                    // injector has no value, instead of clearing it. It also avoids unboxing a
                    // null Integer if fansCount is a primitive.
                    if (autowiredValue != null) {
                        t.fansCount = autowiredValue;
                    }
                } catch (Exception e) {
                    // Errors are printed only when Router.isDebug() is true and are otherwise
                    // dropped silently.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            {
                try {
                    Integer autowiredValue = (Integer) injector.parse("int", t, new AutowiredField("int", "gender", 0, "", "com.solvotec.user.follower.FansActivity", "mGender", false, "No desc."));
                    if (autowiredValue != null) {
                        t.tabType = autowiredValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            {
                try {
                    String autowiredValue = (String) injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "identity", 0, "", "com.solvotec.user.follower.FansActivity", "mIdentity", false, "No desc."));
                    if (autowiredValue != null) {
                        t.targetIdentity = autowiredValue;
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
