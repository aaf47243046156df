/*
 * Drives a relation view for the open conversation. The manager holds the view weakly and asks its
 * presenter for an invite check or a relation status. The presenter answers through
 * setRelationData, inviteUser and openUserProfile. The stored relation data decides what a tap on
 * the view does, so status results that arrive later change later taps. After releaseView, any
 * method that needs the view returns without acting.
 */
package app.chat.relation

import android.view.View
import app.helper.EventReporter
import app.helper.RouterHelper
import app.image.clickWithDelay
import app.log.LogHelper
import app.model.RelationShipRankingInfo
import com.solvotec.chat.relation.ChatRelationView
import com.solvotec.commonbase.dao.resp.RelationUser
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.ConvType
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class ChatRelationViewManager(
    waveView: ChatRelationView,
    openConvInfo: OpenConvInfo?
) {
    /**
     * The reference is weak so the manager does not keep the view alive. releaseView sets it to
     * null, after which all view lookups yield null.
     */
    private var waveViewRef: WeakReference<ChatRelationView>? = WeakReference(waveView)
    /**
     * Stays null until a status request succeeds; while it is null, a tap starts the invite check
     * instead of opening the relation page.
     */
    private var relationData: RelationShipRankingInfo? = null
    private var openConvInfo: OpenConvInfo? = openConvInfo
    private var userInfo: UserInfo? = null

    /**
     * The lazy value is created without synchronization, so first access must happen on one
     * thread. releaseView creates the presenter if nothing used it before.
     */
    private val presenter: ChatRelationViewPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ChatRelationViewPresenter(this)
    }

    /**
     * Copies the conversation's id, avatar, flag and name into a RelationUser in constructor order
     * and hands it to the presenter's invite check.
     */
    fun buildRelationCheck() {
        val ci = openConvInfo ?: run {
            LogHelper.logWarn(TAG, "buildRelationCheck: openConvInfo is null")
            return
        }
        val relationUser = RelationUser(
            ci.convId,
            ci.convAvatar,
            ci.nationFlag,
            ci.convName
        )
        presenter.checkInviteEnable(relationUser)
    }

    fun requestRelationWaveStatus() {
        // Hidden conversations never send a status request.
        if (isRelationHidden()) return
        val targetUserId = openConvInfo?.convId
        // This covers both a missing conversation and an empty id.
        if (!targetUserId.isNullOrEmpty()) {
            presenter.checkRelationWaveStatus(targetUserId)
        }
    }

    fun inviteUser(inviteId: Int) {
        val view = waveViewRef?.get()
        val context = view?.context ?: return
        // Returns quietly when the view is gone or the open conversation has no id.
        val relationUserId = openConvInfo?.convId ?: return
        RouterHelper.openInviteWeb(context, inviteId, relationUserId)
    }

    fun showRelationView() {
        if (isRelationHidden()) return
        val view = waveViewRef?.get() ?: run {
            LogHelper.logWarn(TAG, "initRelationView: wave view is null")
            return
        }
        view.setVisibility(View.VISIBLE)
        view.clickWithDelay {
            // The data is read at tap time, not when the listener is installed, so data set
            // afterwards still takes effect.
            val relationId = relationData?.id
            if (relationId == null) {
                buildRelationCheck()
                return@clickWithDelay
            }
            EventReporter.reportRelationTaskShow("2")
            RouterHelper.openIdWeb(view.context, relationId)
        }
    }

    fun releaseView() {
        // For hidden conversations this returns before the reference is cleared and before the
        // presenter is detached.
        if (isRelationHidden()) return
        waveViewRef?.clear()
        waveViewRef = null
        presenter.detachView()
    }

    /**
     * The data is stored even after the view is released; it is pushed to the view only if the
     * view still exists.
     */
    fun setRelationData(relationData: RelationShipRankingInfo) {
        this.relationData = relationData
        waveViewRef?.get()?.setRelationData(relationData)
    }

    /**
     * A null conversation counts as hidden: its type is null, which differs from C2C, so the first
     * test is already true.
     */
    fun isRelationHidden(): Boolean {
        return (openConvInfo?.type != ConvType.C2C ||
                openConvInfo?.isReservedConvId() == true ||
                openConvInfo?.isConvId1000() == true ||
                openConvInfo?.isConvId2000() == true)
    }

    /**
     * Returns without opening anything once the view is released, because no context is left.
     */
    fun openUserProfile(relationUser: RelationUser) {
        val context = waveViewRef?.get()?.context ?: return
        RouterHelper.openOtherHomepage(
            context,
            relationUser.identity,
        )
    }

    companion object {
        private const val TAG = "ChatRelationWaveViewManager"
    }
}
