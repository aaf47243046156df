/*
 * Reads four routed values into a ChatActivity: a gift-dialog flag, an OpenConvInfo, a source
 * string and user source data. For each parser from Router.getParsers(), the four keys are parsed
 * one after another, each inside its own try block, so a failure on one key still lets the rest be
 * read. Non-null results overwrite the field, so the last parser returning a value decides it.
 */
package com.solvotec.chat.chat;

import autowired.AutowiredField;

import parser.AutowiredInjector;

import androidx.annotation.Keep;

import com.solvotec.commonbase.entity.OpenConvInfo;

import router.Router;

/**
 * THE ROUTER GENERATES。DON'T EDIT!!!
 */
@Keep
public class ChatActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

  /**
   * Injects the routed parameters into the target's fields.
   */
  public static void autowiredInject(Object target) {
    if (target instanceof ChatActivity) {
      final ChatActivity baseTarget = (ChatActivity) target;
      for (final AutowiredInjector injector : Router.getParsers()) {
        try {
          // The type is named as the primitive "boolean", but the result arrives as a Boolean
          // object, and the null check below keeps a missing value from being assigned.
          final java.lang.Boolean showSendGiftDialog = (java.lang.Boolean) injector.parse("boolean", baseTarget, new AutowiredField("boolean", "show_conv_gift_dialog", 0, "", "com.solvotec.chat.chat.ChatActivity", "mShowSendGiftDialog", false, "No desc."));
          if (showSendGiftDialog != null) {baseTarget.mShowSendGiftDialog = showSendGiftDialog;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          final com.solvotec.commonbase.entity.OpenConvInfo openConvInfo = (com.solvotec.commonbase.entity.OpenConvInfo) injector.parse("com.solvotec.commonbase.entity.OpenConvInfo", baseTarget, new AutowiredField("com.solvotec.commonbase.entity.OpenConvInfo", "open_conv_info", 0, "", "com.solvotec.chat.chat.ChatActivity", "mOpenConvInfo", false, "No desc."));
          if (openConvInfo != null) {baseTarget.mOpenConvInfo = openConvInfo;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          final java.lang.String source = (java.lang.String) injector.parse("java.lang.String", baseTarget, new AutowiredField("java.lang.String", "source", 0, "", "com.solvotec.chat.chat.ChatActivity", "mSource", false, "No desc."));
          if (source != null) {baseTarget.mSource = source;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          // Both "source" and "user_source_data" are read as plain strings. An empty string is
          // non-null, so it still replaces the field.
          final java.lang.String matchUserSourceData = (java.lang.String) injector.parse("java.lang.String", baseTarget, new AutowiredField("java.lang.String", "user_source_data", 0, "", "com.solvotec.chat.chat.ChatActivity", "mMatchUserSourceData", false, "No desc."));
          if (matchUserSourceData != null) {baseTarget.mMatchUserSourceData = matchUserSourceData;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
      }
    }

  }

}
