/*
 * Holds the log tag string for the media picker fragment.
 */
package app.mediapicker

object MediaPickerTags {

    const val TAG = "MediaPickerFragment"
}
