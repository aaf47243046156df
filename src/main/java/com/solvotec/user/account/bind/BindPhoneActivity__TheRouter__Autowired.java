/*
 * Sets a BindPhoneActivity's redirectUrl from the String that Router's injectors resolve for the
 * key "bind_phone_token". Every registered injector is asked in turn, and a later non-null answer
 * replaces an earlier one.
 */
package com.solvotec.user.account.bind;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class BindPhoneActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.user.account.bind.BindPhoneActivity) {
            final com.solvotec.user.account.bind.BindPhoneActivity t = (com.solvotec.user.account.bind.BindPhoneActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // A null result leaves redirectUrl as it was. A non-String result throws
                    // ClassCastException at the cast, which the catch below absorbs without
                    // touching the field.
                    Object bindPhoneToken = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "bind_phone_token", 0, "", "com.solvotec.user.account.bind.BindPhoneActivity", "mBindPhoneToken", false, "No desc."));
                    if (bindPhoneToken != null) {
                        t.redirectUrl = (String) bindPhoneToken;
                    }
                } catch (Exception e) {
                    // Errors are only printed when Router.isDebug is true and are otherwise
                    // silent.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
