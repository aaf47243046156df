package ui

import adapters.UserRowAdapter

/** The users whose moments the current user hid, each with a button to show them again. */
class BlackListAdapter : UserRowAdapter(R.layout.item_user_moment_blacklist) {
    init {
        addChildClickViewIds(R.id.tv_status)
    }
}
