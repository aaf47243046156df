/*
 * Sets two fields of a ChatMemberChooseActivity from values the Router's injectors resolve. The
 * boolean under "is_from_bind_group" goes to isSelectMode, and the string under "group_id" goes to
 * groupId. For each injector both keys are tried, each in its own try block, so an exception on
 * the first key still lets the second be read.
 */
package com.solvotec.chat.create;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class ChatMemberChooseActivity__TheRouter__Autowired {

  public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof ChatMemberChooseActivity) {
      ChatMemberChooseActivity thiz = (ChatMemberChooseActivity)target;
      for(AutowiredInjector injector : Router.getInjectors()) {
        try {
          // The value is requested under the primitive name boolean but cast to Boolean, so a null
          // result simply leaves isSelectMode unchanged.
          java.lang.Boolean prop = (java.lang.Boolean) injector.getValue("boolean", target, new AutowiredField("boolean", "is_from_bind_group", 0, "", "com.solvotec.chat.create.ChatMemberChooseActivity", "mIsFromBindGroup", false, "No desc."));
          if (prop != null) {
            thiz.isSelectMode = prop;
          }
        } catch (Exception e) {
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.String prop = (java.lang.String) injector.getValue("java.lang.String", target, new AutowiredField("java.lang.String", "group_id", 0, "", "com.solvotec.chat.create.ChatMemberChooseActivity", "mGroupId", false, "No desc."));
          if (prop != null) {
            thiz.groupId = prop;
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
