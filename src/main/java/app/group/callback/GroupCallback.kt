/*
 * Callback interface whose single method, onGroup, receives a GroupInfo.
 */
package app.group.callback

import app.model.GroupInfo

interface GroupCallback {

    fun onGroup(group: GroupInfo)
}
