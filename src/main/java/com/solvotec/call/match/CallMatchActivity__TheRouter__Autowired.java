package com.solvotec.call.match;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class CallMatchActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields autoStart of a CallMatchActivity from the extras "START_MATCH"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.call.match.CallMatchActivity) {
            final com.solvotec.call.match.CallMatchActivity t = (com.solvotec.call.match.CallMatchActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object autoStartValue = injector.parse("boolean", t, new AutowiredField("boolean", "START_MATCH", 0, "", "com.solvotec.call.match.CallMatchActivity", "autoStart", false, "No desc."));
                    if (autoStartValue != null) {
                        t.autoStart = (Boolean) autoStartValue;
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
