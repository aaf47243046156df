package com.solvotec.relation.detail;

import Di.c_2;
import Hi.a_2;

import androidx.annotation.Keep;

import java.util.List;

import wi.h_2;

@Keep
public class RelationDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Acts only on a RelationDetailActivity. For both fields, each entry from h_2.k() is tried in
     * order. A non-null result replaces the field, so the last one wins, and null leaves it
     * unchanged.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof RelationDetailActivity) {
            RelationDetailActivity activity = ((RelationDetailActivity) target);
            List<a_2> injectors = h_2.k();
            for (a_2 injector : injectors) {
                // A throw or a failed String cast is caught per field, so the other field and
                // later entries still run.
                try {
                    Object object = injector.a("java.lang.String", activity, new c_2("java.lang.String", "identity", 0, "", "com.solvotec.relation.detail.RelationDetailActivity", "targetUserId", false, "No desc."));
                    if (object != null) {
                        activity.relationId = (java.lang.String) object;
                    }
                } catch (Exception e) {
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object object = injector.a("java.lang.String", activity, new c_2("java.lang.String", "user_relation_id", 0, "", "com.solvotec.relation.detail.RelationDetailActivity", "userRelationId", false, "No desc."));
                    if (object != null) {
                        activity.detailId = (java.lang.String) object;
                    }
                } catch (Exception e) {
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
