/*
 * Screen callbacks for reading input and showing translation results; only scrolling defaults to
 * doing nothing.
 */
package chat.translate

import androidx.annotation.DrawableRes

interface ChatTranslateView {
    fun inputAreaIsVisible(): Boolean

    fun getInputContent(): String

    fun applyTranslate(translatedText: CharSequence)

    fun scrollRvToBottom() {}

    fun routerToLangSelectPage()

    fun changeActionBtnRes(@DrawableRes resId: Int)
}
