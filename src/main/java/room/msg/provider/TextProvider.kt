/*
 * Binds chat text messages with a translate toggle. Full binds and payload refreshes both go
 * through bindDisplayContent and bindTranslateStatus, so the shown text and the status icon follow
 * the item's translated flag and translating state. Tapping the status icon switches between
 * original and translated text locally, or starts a translation through the adapter when the item
 * is still in its initial status.
 */
package room.msg.provider

import android.view.View
import app.room.member2.MsgUIState
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.msg.RoomUIMsgRefreshType
import com.solvotec.room.core.msg.state.RoomMsgUIStateType
import room.msg.ui.RoomUIMsgAdapter

class TextProvider : RoomMsgCommonProvider() {

    init {
        // Registers the status icon so its taps reach onChildClick.
        addChildClickViewIds(R.id.text_translate_status)
    }

    override fun bindContent(helper: BaseViewHolder, item: MsgUIState) {
        if (item !is MsgUIState.TextMsg) {
            return
        }
        bindDisplayContent(helper, item)
        bindTranslateStatus(helper, item)
    }

    override val itemViewType: Int
        get() = RoomMsgUIStateType.Text.value

    override fun getContentLayoutId(): Int = R.layout.room_msg_provider_text

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgUIState,
        position: Int,
    ) {
        super.onChildClick(helper, view, data, position)
        if (data !is MsgUIState.TextMsg) {
            return
        }
        when (view.id) {
            R.id.text_translate_status -> {
                // The order of checks matters. A translated message is switched back first.
                // Otherwise, an initial-status message starts a translation through the adapter,
                // and a message with stored translated content is switched on without a new
                // request. Any other state ignores the tap.
                if (data.translated) {
                    data.translated = false
                    bindDisplayContent(helper, data)
                    bindTranslateStatus(helper, data)
                } else if (data.isStatusInitial()) {
                    ((getAdapter() as? RoomUIMsgAdapter))?.startTextTranslate(position, data, false)
                } else if (data.hasTranslatedContent()) {
                    data.translated = true
                    bindDisplayContent(helper, data)
                    bindTranslateStatus(helper, data)
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MsgUIState, payloads: List<Any>) {
        // Payloads are expected as lists of RoomUIMsgRefreshType. TextTranslateStatus redraws only
        // the icon, Content redraws only the text, and other types are ignored.
        if (item is MsgUIState.TextMsg) {
            for (payload in payloads) {
                if (payload is List<*>) {
                    for (refreshType in payload) {
                        if (refreshType is RoomUIMsgRefreshType) {
                            when (refreshType) {
                                RoomUIMsgRefreshType.TextTranslateStatus -> {
                                    bindTranslateStatus(helper, item)
                                }

                                RoomUIMsgRefreshType.Content -> {
                                    bindDisplayContent(helper, item)
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun bindDisplayContent(helper: BaseViewHolder, item: MsgUIState.TextMsg) {
        // This is called again after each change to translated, so the text is re-read from
        // displayContent.
        helper.setText(R.id.text_content, item.displayContent)
    }

    fun bindTranslateStatus(helper: BaseViewHolder, item: MsgUIState.TextMsg) {
        // While translating, the indicator is shown and the icon is hidden and left as it was.
        // Otherwise the icon shows the on image when translated, the empty image when
        // UserInfoManager.hasActiveStatus() is true, and the plain image in all other cases.
        helper.setGone(R.id.text_translating, !item.isTranslating())
        helper.setGone(R.id.text_translate_status, item.isTranslating())
        if (item.isTranslating()) {
            return
        }
        helper.setImageResource(
            R.id.text_translate_status,
            when {
                item.translated -> R.drawable.ic_room_msg_translate_on
                UserInfoManager.hasActiveStatus() -> R.drawable.ic_room_msg_translate_empty
                else -> R.drawable.ic_room_msg_translate
            }
        )
    }
}
