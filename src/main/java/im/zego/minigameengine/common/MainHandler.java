/*
 * Holds one shared Handler on the main looper, for posting work to the main thread.
 */
package im.zego.minigameengine.common;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
