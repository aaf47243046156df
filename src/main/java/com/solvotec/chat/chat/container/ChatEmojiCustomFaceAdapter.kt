/*
 * Binds a two-page panel whose items are page indexes: index 0 shows the emoji grid with its
 * delete key, and any other index shows the custom faces behind an add entry. Click callbacks are
 * stored by the setters and read only when a tap happens, so setting them after binding still
 * takes effect.
 */
package com.solvotec.chat.chat.container

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.LifecycleQuickAdapter
import app.chat.entity.CustomFaceInfo
import app.helper.EmojiManager
import app.model2.EmojiInfo
import app.storage.CustomFaceRepository
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R
import com.solvotec.chat_export.PanelEmojiHelper
import com.solvotec.commonbase.utils.UserInfoManager

/**
 * The two pages of the chat's emoji panel (items 0 and 1): the emoji grid with its delete key,
 * and the user's custom faces, led by an "add" entry. [customFaceEnabled] false makes the second
 * page offer the VIP entry instead of the faces.
 */
class ChatEmojiCustomFaceAdapter(private val customFaceEnabled: Boolean) :
    LifecycleQuickAdapter<Int, BaseViewHolder>(R.layout.item_chat_emoji_page) {

    interface CustomFaceOperateListener {
        fun addCustomFaceClick()
        fun click(customFaceInfo: CustomFaceInfo)
        fun clickVipCustomFace()
    }

    /**
     * A change rebinds only page 0, and an unchanged value causes no rebind.
     */
    private var deleteEnabled = false
    private var onDelete: (() -> Unit)? = null
    private var onEmoji: ((EmojiInfo) -> Unit)? = null
    private var faceListener: CustomFaceOperateListener? = null

    fun setDeleteBtnEnabled(enabled: Boolean) {
        if (deleteEnabled == enabled) return
        deleteEnabled = enabled
        notifyItemChanged(0)
    }

    fun setOnDeleteClickListener(listener: () -> Unit) {
        onDelete = listener
    }

    fun setOnEmojiClickListener(listener: (EmojiInfo) -> Unit) {
        onEmoji = listener
    }

    fun setOnCustomFaceOperateListener(listener: CustomFaceOperateListener) {
        faceListener = listener
    }

    /**
     * Each bind builds a new inner adapter and layout manager, seven columns for emoji and four
     * for faces, and loads its list in a coroutine.
     */
    override fun convert(holder: BaseViewHolder, item: Int) {
        val list = holder.getView<RecyclerView>(R.id.rv_emoji_page)
        val delete = holder.getView<View>(R.id.iv_emoji_delete)
        val add = holder.getView<View>(R.id.iv_custom_face_add)
        if (item == 0) {
            delete.visibility = View.VISIBLE
            delete.isEnabled = deleteEnabled
            delete.setOnClickListener { onDelete?.invoke() }
            add.visibility = View.GONE
            list.layoutManager = GridLayoutManager(context, 7)
            val emojiAdapter = PanelEmojiHelper.EmojiItemAdapter()
            emojiAdapter.setOnItemClickListener { _, _, i -> onEmoji?.invoke(emojiAdapter.data[i]) }
            list.adapter = emojiAdapter
            runOnCoroutine { emojiAdapter.setList(EmojiManager.getEmojiList()) }
        } else {
            delete.visibility = View.GONE
            add.visibility = View.VISIBLE
            add.setOnClickListener {
                // Without custom faces enabled, the add entry leads to the VIP offer instead.
                if (customFaceEnabled) faceListener?.addCustomFaceClick() else faceListener?.clickVipCustomFace()
            }
            list.layoutManager = GridLayoutManager(context, 4)
            val faceAdapter = ChatCustomFaceAdapter()
            faceAdapter.setOnItemClickListener { _, _, i -> faceListener?.click(faceAdapter.data[i]) }
            list.adapter = faceAdapter
            // With custom faces disabled, this grid is left empty.
            if (customFaceEnabled) {
                // The faces are read off the main thread (the database refuses it there).
                runOnCoroutine { faceAdapter.setList(kotlinx.coroutines.withContext(app.helper.AppScopeHelper.commonDispatcher) { CustomFaceRepository.getFaces(UserInfoManager.getIdentity()) }) }
            }
        }
    }
}
