/*
 * Shows a top-anchored dialog whose input is prefilled with the room's current topic and submits
 * the edited text through EditRoomTopicPresenter. newInstance stores the room id and topic in
 * arguments, which the lazy fields read on first use. When the presenter reports success,
 * onTopicUpdated passes the server's topic to any callback registered through setTopicCallback and
 * closes the dialog. Without a callback, the dialog simply closes.
 */
package com.solvotec.room.core.info.edit.topic

import android.os.Bundle
import android.view.Gravity
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.room.R
import ui.dialog.DialogFraConfig
import app.binding5.InputBinding
import app.ui.text.ByteLengthFilter
import app.util2.KeyboardHelper

class EditRoomTopicDialogFragment : BaseDialogFragment<EditRoomTopicPresenter>(), EditRoomTopicContract.View {

    val binding: InputBinding by lazy(LazyThreadSafetyMode.NONE, EditRoomTopicViewBindingInflater(this))

    /**
     * If the key is missing, this falls back to an empty string; if there are no arguments at all,
     * it is null. The presenter ignores either value.
     */
    private val roomId: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(argRoomId, "")
    }

    private val roomTopic: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(argRoomTopic, "")
    }

    /**
     * This is held only in a field and not in arguments, so it must be set by the code that shows
     * the dialog.
     */
    private var topicCallback: ((String?) -> Unit)? = null

    companion object {
        const val argRoomId = "arg_room_id"
        const val argRoomTopic = "arg_room_topic"

        fun newInstance(roomId: String, roomTopic: String): EditRoomTopicDialogFragment {
            val args = Bundle().apply {
                putString(argRoomId, roomId)
                putString(argRoomTopic, roomTopic)
            }
            val fragment = EditRoomTopicDialogFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    override fun createPresenter(): EditRoomTopicPresenter = EditRoomTopicPresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.gravity = Gravity.TOP
        uiConfig.dialogAnim = R.style.AppTheme_Dialog
        uiConfig.lightNavigationBarIcon = true
    }

    override fun initView() {
        addClick(binding.tvOperate, binding.ivBack)
        binding.etTopic.setText(roomTopic)
        // This puts the cursor after the prefilled text. For example, a topic "Chess night" places
        // it at 11, and a missing text places it at 0.
        binding.etTopic.setSelection(binding.etTopic.text?.toString()?.length ?: 0)
        // The filter is installed after setText, so it limits the user's later edits without
        // trimming the prefilled topic.
        binding.etTopic.filters = arrayOf(ByteLengthFilter(30))

        binding.etTopic.postDelayed({
            KeyboardHelper.showKeyboard(binding.etTopic)
        }, 200)

    }

    override fun viewClick(viewId: Int) {
        when {
            viewId == R.id.commit_text -> {
                mPresenter.updateTopic(roomId, binding.etTopic.text)
            }

            viewId == R.id.icon -> {
                dismiss()
            }
        }
    }

    /**
     * The topic here is the value from the server response, not the text typed locally.
     */
    override fun onTopicUpdated(topic: String?) {
        topicCallback?.invoke(topic)
        dismiss()
    }

    fun setTopicCallback(callback: (String?) -> Unit) {
        this.topicCallback = callback
    }
}

// Views of the bindings above under the names this file reads them by.
private val InputBinding.etTopic get() = editText
private val InputBinding.ivBack get() = icon
private val InputBinding.tvOperate get() = titleText
