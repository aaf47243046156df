/*
 * Sets a CelebrityIdentityCardActivity's mCardType from the String resolved for
 * "famous_medal_type" and its mUserId from the String resolved for "identity". Both keys are asked
 * of every injector Router returns, in its order, and a later non-null value replaces an earlier
 * one. Any target of another type is skipped.
 */
package com.solvotec.user.celebrity_identity_card;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class CelebrityIdentityCardActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.user.celebrity_identity_card.CelebrityIdentityCardActivity) {
            final com.solvotec.user.celebrity_identity_card.CelebrityIdentityCardActivity t = (com.solvotec.user.celebrity_identity_card.CelebrityIdentityCardActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // Separate try blocks mean a resolve or cast error on the medal type still
                    // lets "identity" be tried with the same injector.
                    Object medalType = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "famous_medal_type", 0, "", "com.solvotec.user.celebrity_identity_card.CelebrityIdentityCardActivity", "mMedalType", false, "No desc."));
                    if (medalType != null) {
                        t.mCardType = (String) medalType;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object identity = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "identity", 0, "", "com.solvotec.user.celebrity_identity_card.CelebrityIdentityCardActivity", "mIdentity", false, "No desc."));
                    // A null result leaves mUserId untouched. A non-String result fails the cast,
                    // and the field is not written.
                    if (identity != null) {
                        t.mUserId = (String) identity;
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
