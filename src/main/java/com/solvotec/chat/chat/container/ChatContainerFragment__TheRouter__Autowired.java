/*
 * Injects five routed values into a ChatContainerFragment: the gift-dialog flag, an OpenConvInfo,
 * a usage-scene int and two strings. Four of its keys are the same ones ChatActivity's injector
 * reads; the fifth is "chat_container_user_scenes". Every parser from Router.getParsers() is
 * tried, with each key in its own try block so one bad value does not stop the others. The last
 * non-null result for each field is the one that stays.
 */
package com.solvotec.chat.chat.container;

import autowired.AutowiredField;

import parser.AutowiredInjector;

import androidx.annotation.Keep;

import com.solvotec.commonbase.entity.OpenConvInfo;

import router.Router;

/**
 * THE ROUTER GENERATES。DON'T EDIT!!!
 */
@Keep
public class ChatContainerFragment__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

  /**
   * Injects the routed parameters into the target's fields.
   */
  public static void autowiredInject(Object target) {
    // A target of any other class, or a null target, is ignored.
    if (target instanceof ChatContainerFragment) {
      final ChatContainerFragment baseTarget = (ChatContainerFragment) target;
      for (final AutowiredInjector injector : Router.getParsers()) {
        try {
          final java.lang.Boolean showSendGiftDialog = (java.lang.Boolean) injector.parse("boolean", baseTarget, new AutowiredField("boolean", "show_conv_gift_dialog", 0, "", "com.solvotec.chat.chat.container.ChatContainerFragment", "mShowSendGiftDialog", false, "No desc."));
          if (showSendGiftDialog != null) {baseTarget.mShowSendGiftDialog = showSendGiftDialog;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          final com.solvotec.commonbase.entity.OpenConvInfo openConvInfo = (com.solvotec.commonbase.entity.OpenConvInfo) injector.parse("com.solvotec.commonbase.entity.OpenConvInfo", baseTarget, new AutowiredField("com.solvotec.commonbase.entity.OpenConvInfo", "open_conv_info", 0, "", "com.solvotec.chat.chat.container.ChatContainerFragment", "mOpenConvInfo", false, "No desc."));
          if (openConvInfo != null) {baseTarget.mOpenConvInfo = openConvInfo;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          // The value is requested as "int" but returned boxed as an Integer. When it is absent
          // the result is null, and mUseScenes keeps its current value.
          final java.lang.Integer useScenes = (java.lang.Integer) injector.parse("int", baseTarget, new AutowiredField("int", "chat_container_user_scenes", 0, "", "com.solvotec.chat.chat.container.ChatContainerFragment", "mUseScenes", false, "No desc."));
          if (useScenes != null) {baseTarget.mUseScenes = useScenes;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          final java.lang.String source = (java.lang.String) injector.parse("java.lang.String", baseTarget, new AutowiredField("java.lang.String", "source", 0, "", "com.solvotec.chat.chat.container.ChatContainerFragment", "mSource", false, "No desc."));
          if (source != null) {baseTarget.mSource = source;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          final java.lang.String userSourceData = (java.lang.String) injector.parse("java.lang.String", baseTarget, new AutowiredField("java.lang.String", "user_source_data", 0, "", "com.solvotec.chat.chat.container.ChatContainerFragment", "mUserSourceData", false, "No desc."));
          if (userSourceData != null) {baseTarget.mUserSourceData = userSourceData;}
        } catch (Exception e) {
          // Exceptions, including a ClassCastException when a parser returns another type for a
          // key, are dropped silently unless Router.isDebug() is true.
          if (Router.isDebug()) {e.printStackTrace();}
        }
      }
    }

  }

}
