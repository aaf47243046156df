/*
 * Copies router extras into a LoveManorMomentTemplateActivity: relation_id into relationshipId,
 * love_manor_moment_template_data into templates and index into currentPosition. Each injector
 * from Router.getInjectors is asked for every field in turn, so when several give a value the last
 * non-null one wins. Each field is parsed in its own try block, so a failure on one still lets the
 * others be set.
 */
package com.solvotec.moment.publish.template;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class LoveManorMomentTemplateActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields of a LoveManorMomentTemplateActivity from the extras "relation_id", "love_manor_moment_template_data", "index"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.moment.publish.template.LoveManorMomentTemplateActivity) {
            final com.solvotec.moment.publish.template.LoveManorMomentTemplateActivity t = (com.solvotec.moment.publish.template.LoveManorMomentTemplateActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // The field is described by its type name, extra key, owning class and field
                    // name; parse returns a plain Object that is cast only after the null check.
                    Object relationshipIdValue = injector.parse("java.lang.Integer", t, new AutowiredField("java.lang.Integer", "relation_id", 0, "", "com.solvotec.moment.publish.template.LoveManorMomentTemplateActivity", "relationshipId", false, "No desc."));
                    if (relationshipIdValue != null) {
                        t.relationshipId = (Integer) relationshipIdValue;
                    }
                } catch (Exception e) {
                    // Failures are swallowed; outside debug mode nothing is reported.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object templatesValue = injector.parse("java.util.List<com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo>", t, new AutowiredField("java.util.List<com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo>", "love_manor_moment_template_data", 0, "", "com.solvotec.moment.publish.template.LoveManorMomentTemplateActivity", "templates", false, "No desc."));
                    if (templatesValue != null) {
                        t.templates = (java.util.List<com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo>) templatesValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Described as int but cast through Integer; the null check above ensures the
                    // unboxing never sees null.
                    Object currentPositionValue = injector.parse("int", t, new AutowiredField("int", "index", 0, "", "com.solvotec.moment.publish.template.LoveManorMomentTemplateActivity", "currentPosition", false, "No desc."));
                    if (currentPositionValue != null) {
                        t.currentPosition = (Integer) currentPositionValue;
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
