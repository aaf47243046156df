/*
 * Shows the summary of a room that has ended. initView reads roomId and needFinish from the
 * arguments built by newInstance, sets up the two horizontal lists and asks the presenter for the
 * room. The presenter answers through showRoomResult, which fills the text fields, the host list
 * and an interaction list with the hosts removed. onReload repeats the same request with the
 * stored values, so both must already be set. Tapping a host or interaction avatar opens that
 * user's homepage unless the user is a domestic-country account.
 */
package com.solvotec.room.finish

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.room.R
import ui.dialog.FraConfig
import app.binding5.RecyclerPanelBinding2
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import app.model.RoomSnapShot
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import resource.ResourceHelper

/**
 * 房间结束页
 */
class RoomFinishedFragment : BaseFragment<RoomFinishedPresenter>(), RoomFinishedContract.View2 {
    private val binding: RecyclerPanelBinding2 by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerPanelBinding2.inflate(layoutInflater)
    }

    /**
     * Filled from the arguments in initView. An empty value makes the fragment close its activity
     * instead of requesting data.
     */
    var roomId = ""

    var needFinish = false

    /**
     * Positions outside the current data give null from getOrNull and are ignored, as are
     * domestic-country users.
     */
    private val hostAdapter: HostAdapter = HostAdapter(R.layout.adapter_host_item).apply {
        setOnItemClickListener { _, _, position ->
            val userInfo = data.getOrNull(position)
            if (userInfo == null || userInfo.isDomesticCountry) {
                return@setOnItemClickListener
            }
            RouterHelper.openOtherHomepage(context, userInfo.identity, "房间结束页")
        }
    }

    private val interactAdapter: InteractAdapter = InteractAdapter(R.layout.adapter_item_interact_item).apply {
        setOnItemClickListener { _, _, position ->
            val userInfo = data.getOrNull(position)
            if (userInfo == null || userInfo.isDomesticCountry) {
                return@setOnItemClickListener
            }
            RouterHelper.openOtherHomepage(context, userInfo.identity, "房间结束页")
        }
    }

    override fun createPresenter() = RoomFinishedPresenter()

    /**
     * Loading and error overlays cover only contentLayout, over a translucent white background.
     */
    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.apply {
            rootView = binding.root
            loadSirTarget = binding.contentLayout
            loadingCallback = ThemedLottieBackgroundView(bgColor = R.color.white_alpha90)
            loadErrorCallback = ThemedTextBackgroundView(bgColor = R.color.white_alpha90)
        }
    }

    override fun initView() {
        arguments?.apply {
            // Missing arguments leave the defaults "" and false, so a fragment created without
            // newInstance finishes its activity just below.
            roomId = getString(ARG_ROOM_ID, "")
            needFinish = getBoolean(ARG_NEED_FINISH, false)
        }
        if (roomId.isEmpty()) {
            activity?.finish()
            return
        }
        // Tapping the shadow area closes the whole screen, not just this fragment.
        binding.secondShadow.setOnClickListener {
            activity?.finish()
        }
        binding.firstList.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = hostAdapter
            it.run {
                hostAdapter.setOnItemClickListener { _, _, position ->
                    val userInfo = hostAdapter.data.getOrNull(position)
                    if (userInfo == null || userInfo.isDomesticCountry) {
                        return@setOnItemClickListener
                    }
                    RouterHelper.openOtherHomepage(activity, userInfo.identity, "房间结束页")
                }
            }
        }
        binding.rvInteract.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = interactAdapter
        }
        interactAdapter.setOnItemClickListener { _, _, position ->
            val userInfo = interactAdapter.data.getOrNull(position)
            if (userInfo == null || userInfo.isDomesticCountry) {
                return@setOnItemClickListener
            }
            RouterHelper.openOtherHomepage(activity, userInfo.identity, "房间结束页")
        }
        // needFinish is forwarded unchanged, and its effect is left to the presenter.
        mPresenter.requestRoom(roomId, needFinish)
    }

    override fun onReload() {
        super.onReload()
        mPresenter.requestRoom(roomId, needFinish)
    }

    override fun showRoomResult(result: RoomSnapShot) {
        with(binding) {
            // duration is treated as seconds and shown as hh:mm:ss by formatDuration.
            textThree.text = formatDuration(result.duration)
            textOne.text = TimeFormatHelper.formatRelativeTime(result.closeTime)
            textSeven.text = result.topicOrHostNames
            tvDesc.text = result.roomDesc
            // The description row is hidden for null or empty text instead of showing a blank
            // line.
            tvDesc.visibility = if (result.roomDesc.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            textEight.text = String.format(
                ResourceHelper.getString(R.string.friendly_person_number),
                result.watchingNum
            )
        }
        hostAdapter.setList(result.hostList)
        // Collects host identities so that anyone already shown as a host is dropped from the
        // interaction list. With hostList [A, B] and interactList [B, C], only C remains.
        val interactIdentityList = ArrayList<String>()
        result.hostList?.forEach {
            interactIdentityList.add(it.identity)
        }
        val interactList = result.interactList?.filter {
            it.identity !in interactIdentityList
        }
        // A null interactList passes null to setList, and both the list and its title are then
        // hidden because the isNotEmpty check is not true.
        interactAdapter.setList(interactList)
        binding.rvInteract.visibility = if (interactList?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvInteract.visibility = if (interactList?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The close-reason row appears only when the snapshot carries a non-empty reason.
        binding.tvCloseReason.visibility = if (result.reason.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvCloseReason.text = result.reason
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and zero-pads each part below 10.
     * For example, 3725 gives hour 1, minute 2 and second 5, so "01:02:05". Hours are never
     * capped, so 360000 gives "100:00:00".
     */
    fun formatDuration(duration: Int): String {
        val hour = duration / 3600
        val minute = (duration - hour * 3600) / 60
        val second = (duration - hour * 3600 - minute * 60)
        val formatHour = String.format("%s%s", if (hour < 10) "0" else "", hour)
        val formatMinute = String.format("%s%s", if (minute < 10) "0" else "", minute)
        val formatSecond = String.format("%s%s", if (second < 10) "0" else "", second)
        return "$formatHour:$formatMinute:$formatSecond"
    }

    /**
     * Binds one host per item: the avatar with country, gender and frame, plus the nickname.
     */
    class HostAdapter(layoutResId: Int) : BaseQuickAdapter<UserInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: UserInfo) {
            holder.getView<CommonAvatarView>(R.id.ac_avatar_view).setData(
                item.headUrl,
                item.countryCode,
                item.gender,
                item.avatarBox
            )
            holder.setText(R.id.tv_host_name, item.nickName)
        }
    }

    /**
     * Same avatar binding as HostAdapter, but without a name label.
     */
    class InteractAdapter(layoutResId: Int) : BaseQuickAdapter<UserInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: UserInfo) {
            holder.getView<CommonAvatarView>(R.id.ac_avatar_view).setData(
                item.headUrl,
                item.countryCode,
                item.gender,
                item.avatarBox
            )
        }
    }

    companion object {
        const val ARG_ROOM_ID = "arg_room_id"
        const val ARG_NEED_FINISH = "arg_need_finish"

        /**
         * Stores both values in the arguments Bundle so they survive fragment recreation and are
         * read back in initView.
         */
        fun newInstance(
            roomId: String,
            needFinish: Boolean = false
        ): RoomFinishedFragment {
            val args = Bundle()
            val fragment = RoomFinishedFragment()
            args.putString(ARG_ROOM_ID, roomId)
            args.putBoolean(ARG_NEED_FINISH, needFinish)
            fragment.arguments = args
            return fragment
        }
    }
}
