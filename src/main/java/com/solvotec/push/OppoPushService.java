/*
 * Receives data messages through the library's compatible callback service and hands each
 * unchanged to the base class.
 */
package com.solvotec.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OppoPushService extends CompatibleDataMessageCallbackService {

  @Override
  public void processMessage(Context context, DataMessage dataMessage) {
    super.processMessage(context, dataMessage);
  }
}
