/*
 * Copies navigation values into a FamilyChatContainerFragment by asking each injector the Router
 * provides for three keys. The fragment instance is the target, and each injector is handed the
 * key, its declared type and the owning class. A non-null answer is written straight into the
 * matching field. Because injectors run in sequence, a later injector's non-null value replaces an
 * earlier one's.
 */
package com.solvotec.chat.family.container;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class FamilyChatContainerFragment__TheRouter__Autowired {

  public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  /**
   * Reads "open_conv_info", "chat_container_user_scenes" and "source" into convInfo,
   * inputMode and chatPageSource. Fields are read independently, so a failure on one still lets the
   * others be filled.
   */
  public static void autowiredInject(Object target) {
    // A target of any other class, or null, makes the call do nothing.
    if (target instanceof FamilyChatContainerFragment) {
      FamilyChatContainerFragment thiz = (FamilyChatContainerFragment)target;
      for(AutowiredInjector injector : Router.getInjectors()) {
        try {
          com.solvotec.commonbase.entity.OpenConvInfo prop = (com.solvotec.commonbase.entity.OpenConvInfo) injector.getValue("com.solvotec.commonbase.entity.OpenConvInfo", target, new AutowiredField("com.solvotec.commonbase.entity.OpenConvInfo", "open_conv_info", 0, "", "com.solvotec.chat.family.container.FamilyChatContainerFragment", "convInfo", false, "No desc."));
          // A null result keeps convInfo as it was.
          if (prop != null) {
            thiz.convInfo = prop;
          }
        } catch (Exception e) {
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          // The key "chat_container_user_scenes" feeds inputMode. If two injectors answer 1 and
          // then 2, inputMode ends as 2.
          java.lang.Integer prop = (java.lang.Integer) injector.getValue("int", target, new AutowiredField("int", "chat_container_user_scenes", 0, "", "com.solvotec.chat.family.container.FamilyChatContainerFragment", "inputMode", false, "No desc."));
          if (prop != null) {
            thiz.inputMode = prop;
          }
        } catch (Exception e) {
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.String prop = (java.lang.String) injector.getValue("java.lang.String", target, new AutowiredField("java.lang.String", "source", 0, "", "com.solvotec.chat.family.container.FamilyChatContainerFragment", "chatPageSource", false, "No desc."));
          if (prop != null) {
            thiz.chatPageSource = prop;
          }
        } catch (Exception e) {
          // Exceptions are printed only when Router.isDebug() is true; otherwise the key is
          // skipped without any trace.
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
