/*
 * Sets a MomentLikesActivity's momentId from the int route parameter keyed moment_id. Every
 * injector from Router is asked in turn, and each non-null answer overwrites the field, so the
 * last one wins. An absent or failing value leaves momentId untouched.
 */
package com.solvotec.moment.like;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;

import java.util.Iterator;

import router.Router;

@Keep
public class MomentLikesActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        MomentLikesActivity activity;
        // Other target types and null are skipped without any effect.
        if (target instanceof MomentLikesActivity) {
            activity = (MomentLikesActivity) target;
            Iterator iterator = Router.getInjectors().iterator();

            while (iterator.hasNext()) {
                AutowiredInjector injector = (AutowiredInjector) iterator.next();

                try {
                    Integer momentId = (Integer) injector.getFieldValue("int", activity, new AutowiredField("int", "moment_id", 0, "", "com.solvotec.moment.like.MomentLikesActivity", "mMomentId", false, "No desc."));
                    if (momentId != null) {
                        activity.momentId = momentId;
                    }
                } catch (Exception e) {
                    // The stack trace is printed only when Router.isDebug() is true; otherwise the
                    // exception is dropped and the loop moves on to the next injector.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
