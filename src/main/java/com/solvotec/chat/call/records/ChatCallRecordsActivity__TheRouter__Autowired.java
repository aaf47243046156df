/*
 * Fills a ChatCallRecordsActivity's callId from the Integer passed under
 * "call_record_page_call_id", trying each parser from Router.getParsers() in order.
 */
package com.solvotec.chat.call.records;

import autowired.AutowiredField;

import parser.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

/**
 * THE ROUTER GENERATES。DON'T EDIT!!!
 */
@Keep
public class ChatCallRecordsActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

  /**
   * Injects the routed parameters into the target's fields.
   */
  public static void autowiredInject(Object target) {
    if (target instanceof ChatCallRecordsActivity) {
      final ChatCallRecordsActivity baseTarget = (ChatCallRecordsActivity) target;
      for (final AutowiredInjector injector : Router.getParsers()) {
        try {
          final java.lang.Integer callId = (java.lang.Integer) injector.parse("java.lang.Integer", baseTarget, new AutowiredField("java.lang.Integer", "call_record_page_call_id", 0, "", "com.solvotec.chat.call.records.ChatCallRecordsActivity", "mCallId", false, "No desc."));
          // Only a non-null result is written, so a missing key keeps the field's prior value. If
          // two parsers both return values, the later one overwrites the earlier one.
          if (callId != null) {baseTarget.callId = callId;}
        } catch (Exception e) {
          // Exceptions, including a failed Integer cast, are dropped unless Router.isDebug() is
          // true.
          if (Router.isDebug()) {e.printStackTrace();}
        }
      }
    }

  }

}
