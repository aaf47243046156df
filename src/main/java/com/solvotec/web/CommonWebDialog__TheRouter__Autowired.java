/*
 * Fills a CommonWebDialog's url, fullScreen and marginFlag from three route extras, asking every
 * injector the router holds in turn. Each field has its own try block, and a non-null parse result
 * overwrites the field. So the last injector that returns something for a field wins, and a
 * failing field leaves the others to be filled.
 */
package com.solvotec.web;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class CommonWebDialog__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields of a CommonWebDialog from the extras "web_url", "is_web_dark", "high_web_dialog"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.web.CommonWebDialog) {
            final com.solvotec.web.CommonWebDialog t = (com.solvotec.web.CommonWebDialog) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object urlValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "web_url", 0, "", "com.solvotec.web.CommonWebDialog", "url", false, "No desc."));
                    if (urlValue != null) {
                        t.url = (String) urlValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key is_web_dark is stored in fullScreen, so a caller sets full screen
                    // through that key.
                    Object fullScreenValue = injector.parse("boolean", t, new AutowiredField("boolean", "is_web_dark", 0, "", "com.solvotec.web.CommonWebDialog", "fullScreen", false, "No desc."));
                    if (fullScreenValue != null) {
                        // The parse asks for primitive boolean; the result is cast to Boolean, so
                        // a non-boolean value throws, is swallowed below, and fullScreen keeps its
                        // value.
                        t.fullScreen = (Boolean) fullScreenValue;
                    }
                } catch (Exception e) {
                    // The stack trace is printed only in the router's debug mode.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Declared as java.lang.Object, so this cast never fails, and whatever the
                    // injector returns for high_web_dialog is stored as it is.
                    Object marginFlagValue = injector.parse("java.lang.Object", t, new AutowiredField("java.lang.Object", "high_web_dialog", 0, "", "com.solvotec.web.CommonWebDialog", "marginFlag", false, "No desc."));
                    if (marginFlagValue != null) {
                        t.marginFlag = (Object) marginFlagValue;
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
