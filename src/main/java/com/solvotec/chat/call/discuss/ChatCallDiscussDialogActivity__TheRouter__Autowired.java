/*
 * Copies the routed "chat_call_info" value onto ChatCallDiscussDialogActivity.chatCallInfo. Every
 * registered parser is tried in turn, and each non-null result overwrites the field, so the last
 * parser that yields a value wins. A parser that throws is skipped, and its stack trace is printed
 * only in debug.
 */
package com.solvotec.chat.call.discuss;

import autowired.AutowiredField;

import parser.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

/**
 * Injects the routed "chat_call_info" extra into ChatCallDiscussDialogActivity.chatCallInfo.
 */
@Keep
public class ChatCallDiscussDialogActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    // Any other target is left untouched.
    if (target instanceof ChatCallDiscussDialogActivity) {
      final ChatCallDiscussDialogActivity baseTarget = (ChatCallDiscussDialogActivity) target;
      for (final AutowiredInjector injector : Router.getParsers()) {
        try {
          final com.solvotec.commonbase.dao.resp.ChatCallInfo chatCallInfo = (com.solvotec.commonbase.dao.resp.ChatCallInfo) injector.parse("com.solvotec.commonbase.dao.resp.ChatCallInfo", baseTarget, new AutowiredField("com.solvotec.commonbase.dao.resp.ChatCallInfo", "chat_call_info", 0, "", "com.solvotec.chat.call.discuss.ChatCallDiscussDialogActivity", "chatCallInfo", false, "No desc."));
          if (chatCallInfo != null) {baseTarget.chatCallInfo = chatCallInfo;}
        } catch (Exception e) {
          if (Router.isDebug()) {e.printStackTrace();}
        }
      }
    }
  }
}
