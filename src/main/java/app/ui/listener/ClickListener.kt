/*
 * A one-method click contract whose view argument may be null.
 */
package app.ui.listener

import android.view.View

interface ClickListener {

    fun onClick(view: View?)
}
