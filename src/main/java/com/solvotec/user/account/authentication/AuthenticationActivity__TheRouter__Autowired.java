/*
 * Fills an AuthenticationActivity's isAuthenticated flag from the boolean that Router's injectors
 * resolve for the key "is_certified". Passing any other object, or null, fails the instanceof
 * test, so nothing is set.
 */
package com.solvotec.user.account.authentication;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class AuthenticationActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    /**
     * Public constant that nothing in this class reads.
     */
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.user.account.authentication.AuthenticationActivity) {
            final com.solvotec.user.account.authentication.AuthenticationActivity t = (com.solvotec.user.account.authentication.AuthenticationActivity) target;
            // Injectors run in the order Router.getInjectors returns them. Each non-null result
            // overwrites the one before, so the last injector that resolves a value decides the
            // field.
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object isCertified = injector.resolve("boolean", t, new AutowiredField("boolean", "is_certified", 0, "", "com.solvotec.user.account.authentication.AuthenticationActivity", "mIsCertified", false, "No desc."));
                    if (isCertified != null) {
                        t.isAuthenticated = (Boolean) isCertified;
                    }
                } catch (Exception e) {
                    // A failed resolve or a bad cast is swallowed, so injection never throws to
                    // the caller. The stack trace is printed only in debug mode.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
