package app.group

import app.group.base.GameManage
import app.group.base.Group
import app.group.base.GroupManager

@SinceKotlin("1.2")
fun GroupManager.findGroupByName(name: String): Group? {
    // Only a GroupManager that is also a GameManage supports lookup by name.
    val groupManage = this as? GameManage
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return groupManage.getGroupByName(name)
}
