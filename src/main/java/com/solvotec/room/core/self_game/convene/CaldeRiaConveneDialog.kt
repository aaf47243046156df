/*
 * Shows a dialog for one room's convene. On start and on reload it asks the presenter for the
 * counts, renders them and hands the invited identities to a view model. The convene button calls
 * the presenter directly. The invite button opens a fragment whose picked identity flows back
 * through inviteFriend to the presenter. Counts are kept in fields so later successes can update
 * the text without reloading.
 */
package com.solvotec.room.core.self_game.convene

import android.view.View
import androidx.lifecycle.ViewModelProvider
import callback.EmptyCallback
import callback.ErrorCallback
import com.solvotec.commonbase.base.activity.BaseDialogActivity
import com.solvotec.room.R
import com.solvotec.room.core.self_game.convene.invite.CaldeRiaInviteDialogFragment
import app.binding5.GroupedTextBinding
import app.helper.AutoSizeHelper
import edge.insets.EdgeToEdgeConfig
import res.ResUtils
import app.state.LoadConfig
import app.state.StateViewConfig
import viewmodel.ConvViewModel

class CaldeRiaConveneDialog : BaseDialogActivity<CaldeRiaConvenePresenter>(),
    CaldeRiaConveneContract.ConveneView {

    /**
     * Cached from the last load; remainCount is also lowered locally after each successful
     * convene.
     */
    private var totalCount = 0
    private var remainCount = 0

    @JvmField
    var roomId: String = ""

    val binding: GroupedTextBinding by lazy(LazyThreadSafetyMode.NONE) {
        GroupedTextBinding.inflate(layoutInflater)
    }

    private val viewModel: ConvViewModel by lazy {
        ViewModelProvider(this).get(ConvViewModel::class.java)
    }

    private fun inviteFriend(identity: String) {
        mPresenter.inviteFriend(roomId, identity)
    }

    override fun createPresenter(): CaldeRiaConvenePresenter = CaldeRiaConvenePresenter()

    override fun init() {
        addClick(
            binding.tvGlobalConveneBtn,
            binding.tvInviteFriendBtn,
            binding.vCloseArea,
            binding.container
        )
        onReload()
    }

    override fun initUiConfig(): LoadConfig {
        AutoSizeHelper.adaptExternalDensity(resources)
        return StateViewConfig(binding.root).apply{
            loadSirTarget = binding.vLoadingTarget
            emptyCallback = (
                EmptyCallback(
                    msgColor = R.color.grey_999999,
                )
            )
            errorCallback = (
                ErrorCallback(
                    msgColor = R.color.grey_999999,
                )
            )
            // Status and navigation bars keep their space: the content is not laid out full screen.
            transition = EdgeToEdgeConfig(fullScreen = false)
        }
    }

    override fun onReload() {
        super.onReload()
        mPresenter.loadConveneData(roomId)
    }

    override fun supportRTL(): Boolean = true

    override fun onConveneDataLoaded(totalConveneCount: Int, remainConveneCount: Int, invitedIds: Set<String>) {
        totalCount = totalConveneCount
        remainCount = remainConveneCount
        updateConveneText()
        // The content stays hidden until this first successful load.
        binding.vLoadingTarget.setVisibility(View.GONE)
        binding.cgConveneContent.setVisibility(View.VISIBLE)
        viewModel.setInvitedIds(invitedIds)
    }

    fun updateConveneText() {
        binding.priceText.setText(String.format(ResUtils.getString(R.string.room_select_game_count), totalCount))
        // With remainCount 2 and totalCount 5, the button shows the description, a line break,
        // then 2/5.
        val descText = ResUtils.getString(R.string.room_summon_card_desc) + "\n" + remainCount + "/" + totalCount
        binding.tvGlobalConveneBtn.setText(descText)
        // At zero remaining the button is disabled, so no convene can be started while none are
        // left.
        binding.tvGlobalConveneBtn.isEnabled = remainCount > 0
    }

    override fun onConveneSuccess() {
        showToast(R.string.room_summon_success)
        // Decrements locally instead of reloading: with 3 of 5 left, a success shows 2/5, and
        // reaching 0 disables the button.
        remainCount -= 1
        updateConveneText()
    }

    override fun onFriendInvited(identity: String) {
        // Called only after the invite request succeeds, so only confirmed invites are added.
        viewModel.addInvitedId(identity)
    }

    fun showInviteDialog() {
        val fragment = CaldeRiaInviteDialogFragment.newInstance()
        // The fragment calls back with the picked identity, which is sent together with this
        // dialog's roomId.
        fragment.setIdentityCallback(::inviteFriend)
        fragment.display(supportFragmentManager, CaldeRiaInviteDialogFragment::class.java)
    }

    override fun viewClick(viewId: Int) {
        when(viewId) {
            R.id.v_close_area -> closeDialog()
            R.id.tv_global_convene_btn -> mPresenter.startConvene(roomId)
            R.id.tv_invite_friend_btn -> showInviteDialog()
        }
    }
}
