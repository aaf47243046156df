/*
 * Copies routed values into an UpdateGroupIntroduceActivity. autowiredInject checks the target's
 * type, then asks each injector from Router.getInjectors() for three keys and writes every
 * non-null result into isNotice, groupId and introduce. A field keeps its prior value when no
 * injector returns anything, and each lookup can fail without stopping the rest.
 */
package com.solvotec.chat.setting.group.edit;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injection.AutowiredInjector;
import routing.Router;

@Keep
public class UpdateGroupIntroduceActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";


    /**
     * Any other object passed in, including null, fails the instanceof check and the call has no
     * effect.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof UpdateGroupIntroduceActivity) {
            UpdateGroupIntroduceActivity targetInstance = (UpdateGroupIntroduceActivity) target;

            // Every injector is asked for every key in list order, so when two injectors both
            // return a value the later one overwrites the earlier; an empty list leaves all three
            // fields untouched.
            for (AutowiredInjector injector : Router.getInjectors()) {

                // Each lookup has its own try, so a thrown exception skips only this field and is
                // printed only in debug mode. One example is the ClassCastException from unboxing
                // a non-Boolean result.
                try {
                    AutowiredField f = new AutowiredField("boolean", "is_from_group_introduce", 0, "", "com.solvotec.chat.setting.group.edit.UpdateGroupIntroduceActivity", "fromGroupIntroduce", false, "No desc.");
                    Object obj = injector.inject("boolean", targetInstance, f);
                    if (obj != null) {
                        targetInstance.isNotice = (boolean) obj; // true for the introduction: the screen then saves it with updateIntroduce
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    AutowiredField f = new AutowiredField("java.lang.String", "group_id", 0, "", "com.solvotec.chat.setting.group.edit.UpdateGroupIntroduceActivity", "groupId", false, "No desc.");
                    Object obj = injector.inject("java.lang.String", targetInstance, f);
                    if (obj != null) {
                        targetInstance.groupId = (java.lang.String) obj;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    AutowiredField f = new AutowiredField("java.lang.String", "group_introduce", 0, "", "com.solvotec.chat.setting.group.edit.UpdateGroupIntroduceActivity", "introduce", false, "No desc.");
                    Object obj = injector.inject("java.lang.String", targetInstance, f);
                    if (obj != null) {
                        targetInstance.introduce = (java.lang.String) obj;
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
