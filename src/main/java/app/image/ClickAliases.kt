package app.image

import android.view.View

// The names other callers use for a debounced single click (setDebouncedClick with its 500 ms).

fun View.setThrottledClickListener(block: (v: View) -> Unit) = setDebouncedClick { block(it ?: this) }

fun View.setDebounceClick(block: (v: View?) -> Unit) = setDebouncedClick(block = block)

fun View.setSingleClickListener(block: (v: View?) -> Unit) = setDebouncedClick(block = block)

fun View.clickWithDelay(block: (v: View?) -> Unit) = setDebouncedClick(block = block)

/** Loads a drawable resource id, as loadUrl does a url; null or 0 loads nothing. */
fun android.widget.ImageView.loadUrl(pic: Int?) {
    if (pic != null && pic != 0) loadResource(pic, 0, 0)
}
