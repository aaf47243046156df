/*
 * Fills the int field groupInviteCode of a GroupChatInviteActivity from routing parameters under
 * the key group_invite_code. autowiredInject asks every AutowiredInjector from
 * Router.getInjectors() in turn to resolve the value and stores each non-null result.
 */
package com.solvotec.chat.invite;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import parser.AutowiredInjector;

import router.Router;

@Keep
public class GroupChatInviteActivity__TheRouter__Autowired {
    public static final String TAG = "Created by devname, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof GroupChatInviteActivity) {
            GroupChatInviteActivity that = (GroupChatInviteActivity) target;
            // Every injector is tried, and a later non-null result overwrites an earlier one. If
            // the results are 5 and then null, the field ends as 5.
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object object = injector.resolve("int", that, new AutowiredField(
                        "int",
                        "group_invite_code",
                        0,
                        "",
                        "com.solvotec.chat.invite.GroupChatInviteActivity",
                        "mGroupInviteCode",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        // This cast unboxes into an int. A result that is not an Integer throws
                        // ClassCastException, which the catch below swallows.
                        that.groupInviteCode = (Integer) object;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
