/*
 * Drives a mini-game panel inside a room layout. bindRoomInfo attaches a lazily inflated game view
 * into frameFour only when the room passes isOwnerMysticMiniGameOnly, and otherwise tears
 * everything down. bindGameInfo takes the game state, switches controls on or off by active or
 * inactive status and role assignment, and fills a seat grid from the player list. Seat and
 * control clicks go to a presenter for join, exit, start and remove actions, while member taps and
 * apply actions go to a RoomActionCallback that must be set first. onResume, onRefresh and destroy
 * forward to the presenter and to RoomMiniGameHelper.
 */
package minigame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.binding5.RoomApplyBinding
import app.binding5.RoomLayoutBinding2
import app.api.AppConfig
import app.helper.RouterHelper
import app.image.loadImageSafe
import app.model.RoomMiniGameInfo
import app.model.RoomMiniGameMemberInfo
import app.room.voice.RoomActionCallback
import app.util2.ClickHelper
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper
import kotlin.math.ceil

class RoomMiniGameManage(val binding: RoomLayoutBinding2, lifecycleOwner: LifecycleOwner) {

    companion object {
        private const val TAG = "RoomMiniGameManage"
    }

    /**
     * Stays null until setCoreManagerCallback runs, and every use is null-safe, so events raised
     * before then are silently dropped.
     */
    private var callback: RoomActionCallback? = null
    /**
     * The first access inflates the view and wires its click listeners and status bar inset once.
     * NONE mode has no locking, so this must only be touched from one thread.
     */
    private val gameBinding by lazy(LazyThreadSafetyMode.NONE) {
        RoomApplyBinding.inflate(LayoutInflater.from(binding.root.context)).apply {
            setupBinding()
        }
    }
    private val presenter by lazy(LazyThreadSafetyMode.NONE) { RoomMiniGamePresenter(this) }
    private val seatAdapter: RoomSeatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RoomSeatAdapter(lifecycleOwner)
    }
    /**
     * Touching this also inflates gameBinding. Member taps are forwarded to the callback with
     * their identityValue.
     */
    private val memberAdapter: RoomMiniGameInteractManager by lazy(LazyThreadSafetyMode.NONE) {
        RoomMiniGameInteractManager(gameBinding) { member ->
            callback?.onMemberClick(member.identityValue, member)
        }
    }

    //房间信息
    var roomInfo: RoomInfo? = null
        /**
         * Only bindRoomInfo sets this. It is null while no qualifying room is bound, and
         * onUidChanged and clearGame then return early.
         */
        private set

    val gameContainer: ViewGroup
        get() = gameBinding.frame

    /**
     * This is the bound room's roomId, so it is null whenever roomInfo is null.
     */
    val gameId: String?
        get() = roomInfo?.roomId

    fun setCoreManagerCallback(coreManagerCallback: RoomActionCallback) {
        this.callback = coreManagerCallback
    }

    fun refreshGameInfo() {
        presenter.refreshGameInfo()
    }

    fun bindGameInfo(gameInfo: RoomMiniGameInfo) {
        // Apply is disabled only when a role is assigned and the status is not inactive. For
        // example, role assigned and active gives false.
        callback?.onApplyEnabled(!gameInfo.isRoleAssigned || gameInfo.isStatusInactive)
        val config = gameInfo.configValue
        gameBinding.icon1.loadImageSafe(config.bg)
        gameBinding.icon2.loadImageSafe(config.gameLogo)
        gameBinding.icon4.loadImageSafe(config.tagIc)

        // When inactive with no role, the join icon (icon3) and label2 show. When inactive with a
        // role, the exit label (label1) shows instead. When active, only the frame is visible.
        gameBinding.icon3.isVisible = gameInfo.isStatusInactive && !gameInfo.isRoleAssigned
        gameBinding.icon4.isVisible =
            gameInfo.isStatusInactive && !gameInfo.isRoleAssigned && !config.tagIc.isNullOrEmpty()
        gameBinding.icon5.isVisible =
            gameInfo.isStatusInactive && gameInfo.joinMemberLimitValue && !gameInfo.isRoleAssigned
        gameBinding.label2.isVisible = gameInfo.isStatusInactive && !gameInfo.isRoleAssigned
        gameBinding.label1.isVisible = gameInfo.isStatusInactive && gameInfo.isRoleAssigned
        gameBinding.list.isVisible = gameInfo.isStatusInactive
        gameBinding.frame.isVisible = gameInfo.isStatusActive
        gameBinding.icon2.isVisible = gameInfo.isStatusInactive
        gameBinding.label3.isVisible = gameInfo.isStatusInactive && gameInfo.isRoleOne()

        // The grid is rebuilt only while inactive. While active the list is hidden and keeps its
        // previous seats.
        if (gameInfo.isStatusInactive) {
            setupPlayerList(config.maxPlayer, gameInfo.playerListValue)
        }
    }

    fun bindRoomInfo(roomInfo: RoomInfo) {
        // For a room that does not qualify, this unloads the helper, drops roomInfo, detaches the
        // view and clears members, so later calls that check roomInfo do nothing.
        if (!roomInfo.isOwnerMysticMiniGameOnly()) {
            RoomMiniGameHelper.unLoad()
            this.roomInfo = null
            binding.frameFour.removeAllViews()
            binding.frameFour.isGone = true
            memberAdapter.clear()
            return
        }
        this.roomInfo = roomInfo
        // The childCount check keeps repeated binds from adding the same view again, which addView
        // would reject while it still has a parent.
        if (binding.frameFour.childCount == 0) {
            binding.frameFour.addView(gameBinding.root)
            binding.frameFour.isVisible = true
        }
        memberAdapter.refreshRoomInfo(roomInfo)
        // RoomSeatAdapter.convert reads this to decide whether seats show a close button.
        seatAdapter.role = roomInfo.user?.roleLevel
    }

    private fun setupPlayerList(maxPlayer: Int, playerList: List<RoomMiniGameMemberInfo>) {
        // maxPlayer must be at least 1, since GridLayoutManager rejects a span count below 1. Span
        // examples: 4 gives 4, 8 gives ceil(4.0)=4, 9 gives 5, and 12 gives 6, capped to 5.
        gameBinding.list.layoutManager = GridLayoutManager(
            gameBinding.root.context,
            if (maxPlayer <= 5) maxPlayer else ceil(maxPlayer / 2.0).toInt().coerceAtMost(5)
        )
        gameBinding.list.adapter = seatAdapter
        // Each refresh replaces the previous listeners. An empty seat joins at its zero-based
        // position, which matches seatNo. An occupied seat opens that member through the callback.
        seatAdapter.setOnItemClickListener { _, _, position ->
            val seat = seatAdapter.data[position]
            if (seat.itemType == 0) {
                presenter.joinGame(position)
            } else if (seat.itemType == 1) {
                seat.player?.let { player ->
                    player.member?.identityValue?.let { memberInfo ->
                        callback?.onMemberClick(memberInfo, player.member)
                    }
                }
            }
        }
        // icon_close is the only registered child view, so a child click always means removing the
        // seated player.
        seatAdapter.setOnItemChildClickListener { _, _, position ->
            seatAdapter.data[position].player?.member?.identityValue?.let { memberInfo ->
                presenter.removePlayer(memberInfo)
            }
        }
        // seatNo is zero-based and seat numbers are one-based. With duplicate seat numbers,
        // the last player wins. Players seated at maxPlayer or beyond are not shown.
        val map = playerList.associateBy { it.seatNo }
        val list = mutableListOf<RoomMiniGameSeatInfo>()
        // This builds one cell per seat, numbered 1..maxPlayer, and looks up the player at i - 1.
        // For example, maxPlayer 3 with one player at seatNo 1 gives empty Player1, occupied seat
        // 2 and empty Player3.
        for (i in 1..maxPlayer) {
            val player = map[i - 1]
            list.add(RoomMiniGameSeatInfo(if (player == null) 0 else 1, i, player))
        }
        seatAdapter.setList(list)
    }

    /**
     * Ignored unless a qualifying room is bound.
     */
    fun onUidChanged(newUid: Int) {
        val info = roomInfo ?: return
        if (!info.isOwnerMysticMiniGameOnly()) {
            return
        }
        memberAdapter.refreshMember(newUid)
    }

    fun openHelpPage() {
        RouterHelper.openWebPage(binding.root.context, AppConfig.ruleUrl + "?id=25")
    }

    fun openFeedbackPage() {
        RouterHelper.openYeeCoinCharge(binding.root.context, "27")
    }

    /**
     * Releases only the member manager. Removing the view is left to bindRoomInfo.
     */
    fun clearGame() {
        val info = roomInfo ?: return
        if (!info.isOwnerMysticMiniGameOnly()) {
            return
        }
        memberAdapter.release()
    }

    fun onResume() {
        presenter.refreshGameInfoIfStale()
    }

    fun destroy() {
        RoomMiniGameHelper.unLoad(true)
        presenter.detachView()
    }

    fun onRefresh() {
        presenter.updateLastTickTime()
    }

    private fun onApplyClick(view: View) {
        callback?.handleApplyAction()
    }

    private fun onJoinGameClick(view: View) {
        presenter.joinGame()
    }

    private fun onExitGameClick(view: View) {
        presenter.exitGame()
    }

    private fun onStartGameClick(view: View) {
        presenter.startGame()
    }

    private fun RoomApplyBinding.setupBinding() {
        // The inset height is the status bar height, but never less than 1 pixel.
        insetView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = EdgeToEdgeHelper.getStatusBarHeight(binding.root).coerceAtLeast(1)
        }
        applyView.setOnClickListener {
            onApplyClick(it)
        }
        ClickHelper.applyClickListener(icon3) {
            onJoinGameClick(it)
        }
        ClickHelper.applyClickListener(label1) {
            onExitGameClick(it)
        }
        ClickHelper.applyClickListener(label3) {
            onStartGameClick(it)
        }
    }
}
