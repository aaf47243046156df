/*
 * Fills a CommonWebFragment's url and its two start flags from route extras, asking each injector
 * the router holds in turn. Every field is parsed in its own try block and stored only when the
 * result is non-null. A later injector therefore overwrites an earlier one, and a failing field
 * does not stop the rest.
 */
package com.solvotec.web;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class CommonWebFragment__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields of a CommonWebFragment from the extras "web_url", "is_web_dark", "is_web_transparent"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.web.CommonWebFragment) {
            final com.solvotec.web.CommonWebFragment t = (com.solvotec.web.CommonWebFragment) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object urlValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "web_url", 0, "", "com.solvotec.web.CommonWebFragment", "url", false, "No desc."));
                    if (urlValue != null) {
                        t.url = (String) urlValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // reloadOnStart comes from the key is_web_dark and refreshOnStart from
                    // is_web_transparent, so the route must use these keys.
                    Object reloadOnStartValue = injector.parse("java.lang.Boolean", t, new AutowiredField("java.lang.Boolean", "is_web_dark", 0, "", "com.solvotec.web.CommonWebFragment", "reloadOnStart", false, "No desc."));
                    if (reloadOnStartValue != null) {
                        // The type name is the boxed java.lang.Boolean, and a null parse result
                        // keeps the field's current value rather than setting false.
                        t.reloadOnStart = (Boolean) reloadOnStartValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This is parsed after reloadOnStart in the same injector pass; the two flags
                    // are independent, and either may be set alone.
                    Object refreshOnStartValue = injector.parse("java.lang.Boolean", t, new AutowiredField("java.lang.Boolean", "is_web_transparent", 0, "", "com.solvotec.web.CommonWebFragment", "refreshOnStart", false, "No desc."));
                    if (refreshOnStartValue != null) {
                        t.refreshOnStart = (Boolean) refreshOnStartValue;
                    }
                } catch (Exception e) {
                    // Failures print only when the router reports debug mode.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
