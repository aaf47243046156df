/*
 * Sets FamilyChatInviteGroupActivity.currentGroupId from the string each Router injector returns
 * for the "group_id" key. Every non-null string overwrites the field, so the last injector that
 * answers decides. Targets of other classes are ignored.
 */
package com.solvotec.chat.family.invite.group;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class FamilyChatInviteGroupActivity__TheRouter__Autowired {

  public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof FamilyChatInviteGroupActivity) {
      FamilyChatInviteGroupActivity thiz = (FamilyChatInviteGroupActivity)target;
      for(AutowiredInjector injector : Router.getInjectors()) {
        try {
          java.lang.String prop = (java.lang.String) injector.getValue("java.lang.String", target, new AutowiredField("java.lang.String", "group_id", 0, "", "com.solvotec.chat.family.invite.group.FamilyChatInviteGroupActivity", "mGroupId", false, "No desc."));
          if (prop != null) {
            thiz.currentGroupId = prop;
          }
        } catch (Exception e) {
          // Any exception, a failed cast included, is caught per injector, so the loop moves on to
          // the next one.
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
