/*
 * Assigns FamilyChatSettingActivity.groupId from the string that the Router's injectors resolve
 * for the key "id". Each injector may overwrite the field with a non-null result, leaving the last
 * such result in place. With no result, groupId is untouched.
 */
package com.solvotec.chat.family.setting;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class FamilyChatSettingActivity__TheRouter__Autowired {

  public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof FamilyChatSettingActivity) {
      FamilyChatSettingActivity thiz = (FamilyChatSettingActivity)target;
      for(AutowiredInjector injector : Router.getInjectors()) {
        try {
          java.lang.String prop = (java.lang.String) injector.getValue("java.lang.String", target, new AutowiredField("java.lang.String", "id", 0, "", "com.solvotec.chat.family.setting.FamilyChatSettingActivity", "mGroupId", false, "No desc."));
          if (prop != null) {
            thiz.groupId = prop;
          }
        } catch (Exception e) {
          // Errors are printed only when Router.isDebug() returns true and are otherwise
          // discarded.
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
