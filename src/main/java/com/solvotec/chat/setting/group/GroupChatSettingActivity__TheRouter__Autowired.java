/*
 * Sets groupId on a GroupChatSettingActivity from the routing parameter group_id. autowiredInject
 * consults every injector from Router.getInjectors() and stores each non-null result.
 */
package com.solvotec.chat.setting.group;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import parser.AutowiredInjector;

import router.Router;

@Keep
public class GroupChatSettingActivity__TheRouter__Autowired {
    public static final String TAG = "Created by devname, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof GroupChatSettingActivity) {
            GroupChatSettingActivity that = (GroupChatSettingActivity) target;
            // A later injector's non-null value replaces an earlier one. When all of them return
            // null, groupId is left untouched.
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object object = injector.resolve("java.lang.String", that, new AutowiredField(
                        "java.lang.String",
                        "group_id",
                        0,
                        "",
                        "com.solvotec.chat.setting.group.GroupChatSettingActivity",
                        "mGroupId",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        that.groupId = (String) object;
                    }
                } catch (Exception e) {
                    // A failing injector, including one that returns a non-String, is skipped
                    // silently outside debug mode, and the loop continues.
                    if (Router.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
