/*
 * A closeable session that can be bound to an Android View and exposes its Context.
 */
package app.session

import android.content.Context
import android.view.View

interface ViewSession : CloseableSession {
    fun bindView(view: View)
    fun getContext(): Context
}
