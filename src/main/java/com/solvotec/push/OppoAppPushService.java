/*
 * Receives data messages from the com.heytap push library and passes each unchanged to the base
 * service.
 */
package com.solvotec.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoAppPushService extends DataMessageCallbackService {

  @Override
  public void processMessage(Context context, DataMessage dataMessage) {
    super.processMessage(context, dataMessage);
  }

}
