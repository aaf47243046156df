/*
 * Copies a ChatCallData value passed under the key "chat_call_data" into a ChatCallActivity's
 * chatCallData field. autowiredInject asks each parser from Router.getParsers() in turn. When
 * several parsers return non-null values, the last one wins, and a null result leaves the field as
 * it was.
 */
package com.solvotec.chat.call.page;

import autowired.AutowiredField;

import parser.AutowiredInjector;

import androidx.annotation.Keep;

import com.solvotec.commonbase.dao.resp.ChatCallData;

import router.Router;

/**
 * THE ROUTER GENERATES。DON'T EDIT!!!
 */
@Keep
public class ChatCallActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

  /**
   * Injects the routed parameters into the target's fields.
   */
  public static void autowiredInject(Object target) {
    // Any other target, including null, makes this call do nothing.
    if (target instanceof ChatCallActivity) {
      final ChatCallActivity baseTarget = (ChatCallActivity) target;
      for (final AutowiredInjector injector : Router.getParsers()) {
        try {
          final com.solvotec.commonbase.dao.resp.ChatCallData chatCallData = (com.solvotec.commonbase.dao.resp.ChatCallData) injector.parse("com.solvotec.commonbase.dao.resp.ChatCallData", baseTarget, new AutowiredField("com.solvotec.commonbase.dao.resp.ChatCallData", "chat_call_data", 0, "", "com.solvotec.chat.call.page.ChatCallActivity", "mChatCallData", false, "No desc."));
          if (chatCallData != null) {baseTarget.chatCallData = chatCallData;}
        } catch (Exception e) {
          // A parse failure, or a ClassCastException when a parser returns an unexpected type, is
          // swallowed here and printed only when Router.isDebug() is true.
          if (Router.isDebug()) {e.printStackTrace();}
        }
      }
    }

  }

}
