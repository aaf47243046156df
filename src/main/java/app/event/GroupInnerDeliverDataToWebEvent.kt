/*
 * Wraps one nullable data string, and equality compares only that string.
 */
package app.event

data class GroupInnerDeliverDataToWebEvent(val data: String?) {
}
