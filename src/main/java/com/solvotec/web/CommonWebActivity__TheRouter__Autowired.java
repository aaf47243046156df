/*
 * Copies the route extras "web_url" and "web_title" into a CommonWebActivity's url and title,
 * asking each injector the router holds in turn. The two fields are parsed in separate try blocks,
 * so one can be set while the other fails. When more than one injector returns a value, the last
 * one overwrites the others.
 */
package com.solvotec.web;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class CommonWebActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields of a CommonWebActivity from the extras "web_url", "web_title"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.web.CommonWebActivity) {
            final com.solvotec.web.CommonWebActivity t = (com.solvotec.web.CommonWebActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // Both fields are strings, so a non-string value fails the cast and the catch
                    // drops it.
                    Object urlValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "web_url", 0, "", "com.solvotec.web.CommonWebActivity", "url", false, "No desc."));
                    if (urlValue != null) {
                        t.url = (String) urlValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This is parsed separately from url, so a failure here does not undo a url
                    // that has already been stored.
                    Object titleValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "web_title", 0, "", "com.solvotec.web.CommonWebActivity", "title", false, "No desc."));
                    if (titleValue != null) {
                        t.title = (String) titleValue;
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
