/*
 * Queues appearance messages and shows them one at a time as dialogs. enqueue only stores a
 * message; tryShowNext must run to show one. It waits while a dialog is up, a full-screen
 * animation plays, or an admission notice plays or is pending. Each dialog's dismiss listener
 * clears the flag and may show a notice to the user who was made to appear. It then calls
 * tryShowNext again, so the queue drains in order.
 */
package com.solvotec.room.mystic

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.api.AppConfig
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.helper.RouterHelper
import app.log.getString
import app.room.voice.RoomPageHost
import com.solvotec.commonbase.base.fragment.BaseKtDialogFragment
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.entity.MysticAppearType
import com.solvotec.room.entity.RoomMysticAppearMsg
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedDeque

class RoomMysticAppearManager(
    val mContext: WeakReference<Context>,
    val mSafeChildFragmentManager: WeakReference<FragmentManager>,
    val supportAbilityInterface : RoomPageHost
    ) {
    private val msgQueue = ConcurrentLinkedDeque<RoomMysticAppearMsg>()
    /**
     * True from the moment a message is polled until its dialog is dismissed.
     */
    private var isShowing = false

    fun enqueue(msg: RoomMysticAppearMsg) {
        msgQueue.offer(msg)
    }

    fun tryShowNext() {
        // Returns before polling, so a blocked message stays at the head of the queue for a later
        // call.
        if (isShowing || supportAbilityInterface.isFullAnimShowing ||
            supportAbilityInterface.isAdmissionNoticePlaying ||
            supportAbilityInterface.isAdmissionNoticePendingPlay
        ) return
        val msg = msgQueue.poll()
        if (msg == null) {
            isShowing = false
            return
        }
        // Set before display so that a call arriving while the dialog opens does not show a second
        // one.
        isShowing = true
        val fragment: BaseKtDialogFragment = RoomMysticAppearFragment.newInstance(
            msg
        )
        fragment.apply {
            addDismissListener {
                isShowing = false
                // The notice goes only to the user whose own identity matches the appearing user.
                if (msg.identity == UserInfoManager.getIdentity()) {
                    showRestrictionDialog(msg.getAppearType())
                }
                // Chains to the next message. If something now blocks, the queue waits for the
                // next external call.
                tryShowNext()
            }
        }.display(mSafeChildFragmentManager.get(), RoomMysticAppearFragment::class.java)
    }

    /**
     * A dialog on screen counts as pending, even when the queue is empty.
     */
    fun hasPending(): Boolean = isShowing || msgQueue.isNotEmpty()

    fun clear() {
        // Drops both weak references and the queued messages, so dialogs and links opened later
        // get a null context or manager.
        mContext.clear()
        mSafeChildFragmentManager.clear()
        msgQueue.clear()
    }

    private fun showRestrictionDialog(type: MysticAppearType) {
        // ACTIVE shows nothing. A privilege ban shows a notice with a link to the behavior page,
        // and an expired privilege shows a notice with a purchase link.
        when (type.type) {
            MysticAppearType.ACTIVE.type -> {
                //do nothing
            }

            MysticAppearType.FORCE_BY_PRIVILEGE_BANNED.type -> {
                NoticeDialogUtil(mContext.get()).createDialog(
                    CommonNoticeDialogParams(
                        title = getString(R.string.dialog_dialog_title),
                        content = getString(R.string.mystery_appearance_dialog_str),
                        negativeText = getString(R.string.mystery_appearance_btn_more_str),
                        centerHotAreaContent = getString(R.string.pop_btn_already_known),
                        cancelAble = true,
                        onNegativeClick = {
                            RouterHelper.openWebUrl(
                                mContext.get(),
                                AppConfig.mysteriousBehaviorUrl,
                                false
                            )
                        }
                    )
                ).show()
            }

            MysticAppearType.FORCE_BY_PRIVILEGE_EXPIRE.type -> {
                NoticeDialogUtil(mContext.get()).createDialog(
                    CommonNoticeDialogParams(
                        title = getString(R.string.dialog_dialog_title),
                        content = getString(R.string.mystery_appearance_dialog_str_only_limit_time),
                        centerHotAreaContent = getString(R.string.mystery_appearance_btn_purchase_str),
                        cancelAble = true,
                        centerHotAreaClick = {
                            RouterHelper.openWebUrl(
                                mContext.get(),
                                AppConfig.mysteriousPurchaseUrl,
                                false
                            )
                        }
                    )
                ).show()
            }
        }
    }
}
