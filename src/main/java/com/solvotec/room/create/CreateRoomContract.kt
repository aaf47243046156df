/*
 * Declares the MVP contract for creating a room. Presenter extends BaseView and holds the UI
 * callbacks a screen implements. View2 extends MvpPresenter<Presenter> and holds the requests that
 * trigger those callbacks.
 */
package com.solvotec.room.create

import android.text.Editable
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.entity.AppConfigGameNoblePrivilege
import com.solvotec.room.tag.RoomTypeState
import room.visibility.RoomEditVisibilityItemState as VisibilityOption

/**
 * Groups the two interfaces so a screen and its logic class refer to them as
 * CreateRoomContract.Presenter and CreateRoomContract.View2.
 */
interface CreateRoomContract {

    /**
     * Despite its name, this is the callback side that the screen implements; it covers visibility
     * and room-type choices, topic suggestions, VIP, error and real-name dialogs, and opening the
     * created room, whose data may be null.
     */
    interface Presenter: BaseView {

        /**
         * 展示房间可选的可见性
         */
        fun showVisibilities(visibilities: List<VisibilityOption>)

        /**
         * 展示贵族专享弹窗
         */
        fun showNoblePrivilege(privilegeData: AppConfigGameNoblePrivilege)

        /**
         * 展示可选的多个房型
         */
        fun showRoomTypes(roomTypeState: List<RoomTypeState>)

        /**
         * 创建房间中
         */
        fun showRoomCreating()

        /**
         * 展示推荐话题
         */
        fun showTopicSuggestion(topic: String)

        /**
         * 展示开通VIP弹窗
         */
        fun showChargeVipDialog(source:String)

        /**
         * 展示错误弹窗
         */
        fun showErrorDialog(failureMsg: String?)

        /**
         * 展现实名认证弹窗
         */
        fun showFaceIdAuthDialog()

        /**
         * 跳转实名认证
         */
        fun toFaceIdAuth(authUrl:String)

        /**
         * 跳转至房间
         */
        fun toRoom(result: RoomData?)

        /**
         * 展示必须实名后再创建房间
         */
        fun showRealNameTip()
    }

    /**
     * Despite its name, this is the request side bound to the callbacks above; createRoom takes
     * the topic as a nullable Editable, nullable type, tag and group ids, and a required Int
     * visibility.
     */
    interface View2: MvpPresenter<Presenter> {

        /**
         * 获取房型列表
         */
        fun checkCreateRoomPermissions()

        /**
         * 创建房间
         */
        fun createRoom(
            topic: Editable?,
            typeId: Int?,
            tagId: Int?,
            visibilityType: Int,
            groupId: String?
        )

        /**
         * 获取推荐话题
         */
        fun loadTagData()

        /**
         * 人脸识别实名认证详情
         */
        fun getFaceIdAuthInfo()

        /**
         * 选中房型
         */
        fun getRandomTopic(roomTypeId: Int)

        /**
         * 更新仅私密状态
         */
        fun loadRoomVisibilityData(isPrivate: Boolean)
    }

}
