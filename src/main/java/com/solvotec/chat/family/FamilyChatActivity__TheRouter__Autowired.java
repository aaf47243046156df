/*
 * Populates a FamilyChatActivity from three injected values: an OpenConvInfo under
 * "open_conv_info" into openConvInfo, the int under "family_chat_init_tab" into initialPosition,
 * and the string under "source" into source. The Router's injectors are walked in order. Within
 * each injector the three keys are read one after another in separate try blocks, so a failure on
 * one key stops neither the other keys nor the remaining injectors. A field keeps its earlier
 * value unless some injector returns non-null for it.
 */
package com.solvotec.chat.family;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class FamilyChatActivity__TheRouter__Autowired {

  public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof FamilyChatActivity) {
      FamilyChatActivity thiz = (FamilyChatActivity)target;
      for(AutowiredInjector injector : Router.getInjectors()) {
        try {
          // The cast to OpenConvInfo happens inside the try, so a value of another type is dropped
          // instead of propagating out of the injection.
          com.solvotec.commonbase.entity.OpenConvInfo prop = (com.solvotec.commonbase.entity.OpenConvInfo) injector.getValue("com.solvotec.commonbase.entity.OpenConvInfo", target, new AutowiredField("com.solvotec.commonbase.entity.OpenConvInfo", "open_conv_info", 0, "", "com.solvotec.chat.family.FamilyChatActivity", "mOpenConvInfo", false, "No desc."));
          if (prop != null) {
            thiz.openConvInfo = prop;
          }
        } catch (Exception e) {
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.Integer prop = (java.lang.Integer) injector.getValue("int", target, new AutowiredField("int", "family_chat_init_tab", 0, "", "com.solvotec.chat.family.FamilyChatActivity", "mInitTab", false, "No desc."));
          if (prop != null) {
            thiz.initialPosition = prop;
          }
        } catch (Exception e) {
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.String prop = (java.lang.String) injector.getValue("java.lang.String", target, new AutowiredField("java.lang.String", "source", 0, "", "com.solvotec.chat.family.FamilyChatActivity", "mSource", false, "No desc."));
          if (prop != null) {
            thiz.source = prop;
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
