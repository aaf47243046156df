/*
 * Fills three fields of a CustomFacePreviewActivity: a C2C flag and two string ids for the
 * conversation and the message. For each parser from Router.getParsers(), the three keys are
 * parsed in order, each guarded on its own so one failure does not block the others. The last
 * non-null value for each field wins.
 */
package com.solvotec.chat.chat.custom_face.preview;

import autowired.AutowiredField;

import parser.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

/**
 * THE ROUTER GENERATES。DON'T EDIT!!!
 */
@Keep
public class CustomFacePreviewActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

  /**
   * Injects the routed parameters into the target's fields.
   */
  public static void autowiredInject(Object target) {
    if (target instanceof CustomFacePreviewActivity) {
      final CustomFacePreviewActivity baseTarget = (CustomFacePreviewActivity) target;
      for (final AutowiredInjector injector : Router.getParsers()) {
        try {
          // The key "conv_type" is read here as a boolean, while QuotedTextMsgPreviewActivity's
          // injector reads the same key as an int. A value of the other type fails the Boolean
          // cast here, is caught, and mIsC2C is left unchanged.
          final java.lang.Boolean isC2C = (java.lang.Boolean) injector.parse("boolean", baseTarget, new AutowiredField("boolean", "conv_type", 0, "", "com.solvotec.chat.chat.custom_face.preview.CustomFacePreviewActivity", "mIsC2C", false, "No desc."));
          if (isC2C != null) {baseTarget.mIsC2C = isC2C;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          final java.lang.String convId = (java.lang.String) injector.parse("java.lang.String", baseTarget, new AutowiredField("java.lang.String", "conv_id", 0, "", "com.solvotec.chat.chat.custom_face.preview.CustomFacePreviewActivity", "mConvId", false, "No desc."));
          if (convId != null) {baseTarget.mConvId = convId;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          final java.lang.String messageId = (java.lang.String) injector.parse("java.lang.String", baseTarget, new AutowiredField("java.lang.String", "message_id", 0, "", "com.solvotec.chat.chat.custom_face.preview.CustomFacePreviewActivity", "mMessageId", false, "No desc."));
          if (messageId != null) {baseTarget.mMessageId = messageId;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
      }
    }

  }

}
