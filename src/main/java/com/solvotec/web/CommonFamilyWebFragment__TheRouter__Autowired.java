/*
 * Copies the route extra "web_url" into url and two int extras into portraitPadding and
 * landscapePadding of a CommonFamilyWebFragment. Each field is parsed in its own try block, once
 * for every injector the router holds. A non-null result overwrites the field, so later injectors
 * win over earlier ones, and a failure on one field still leaves the others to be filled.
 */
package com.solvotec.web;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class CommonFamilyWebFragment__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields of a CommonFamilyWebFragment from the extras "web_url", "family_web_left_corner", "family_web_right_corner"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.web.CommonFamilyWebFragment) {
            final com.solvotec.web.CommonFamilyWebFragment t = (com.solvotec.web.CommonFamilyWebFragment) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object urlValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "web_url", 0, "", "com.solvotec.web.CommonFamilyWebFragment", "url", false, "No desc."));
                    if (urlValue != null) {
                        t.url = (String) urlValue;
                    }
                } catch (Exception e) {
                    // Failures print only when the router reports debug mode; otherwise they pass
                    // silently and the next field is tried.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key family_web_left_corner fills portraitPadding, so a caller must set
                    // the padding under that key.
                    Object portraitPaddingValue = injector.parse("int", t, new AutowiredField("int", "family_web_left_corner", 0, "", "com.solvotec.web.CommonFamilyWebFragment", "portraitPadding", false, "No desc."));
                    if (portraitPaddingValue != null) {
                        // The type is named as primitive int, but parse returns an Object, which
                        // is cast to Integer and stored in the field. A value of another type
                        // throws, is caught, and the field keeps its current value.
                        t.portraitPadding = (Integer) portraitPaddingValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Likewise, the key family_web_right_corner fills landscapePadding.
                    Object landscapePaddingValue = injector.parse("int", t, new AutowiredField("int", "family_web_right_corner", 0, "", "com.solvotec.web.CommonFamilyWebFragment", "landscapePadding", false, "No desc."));
                    if (landscapePaddingValue != null) {
                        t.landscapePadding = (Integer) landscapePaddingValue;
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
