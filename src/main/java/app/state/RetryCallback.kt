/*
 * Single-method hook that callers invoke to trigger a retry; implementers decide what reruns.
 */
package app.state

interface RetryCallback {
  fun onRetry()
}
