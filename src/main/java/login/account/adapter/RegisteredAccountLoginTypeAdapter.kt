/*
 * Binds each RegisteredAccountLoginTypeItemState to one row: a picture loaded from item.pic, the
 * login type name and its login info text.
 */
package login.account.adapter

import app.chat.adapter.LifecycleQuickAdapter
import app.image.loadUrl
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.login.account.RegisteredAccountLoginTypeItemState

class RegisteredAccountLoginTypeAdapter : LifecycleQuickAdapter<RegisteredAccountLoginTypeItemState, BaseViewHolder>(
    R.layout.item_registered_account_login_type_view
) {
    override fun convert(holder: BaseViewHolder, item: RegisteredAccountLoginTypeItemState) {
        // Every view lookup here is null-safe. If the layout lacks one of these ids, that field is
        // skipped rather than throwing.
        holder.getViewOrNull<AppCompatImageView>(R.id.aiv_login_type_pic)?.loadUrl(item.pic)
        holder.getViewOrNull<CommonTextView>(R.id.ctv_login_type_name)?.text = item.loginTypeName
        holder.getViewOrNull<CommonTextView>(R.id.ctv_login_type_info)?.text = item.loginInfo
    }
}
