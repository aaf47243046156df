/*
 * Binds custom face items to rows, showing a selection marker on each row while managing mode is
 * on and reflecting each item's loaded flag.
 */
package com.solvotec.chat.chat.custom_face.manager

import app.chat.adapter.LifecycleQuickAdapter
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R
import app.chat.entity.CustomFaceInfo
import app.image.loadUrl

class CustomFaceManagerAdapter : LifecycleQuickAdapter<CustomFaceInfo, BaseViewHolder>(R.layout.item_custom_face_manager) {

    private var mIsManaging: Boolean = false

    /**
     * Only read in convert, so rows already bound keep their marker visibility until the adapter
     * rebinds them.
     */
    fun changeManaging(isManaging: Boolean) {
        this.mIsManaging = isManaging
    }

    override fun convert(holder: BaseViewHolder, item: CustomFaceInfo) {
        holder.getView<ImageView>(R.id.ivCustomFace).loadUrl(item.path)
        holder.getView<View>(R.id.ivCustomFaceSelect).isVisible = mIsManaging
        // The loaded flag drives the selected state, the drawable and the top marker together.
        holder.getView<ImageView>(R.id.ivCustomFaceSelect).isSelected = item.loaded
        holder.setBackgroundResource(R.id.ivCustomFaceSelect, if (item.loaded) {
            R.drawable.ic_folder_selected
        } else {
            R.drawable.ic_folder_select
        })
        holder.getView<View>(R.id.ivCustomFaceTop).isVisible = item.loaded
    }
}
