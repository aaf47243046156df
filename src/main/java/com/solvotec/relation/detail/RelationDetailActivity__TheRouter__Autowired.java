/*
 * Copies two String route arguments, identity and user_relation_id, into a RelationDetailActivity
 * when autowiredInject is given that activity. Each key is described by an AutowiredItem and
 * offered to the parsers TheRouter returns. A result is cast to String and written directly into
 * the activity's relationId or detailId field.
 */
package com.solvotec.relation.detail;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import java.util.List;

import com.therouter.TheRouter;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
public class RelationDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Acts only on a RelationDetailActivity. For both fields, each entry from
     * TheRouter.getParserList() is tried in order. A non-null result replaces the field, so the last
     * one wins, and null leaves it unchanged.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof RelationDetailActivity) {
            RelationDetailActivity activity = ((RelationDetailActivity) target);
            List<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    // The key identity fills relationId. A non-String result makes the cast throw,
                    // which the catch below absorbs.
                    Object object = injector.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "identity", 0, "", "com.solvotec.relation.detail.RelationDetailActivity", "targetUserId", false, "No desc."));
                    if (object != null) {
                        activity.relationId = (java.lang.String) object;
                    }
                } catch (Exception e) {
                    // Only debug builds print the trace. Otherwise the error is dropped, and
                    // relationId keeps whatever it held.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // A separate try block means a failure reading identity does not stop
                // user_relation_id from being read by the same parser.
                try {
                    Object object = injector.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "user_relation_id", 0, "", "com.solvotec.relation.detail.RelationDetailActivity", "userRelationId", false, "No desc."));
                    if (object != null) {
                        activity.detailId = (java.lang.String) object;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
