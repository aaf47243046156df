/*
 * Sets two String fields of a PublishMomentActivity from route parameters: the origin key goes
 * into circleId and the relation_id key into editMomentId. Every registered injector is asked for
 * both keys, and each non-null answer overwrites the field, so the last injector with a value
 * wins. A missing value or a failed cast leaves that field as it was and does not stop the other
 * key.
 */
package com.solvotec.moment.publish;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;

import java.util.Iterator;

import router.Router;

@Keep
public class PublishMomentActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        PublishMomentActivity activity;
        // Any other target type, null included, is ignored.
        if (target instanceof PublishMomentActivity) {
            activity = (PublishMomentActivity) target;
            Iterator iterator = Router.getInjectors().iterator();

            while (iterator.hasNext()) {
                AutowiredInjector injector = (AutowiredInjector) iterator.next();

                try {
                    String origin = (String) injector.getFieldValue("java.lang.String", activity, new AutowiredField("java.lang.String", "origin", 0, "", "com.solvotec.moment.publish.PublishMomentActivity", "mOrigin", false, "No desc."));
                    if (origin != null) {
                        activity.circleId = origin;
                    }
                } catch (Exception e) {
                    // The failure is printed only when Router.isDebug() is true, and circleId
                    // keeps its earlier value.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // This key is read even when origin failed, because each key has its own try
                    // block.
                    String relationId = (String) injector.getFieldValue("java.lang.String", activity, new AutowiredField("java.lang.String", "relation_id", 0, "", "com.solvotec.moment.publish.PublishMomentActivity", "mRelationShipId", false, "No desc."));
                    if (relationId != null) {
                        activity.editMomentId = relationId;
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
