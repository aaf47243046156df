/*
 * Copies two routed int extras into a NativeLanguageActivity: checked_native_lang goes into
 * currentLanguageId and checked_interest_lang into originalLanguageId, the reverse of
 * InterestLanguageActivity's mapping. Both fields are assigned directly, so they must stay
 * accessible from this class in the same package.
 */
package com.solvotec.language;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class NativeLanguageActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields of a NativeLanguageActivity from the extras "checked_native_lang", "checked_interest_lang"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.language.NativeLanguageActivity) {
            final com.solvotec.language.NativeLanguageActivity t = (com.solvotec.language.NativeLanguageActivity) target;
            // Injectors run in the order Router returns them, and each non-null result overwrites
            // the field, so the last injector that parses a key decides its value.
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object currentLanguageIdValue = injector.parse("int", t, new AutowiredField("int", "checked_native_lang", 0, "", "com.solvotec.language.NativeLanguageActivity", "currentLanguageId", false, "No desc."));
                    if (currentLanguageIdValue != null) {
                        t.currentLanguageId = (Integer) currentLanguageIdValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // A separate try keeps a failure on checked_native_lang from skipping
                // checked_interest_lang; exceptions are swallowed and printed only when
                // Router.isDebug() is true.
                try {
                    Object originalLanguageIdValue = injector.parse("int", t, new AutowiredField("int", "checked_interest_lang", 0, "", "com.solvotec.language.NativeLanguageActivity", "originalLanguageId", false, "No desc."));
                    if (originalLanguageIdValue != null) {
                        t.originalLanguageId = (Integer) originalLanguageIdValue;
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
