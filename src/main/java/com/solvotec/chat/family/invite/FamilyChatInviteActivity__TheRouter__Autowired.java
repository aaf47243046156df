/*
 * Writes the "group_id" value resolved by the Router's injectors into
 * FamilyChatInviteActivity.familyId. Each injector is queried once, and a non-null answer replaces
 * the current value, so the last answering injector decides. A null answer or a thrown exception
 * leaves familyId as it was.
 */
package com.solvotec.chat.family.invite;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class FamilyChatInviteActivity__TheRouter__Autowired {

  public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof FamilyChatInviteActivity) {
      FamilyChatInviteActivity thiz = (FamilyChatInviteActivity)target;
      for(AutowiredInjector injector : Router.getInjectors()) {
        try {
          java.lang.String prop = (java.lang.String) injector.getValue("java.lang.String", target, new AutowiredField("java.lang.String", "group_id", 0, "", "com.solvotec.chat.family.invite.FamilyChatInviteActivity", "mGroupId", false, "No desc."));
          if (prop != null) {
            thiz.familyId = prop;
          }
        } catch (Exception e) {
          // Stack traces appear only in Router debug mode.
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
