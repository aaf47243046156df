/*
 * Callback notified when translation is switched on or off.
 */
package app.moment.provider

interface TranslateCallback {
  fun onTranslateToggled(isTranslate: Boolean)
}
