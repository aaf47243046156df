/*
 * Sets an UpdateSiteActivity's isConfirmMode flag from the boolean that Router's injectors resolve
 * for "update_site_return_result". The last injector to return a non-null value wins.
 */
package com.solvotec.user.city;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class UpdateSiteActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.user.city.UpdateSiteActivity) {
            final com.solvotec.user.city.UpdateSiteActivity t = (com.solvotec.user.city.UpdateSiteActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // If no injector supplies the key, isConfirmMode keeps its prior value.
                    Object returnResult = injector.resolve("boolean", t, new AutowiredField("boolean", "update_site_return_result", 0, "", "com.solvotec.user.city.UpdateSiteActivity", "mReturnResult", false, "No desc."));
                    if (returnResult != null) {
                        t.isConfirmMode = (Boolean) returnResult;
                    }
                } catch (Exception e) {
                    // A failure is reported only in debug mode and never reaches the caller.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
