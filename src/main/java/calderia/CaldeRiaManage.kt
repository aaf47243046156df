/*
 * Hosts the web mini game and its member panel inside the room layout. Room changes enter through
 * onRoomInfoChanged. When the room's status is on, the presenter turns the room info into a
 * CaldeRiaState and calls back renderState, which loads the web view into frameOne on first use
 * and then renders the member panel. When the status is off, the web view is destroyed and
 * frameOne emptied. The presenter's stored room info also gates onResume and onMemberUpdated,
 * while member taps from the panel and identity taps from the page both go to the RoomPageHost.
 */
package calderia

import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.binding5.RoomLayoutBinding2
import app.binding5.WebApplyPanelBinding
import app.webview.callback.IdentityCallback
import app.image.loadImage
import app.room.voice.RoomPageHost
import app.webview.bridge.WebViewInitConfig
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper
import com.solvotec.room.core.self_game.CaldeRiaCommonWebLoadErrorView

class CaldeRiaManage(
    val mBinding: RoomLayoutBinding2,
    private val roomAbility: RoomPageHost
) {
    companion object {
        const val TAG = "CaldeRiaManage"
    }

    /**
     * Lazy without locking, so it is meant for one thread; first access also inflates
     * selfGameBinding.
     */
    private val interactManage by lazy(LazyThreadSafetyMode.NONE) {
        CaldeRiaInteractManage(
            selfGameBinding,
            ManageInteractCallback()
        )
    }

    private val selfGameBinding by lazy(LazyThreadSafetyMode.NONE) {
        val viewInflate = WebApplyPanelBinding.inflate(LayoutInflater.from(mBinding.root.context))
        // 添加 状态栏的高度
        val placeView = viewInflate.insetPlaceView
        val layoutParams = placeView.layoutParams
        // The placeholder is sized to the status bar height, at least 1 pixel: a reported height
        // of 0 becomes 1.
        layoutParams.height = EdgeToEdgeHelper.getStatusBarHeight(mBinding.root).coerceAtLeast(1)
        placeView.layoutParams = layoutParams
        viewInflate
    }

    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        CaldeRiaPresenter(this)
    }

    private val identityCallback by lazy(LazyThreadSafetyMode.NONE) { MemberIdentityCallback() }

    fun onResume() {
        // 这里只刷新 麦位 成员头像上的 表情 让其显示动画
        if (!presenter.isSelfGameOpen()) {
            return
        }
        interactManage.refreshMemberViews()
    }


    fun onDestroy() {
        // The presenter is detached first, so no new state reaches renderState while views are
        // cleared and the web view destroyed.
        presenter.detachView()
        interactManage.clearCache()
        selfGameBinding.webView.destroyAgentWeb()
    }


    // 接收房间信息变动
    fun onRoomInfoChanged(roomInfo: RoomInfo) {
        // 房间是否助力游戏
        val statusCode = roomInfo.statusCode
        if (!statusCode) {
            // Clearing the presenter's room info makes isSelfGameOpen return false, which stops
            // onResume and onMemberUpdated from touching the panel.
            presenter.updateRoomInfo(null)
            val frameLayout = mBinding.frameOne
            if (frameLayout.isVisible) {
                selfGameBinding.webView.destroyAgentWeb()
                // Emptying frameOne resets childCount to 0, so the next renderState configures and
                // loads the web view from scratch.
                frameLayout.removeAllViews()
                frameLayout.isVisible = false
                // 清理数据
                interactManage.clearCache()
            }
            return
        }
        presenter.updateRoomInfo(roomInfo)
    }

    fun renderState(state: CaldeRiaState){
        val frameLayout = mBinding.frameOne
        // An empty frameOne means the web view has not been set up yet or was torn down in
        // onRoomInfoChanged.
        if (frameLayout.childCount == 0) {
            // 还未添加
            // 加载web 游戏
            selfGameBinding.webView.apply {
                setWebViewInitConfig(
                    WebViewInitConfig(
                        showLoadingProgress = true,
                        showHorizontalScrollBar = false,
                        showVerticalScrollBar = false,
                        ignoreFpsMonitor = false,
                        // 错误页面
                        loadErrorView = CaldeRiaCommonWebLoadErrorView(
                            frameLayout.context,
                            state.background
                        ),
                        webViewActionInterface = identityCallback,
                    )
                )
                loadWebUrl(state.miniGameUrl)
                frameLayout.addView(selfGameBinding.root)
                frameLayout.isVisible = true
                setTransparentBackground()
            }
        } else {
            // 已经加载过了，只需要判断 url 是否相同
            // 地址不同，就重新加载
            val webView = selfGameBinding.webView
            // Reloads only when the URL differs and is non-empty, so an empty URL from missing
            // config keeps the current page.
            if (webView.getUrl() != state.miniGameUrl && !state.miniGameUrl.isNullOrEmpty()) {
                webView.loadWebUrl(state.miniGameUrl)
            }
        }
        selfGameBinding.imageView.loadImage(state.background)
        // The member panel is rendered on every state, whether or not the page was reloaded.
        interactManage.render(state.interactState)
    }


    // 更新某个成员的发声状态 - 发声表情
    fun onMemberUpdated(uid: Int) {
        if (!presenter.isSelfGameOpen()) {
            return
        }
        interactManage.refreshMember(uid)
    }


    private inner class ManageInteractCallback : InteractCallback {
        override fun showMember2(userId: String, isMysterious: Boolean) {
            roomAbility.showMember(userId,isMysterious)
        }

        override fun handleApplyAction2() {
            roomAbility.handleApplyAction()
        }
    }

    // web 上需要弹出成员信息时 交由 roomAbility 处理
    private inner class MemberIdentityCallback : IdentityCallback{
        override fun onIdentityClick(identity: String?) {
            // Null or empty identities from the page are ignored.
            if (identity.isNullOrEmpty()) return
            roomAbility.showMember(identity, false)
        }
    }

}
