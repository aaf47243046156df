/*
 * Sets a BindMoreLoginMethodDialogActivity's isNewUser flag from the boolean that Router's
 * injectors resolve for the key "from_homepage". A target of any other type, or null, is ignored.
 */
package com.solvotec.user.account.safe;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class BindMoreLoginMethodDialogActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.user.account.safe.BindMoreLoginMethodDialogActivity) {
            final com.solvotec.user.account.safe.BindMoreLoginMethodDialogActivity t = (com.solvotec.user.account.safe.BindMoreLoginMethodDialogActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // The resolved Object is cast to Boolean. A null result skips the assignment,
                    // and a non-Boolean result throws ClassCastException, which the catch handles.
                    Object fromHomepage = injector.resolve("boolean", t, new AutowiredField("boolean", "from_homepage", 0, "", "com.solvotec.user.account.safe.BindMoreLoginMethodDialogActivity", "mFromHomepage", false, "No desc."));
                    if (fromHomepage != null) {
                        t.isNewUser = (Boolean) fromHomepage;
                    }
                } catch (Exception e) {
                    // Exceptions stay inside this method, and a trace is printed only in debug
                    // mode.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
