/*
 * Copies three route extras into a TranslateActivity, asking every injector the router holds in
 * turn. Each injector's parse gets the type name, the target and an AutowiredField that pairs an
 * extra key with a field name. A non-null result is cast and stored, so with several injectors the
 * last one that returns a value for a field is the one kept. Each field sits in its own try block,
 * so one failure does not stop the others from being filled.
 */
package com.solvotec.tanslate;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class TranslateActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields of a TranslateActivity from the extras "source", "translate_content", "translate_lang_config"; a target
     * of any other type is skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.tanslate.TranslateActivity) {
            final com.solvotec.tanslate.TranslateActivity t = (com.solvotec.tanslate.TranslateActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // The value is read under the key "source" but stored in scene, so a caller
                    // must put the key, not the field name, in the route.
                    Object sceneValue = injector.parse("java.lang.Integer", t, new AutowiredField("java.lang.Integer", "source", 0, "", "com.solvotec.tanslate.TranslateActivity", "scene", false, "No desc."));
                    if (sceneValue != null) {
                        // A value of another type fails this cast, and the catch below swallows
                        // it, so scene keeps its current value.
                        t.scene = (Integer) sceneValue;
                    }
                } catch (Exception e) {
                    // The stack trace is printed only when the router reports debug mode; either
                    // way the loop goes on to the next field and injector.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // A failure while parsing scene has already been caught above, so
                    // initialContent is still tried.
                    Object initialContentValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "translate_content", 0, "", "com.solvotec.tanslate.TranslateActivity", "initialContent", false, "No desc."));
                    if (initialContentValue != null) {
                        t.initialContent = (String) initialContentValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object langConfigValue = injector.parse("com.solvotec.commonbase.entity.TranslateLangConfig", t, new AutowiredField("com.solvotec.commonbase.entity.TranslateLangConfig", "translate_lang_config", 0, "", "com.solvotec.tanslate.TranslateActivity", "langConfig", false, "No desc."));
                    if (langConfigValue != null) {
                        // The cast only checks that whatever parse returned for this type name is
                        // a TranslateLangConfig.
                        t.langConfig = (com.solvotec.commonbase.entity.TranslateLangConfig) langConfigValue;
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
