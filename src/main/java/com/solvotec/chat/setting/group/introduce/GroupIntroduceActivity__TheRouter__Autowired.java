/*
 * Loads five routed values into a GroupIntroduceActivity: the booleans isOwner, canTranslate and
 * isNoticeRead, and the strings groupId and groupIntroduce. They are read under the keys
 * has_manager_power, is_from_group_introduce, is_group_notice_read, group_id and group_introduce.
 * autowiredInject runs only for that activity type. For each injector from Router.getInjectors()
 * it tries the five keys in that order and writes each non-null result, so the last injector to
 * supply a key decides that field.
 */
package com.solvotec.chat.setting.group.introduce;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injection.AutowiredInjector;
import routing.Router;

@Keep
public class GroupIntroduceActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";


    public static void autowiredInject(Object target) {
        if (target instanceof GroupIntroduceActivity) {
            GroupIntroduceActivity targetInstance = (GroupIntroduceActivity) target;

            for (AutowiredInjector injector : Router.getInjectors()) {

                // The injector is given the type string "boolean", and its result is cast to
                // Boolean and unboxed. A value of another type throws ClassCastException, which
                // the catch below absorbs, leaving isOwner unchanged.
                try {
                    AutowiredField f = new AutowiredField("boolean", "has_manager_power", 0, "", "com.solvotec.chat.setting.group.introduce.GroupIntroduceActivity", "haveManagerPower", false, "No desc.");
                    Object obj = injector.inject("boolean", targetInstance, f);
                    // A null result means the injector had nothing for this key. The check also
                    // prevents unboxing null, so the primitive field simply keeps its previous
                    // value.
                    if (obj != null) {
                        targetInstance.isOwner = (boolean) obj;
                    }
                } catch (Exception e) {
                    // An exception from any of the five lookups stays local to that lookup and is
                    // printed only when Router.isDebug() returns true.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                // The value under is_from_group_introduce is stored in canTranslate, not in a
                // field of the same name.
                try {
                    AutowiredField f = new AutowiredField("boolean", "is_from_group_introduce", 0, "", "com.solvotec.chat.setting.group.introduce.GroupIntroduceActivity", "fromGroupIntroduce", false, "No desc.");
                    Object obj = injector.inject("boolean", targetInstance, f);
                    if (obj != null) {
                        targetInstance.canTranslate = (boolean) obj;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    AutowiredField f = new AutowiredField("boolean", "is_group_notice_read", 0, "", "com.solvotec.chat.setting.group.introduce.GroupIntroduceActivity", "isNoticeRead", false, "No desc.");
                    Object obj = injector.inject("boolean", targetInstance, f);
                    if (obj != null) {
                        targetInstance.isNoticeRead = (boolean) obj;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    AutowiredField f = new AutowiredField("java.lang.String", "group_id", 0, "", "com.solvotec.chat.setting.group.introduce.GroupIntroduceActivity", "groupNumber", false, "No desc.");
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
                    AutowiredField f = new AutowiredField("java.lang.String", "group_introduce", 0, "", "com.solvotec.chat.setting.group.introduce.GroupIntroduceActivity", "content", false, "No desc.");
                    Object obj = injector.inject("java.lang.String", targetInstance, f);
                    if (obj != null) {
                        targetInstance.groupIntroduce = (java.lang.String) obj;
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
