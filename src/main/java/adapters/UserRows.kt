package adapters

import android.widget.TextView
import app.adapter.AdapterExtension
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.weight.CommonAvatarView

/**
 * A loading list of users: each row shows the avatar (with the country flag) and the display name.
 * Subclasses add their row button.
 */
abstract class UserRowAdapter(layoutResId: Int) :
    BaseQuickAdapter<UserInfo, BaseViewHolder>(layoutResId), AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        holder.getView<CommonAvatarView>(R.id.avatar).setAvatarUrl(item.headUrl, item.gender, item.countryCode)
        holder.getView<TextView>(R.id.name).text = item.displayName
    }
}

/** The users [ownerIdentity] follows; the follow button shows and toggles each row's follow state. */
class FollowAdapter(private val ownerIdentity: String) : UserRowAdapter(R.layout.item_user_follow) {
    init {
        addChildClickViewIds(R.id.btn_follow)
    }

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        super.convert(holder, item)
        val button = holder.getView<TextView>(R.id.btn_follow)
        button.isSelected = item.isFollow
        button.setText(if (item.isFollow) R.string.followed else R.string.follow)
        holder.setGone(R.id.btn_follow, item.identity == ownerIdentity)
    }
}

/** The users the current user blocked, each with a remove button. */
class BlacklistAdapter : UserRowAdapter(R.layout.item_user_blacklist) {
    init {
        addChildClickViewIds(R.id.btn_remove)
    }
}

/** The fans of [targetIdentity]; the follow button follows a fan back. */
class UserManagerRvAdapter(private val targetIdentity: String) : UserRowAdapter(R.layout.item_user_fans) {
    init {
        addChildClickViewIds(R.id.tvFollow)
    }

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        super.convert(holder, item)
        val button = holder.getView<TextView>(R.id.tvFollow)
        button.isSelected = item.isFollow
        button.setText(if (item.isFollow) R.string.followed else R.string.follow)
        holder.setGone(R.id.tvFollow, item.identity == targetIdentity)
    }
}
