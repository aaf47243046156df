/*
 * Dialog click listener that cancels the pending load held by its SslErrorHandler, whichever
 * button it is attached to.
 */
package im.zego.minigameengine.d;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.cancel();
    }
}
