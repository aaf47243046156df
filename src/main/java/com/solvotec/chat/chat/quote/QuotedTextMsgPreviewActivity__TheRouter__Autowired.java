/*
 * Loads a conversation type, the text content and a user id into a QuotedTextMsgPreviewActivity.
 * Every parser from Router.getParsers() is asked for each of the three keys in order, with each
 * key guarded separately. A non-null result overwrites the field, so the last parser that has a
 * value decides it.
 */
package com.solvotec.chat.chat.quote;

import autowired.AutowiredField;

import parser.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

/**
 * THE ROUTER GENERATES。DON'T EDIT!!!
 */
@Keep
public class QuotedTextMsgPreviewActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

  /**
   * Injects the routed parameters into the target's fields.
   */
  public static void autowiredInject(Object target) {
    if (target instanceof QuotedTextMsgPreviewActivity) {
      final QuotedTextMsgPreviewActivity baseTarget = (QuotedTextMsgPreviewActivity) target;
      for (final AutowiredInjector injector : Router.getParsers()) {
        try {
          // The value is asked for as "int" and returned as an Integer. A null result means no
          // value was passed, and mConvType keeps its previous value instead of being unboxed.
          final java.lang.Integer convType = (java.lang.Integer) injector.parse("int", baseTarget, new AutowiredField("int", "conv_type", 0, "", "com.solvotec.chat.chat.quote.QuotedTextMsgPreviewActivity", "mConvType", false, "No desc."));
          if (convType != null) {baseTarget.mConvType = convType;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          final java.lang.String content = (java.lang.String) injector.parse("java.lang.String", baseTarget, new AutowiredField("java.lang.String", "content", 0, "", "com.solvotec.chat.chat.quote.QuotedTextMsgPreviewActivity", "mContent", false, "No desc."));
          if (content != null) {baseTarget.mContent = content;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
        try {
          final java.lang.String userId = (java.lang.String) injector.parse("java.lang.String", baseTarget, new AutowiredField("java.lang.String", "user_id", 0, "", "com.solvotec.chat.chat.quote.QuotedTextMsgPreviewActivity", "mUserId", false, "No desc."));
          if (userId != null) {baseTarget.mUserId = userId;}
        } catch (Exception e) {
          // Any failure, such as a value of the wrong type, is skipped, and its stack trace
          // appears only when Router.isDebug() is true.
          if (Router.isDebug()) {e.printStackTrace();}
        }
      }
    }

  }

}
