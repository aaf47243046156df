/*
 * Callback that receives download progress as a whole percentage.
 */
package app.glide

fun interface ProgressListener {
  fun onProgress(progress: Int)
}
