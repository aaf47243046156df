/*
 * Injects a GroupMemberActivity's myRole and groupId from the values the router's injectors hold
 * under group_role and group_id. autowiredInject checks the target type, loops over
 * Router.getInjectors(), and for each injector tries the role, then the id. It assigns only
 * non-null results, so later injectors override earlier ones.
 */
package com.solvotec.chat.setting.group.member;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injection.AutowiredInjector;
import routing.Router;

@Keep
public class GroupMemberActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";


    public static void autowiredInject(Object target) {
        if (target instanceof GroupMemberActivity) {
            GroupMemberActivity targetInstance = (GroupMemberActivity) target;

            for (AutowiredInjector injector : Router.getInjectors()) {

                // The role is requested and cast as java.lang.Integer rather than int, so no
                // unboxing occurs and the null check alone decides whether myRole changes. A
                // non-Integer result throws ClassCastException, which the catch below handles.
                try {
                    AutowiredField f = new AutowiredField("java.lang.Integer", "group_role", 0, "", "com.solvotec.chat.setting.group.member.GroupMemberActivity", "mMemberRole", false, "No desc.");
                    Object obj = injector.inject("java.lang.Integer", targetInstance, f);
                    if (obj != null) {
                        targetInstance.myRole = (java.lang.Integer) obj;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    AutowiredField f = new AutowiredField("java.lang.String", "group_id", 0, "", "com.solvotec.chat.setting.group.member.GroupMemberActivity", "mGroupId", false, "No desc.");
                    Object obj = injector.inject("java.lang.String", targetInstance, f);
                    if (obj != null) {
                        targetInstance.groupId = (java.lang.String) obj;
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
