/*
 * Shows a list of custom faces: each CustomFaceInfo gets a row from item_custom_face, and its path
 * is loaded into that row's imageView.
 */
package com.solvotec.chat.chat.container

import android.widget.ImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.chat.entity.CustomFaceInfo
import app.image.loadUrl
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R

class ChatCustomFaceAdapter : LifecycleQuickAdapter<CustomFaceInfo, BaseViewHolder>(R.layout.item_custom_face) {
    override fun convert(holder: BaseViewHolder, item: CustomFaceInfo) {
        holder.getView<ImageView>(R.id.imageView).loadUrl(item.path)
    }
}
