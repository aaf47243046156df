package adapter

import adapters.UserRowAdapter

/** The current user's fans, as plain user rows. */
class FansListAdapter : UserRowAdapter(R.layout.item_user_fans_list)
