/*
 * Fills an UpdateGroupNameActivity's groupId and name from the values the router's injectors
 * return for the keys group_id and group_name. autowiredInject ignores any other target, queries
 * each injector in turn, and assigns only non-null results, so a later injector's value replaces
 * an earlier one's.
 */
package com.solvotec.chat.setting.group.edit;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injection.AutowiredInjector;
import routing.Router;

@Keep
public class UpdateGroupNameActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";


    public static void autowiredInject(Object target) {
        if (target instanceof UpdateGroupNameActivity) {
            UpdateGroupNameActivity targetInstance = (UpdateGroupNameActivity) target;

            // With no injectors the loop body never runs, and both fields keep whatever the
            // activity already held.
            for (AutowiredInjector injector : Router.getInjectors()) {

                try {
                    AutowiredField f = new AutowiredField("java.lang.String", "group_id", 0, "", "com.solvotec.chat.setting.group.edit.UpdateGroupNameActivity", "mGroupId", false, "No desc.");
                    Object obj = injector.inject("java.lang.String", targetInstance, f);
                    if (obj != null) {
                        targetInstance.groupId = (java.lang.String) obj;
                    }
                } catch (Exception e) {
                    // The exception is swallowed so one missing or mistyped value does not block
                    // the other field; the stack trace appears only when Router.isDebug() is true.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    AutowiredField f = new AutowiredField("java.lang.String", "group_name", 0, "", "com.solvotec.chat.setting.group.edit.UpdateGroupNameActivity", "mGroupName", false, "No desc.");
                    Object obj = injector.inject("java.lang.String", targetInstance, f);
                    if (obj != null) {
                        targetInstance.name = (java.lang.String) obj;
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
