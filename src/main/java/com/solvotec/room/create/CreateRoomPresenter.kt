/*
 * Drives the create-room screen. It checks real-name status, loads room types with tags and
 * suggests a topic, and builds the visibility choices from stored config. It then submits the
 * creation request to either the room API or the group API. RoomHelper caches room types and
 * topics between calls. SpHelper stores the last successful topic, type and tag, which loadTagData
 * reads back to preselect the next form. Results reach the screen only through the nullable mView,
 * so nothing is shown while no view is attached.
 */
package com.solvotec.room.create

import android.text.Editable
import app.common.flow.ApiResult
import app.base.BaseApplication
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.dao.resp.RoomTypeInfo
import com.solvotec.commonbase.dao.resp.RoomVisibilityConfigInfo
import com.solvotec.commonbase.entity.AppConfigGameNoblePrivilege
import com.solvotec.commonbase.type.RoomVisibilityType
import com.solvotec.room.R
import com.solvotec.room.tag.RoomTypeState
import com.solvotec.room.tag.RoomTypeWithTagStateCreator
import app.helper.EventReporter
import app.helper.SpHelper
import model.RealNameCheckResult
import model.RealnameFaceRecognitionResult
import model.RoomTopicResult
import model.RoomTypesResult
import net.NetData
import app.permission.PermissionHelper
import request.model.CreateRoomReq
import app.room.video.RoomHelper
import app.log.LogHelper
import app.log.getString
import room.visibility.RoomEditVisibilityItemState as VisibilityOption

class CreateRoomPresenter : BasePresenterImp<CreateRoomContract.Presenter>(),
    CreateRoomContract.View2 {

    companion object {
        const val TAG: String = "CreateRoomPresenter"
    }

    /**
     * Turns one visibility config entry into a view option. isPrivate matters only when entity is
     * null, where it picks the default option. A missing localized title or toast becomes an empty
     * string.
     */
    fun buildVisibilityOption(entity: RoomVisibilityConfigInfo?, isPrivate: Boolean): VisibilityOption {
        if (entity == null) {
            return buildDefaultVisibilityOption(isPrivate)
        }
        val value: Int = entity.permission2
        val name: String = entity.title2?.localizedStr ?: ""
        val description: String = entity.selectedToast2?.localizedStr ?: ""
        return VisibilityOption(value, name, description)
    }

    /**
     * Loading is hidden before the result is inspected, so both outcomes clear it. A failure with
     * no message still shows a toast, with an empty string.
     */
    override fun checkCreateRoomPermissions() {
        doOnCoroutine {
            showLoading()
            val result: ApiResult<RealNameCheckResult> = NetData.Room.getRealnameAuth()
            hidLoading()
            when (result) {
                is ApiResult.Success -> {
                    val checkResult: RealNameCheckResult = result.data
                    if (checkResult.isPassed()) {
                        mView?.showRealNameTip()
                    } else {
                        mView?.showRoomCreating()
                    }
                }
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                }
            }
        }
    }

    override fun createRoom(
        topic: Editable?,
        roomTypeId: Int?,
        interestTagId: Int?,
        permission: Int,
        groupId: String?
    ) {
        // The request is built inside the coroutine, after showLoading, so the loading indicator
        // covers the permission checks as well as the network call.
        doOnCoroutine {
            showLoading()
            val req: CreateRoomReq = CreateRoomReq().apply {
                setMikeBanned(PermissionHelper.checkGranted(
                    BaseApplication.getInstance(),
                    6
                ))
                setCameraBanned(PermissionHelper.checkGranted(
                    BaseApplication.getInstance(),
                    11
                ))
                setCreateSource(1)

                // isNullOrEmpty smart-casts topic, so toString is only called on non-empty text. A
                // null or empty topic is sent as "".
                roomTopic = if (!topic.isNullOrEmpty()) {
                    topic.toString()
                } else {
                    ""
                }

                // A null type or tag id leaves the request's default value in place instead of
                // overwriting it.
                roomTypeId?.let {
                    this.roomTypeId = it
                }
                interestTagId?.let {
                    this.interestTagId = it
                }
                this.permission = permission
                // Newlines are stripped after assignment, so a topic typed as "a\nb" is sent as
                // "ab".
                roomTopic = roomTopic.replace("\n", "")
                this.groupId = groupId ?: ""
            }

            // Rooms created from a group go through the group API
            val result: ApiResult<RoomData> =
                if (groupId.isNullOrEmpty()) {
                    // An empty groupId counts as absent, which matches the "" written into the
                    // request above.
                    NetData.Room.createRoom(req)
                } else {
                    NetData.Group2.createRoomFromGroup(req)
                }

            when (result) {
                is ApiResult.Success -> {
                    // History is saved only after a successful creation, so a failed attempt never
                    // changes what loadTagData preselects next time.
                    EventReporter.reportRoomCreatePageCreate("创建房间成功")
                    SpHelper.setCreateRoomHistoryTopic(topic.toString())
                    // The type id is stored only when a tag id is also present. With interestTagId
                    // null, the previous type history is kept even if roomTypeId was given.
                    interestTagId?.let {
                        SpHelper.setCreateRoomHistoryTagId(it)
                        roomTypeId?.let { roomTypeId ->
                            SpHelper.setCreateRoomHistoryTypeId(roomTypeId)
                        }
                    }
                    // On success the loading indicator is hidden after the history writes and just
                    // before navigating. On failure it is hidden first, before any dialog or
                    // toast.
                    hidLoading()
                    mView?.toRoom(result.data)
                }
                is ApiResult.Failure -> {
                    hidLoading()
                    val errorMessage: String = result.error.message ?: ""
                    EventReporter.reportRoomCreatePageCreate("创建房间失败" + " :" + errorMessage)
                    // Specific error codes route to dedicated view dialogs, some with a toast
                    // first. Any unmatched code falls through to a plain toast of the server
                    // message.
                    when (result.error.code) {
                        16001 -> {
                            showToast(errorMessage)
                            mView?.showChargeVipDialog("14")
                        }
                        14010 -> mView?.showErrorDialog(errorMessage)
                        18005 -> {
                            showToast(errorMessage)
                            mView?.showFaceIdAuthDialog()
                        }
                        16006 -> {
                            showToast(errorMessage)
                            mView?.showChargeVipDialog("37")
                        }
                        16007 -> {
                            // This uses the cached noble privilege config when it exists. Without
                            // it, the user only sees the error toast.
                            val noblePrivilege: AppConfigGameNoblePrivilege? = SpHelper.getGamingNoblePrivilege()
                            if (noblePrivilege == null) {
                                showToast(errorMessage)
                            } else {
                                mView?.showNoblePrivilege(noblePrivilege)
                            }
                        }
                        else -> {
                            showToast(errorMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs synchronously on stored config, with no network call. A missing or empty config yields
     * a single default option matching isPrivate.
     */
    override fun loadRoomVisibilityData(isPrivate: Boolean) {
        val configList = SpHelper.getRoomVisibilityConfig()?.configValue
        if (configList.isNullOrEmpty()) {
            LogHelper.logWarn(TAG, "loadRoomVisibilityData: room visibility config is null or empty")
            mView?.showVisibilities(listOf(buildDefaultVisibilityOption(isPrivate)))
            return
        }
        // For example, with config types [Public, Private, Friends], private mode yields [Private]
        // and public mode yields [Public, Friends]. In private mode, if no Private entry exists,
        // null reaches buildVisibilityOption, which returns the private default.
        val options :List<VisibilityOption> = if (isPrivate) {
            val optionList = configList.firstOrNull { configInfo ->
                configInfo.permission2 == RoomVisibilityType.Private.type
            }
            listOf(buildVisibilityOption(optionList, true))
        } else {
            val filteredOptions = configList.filter { configInfo ->
                configInfo.permission2 != RoomVisibilityType.Private.type
            }
            // If every entry is Private, public mode would otherwise get an empty list, so the
            // public default is used instead.
            if (filteredOptions.isEmpty()) {
                listOf(buildDefaultVisibilityOption(false))
            } else {
                // This builds each option the same way buildVisibilityOption does for a non-null
                // entry.
                filteredOptions.map { configInfo ->
                    VisibilityOption(
                        configInfo.permission2,
                        configInfo.title2?.localizedStr ?: "",
                        configInfo.selectedToast2?.localizedStr ?: ""
                    )
                }
            }
        }
        // Every branch above produces at least one option, so first() cannot throw. The first
        // option becomes the preselected one.
        options.first().isSelected = true
        mView?.showVisibilities(options)
    }

    /**
     * Default options carry a localized title and an empty description.
     */
    fun buildDefaultVisibilityOption(isPrivate: Boolean): VisibilityOption {
        return if (isPrivate) {
            VisibilityOption(
                RoomVisibilityType.Private.type,
                getString(R.string.room_visibility_private_default),
                ""
            )
        } else {
            VisibilityOption(
                RoomVisibilityType.Public.type,
                getString(R.string.room_visibility_public_default),
                ""
            )
        }
    }

    /**
     * A successful response with a null or empty URL does nothing, with no toast and no
     * navigation.
     */
    override fun getFaceIdAuthInfo() {
        doOnCoroutine {
            showLoading()
            val result: ApiResult<RealnameFaceRecognitionResult> = NetData.User.getRealnameFaceRecognition()
            hidLoading()
            when (result) {
                is ApiResult.Success -> {
                    val faceRecognitionResult: RealnameFaceRecognitionResult = result.data
                    val faceIdAuthUrl: String? = faceRecognitionResult.urlValue
                    if (!faceIdAuthUrl.isNullOrEmpty()) {
                        mView?.toFaceIdAuth(faceIdAuthUrl)
                    }
                }
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                }
            }
        }
    }

    override fun loadTagData() {
        doOnCoroutine {
            // Cached room types are used when available; otherwise they are fetched
            val roomTypes: List<RoomTypeInfo> = RoomHelper.getRoomTypes()
            // The history ids are read once before branching, so the cached path and the network
            // path preselect from the same values.
            val createRoomHistoryTypeId = SpHelper.getCreateRoomHistoryTypeId()
            val createRoomHistoryTagId = SpHelper.getCreateRoomHistoryTagId()
            if (roomTypes.isNotEmpty()) {
                val topics: List<RoomTypeState> = RoomTypeWithTagStateCreator.createTypeStates(
                    roomTypes,
                    createRoomHistoryTypeId,
                    createRoomHistoryTagId
                )
                mView?.showRoomTypes(topics)
                // A topic is suggested only when no topic history exists. On this cached path only
                // an item already marked selected triggers it, unlike the network path below,
                // which falls back to the first item.
                if (SpHelper.getCreateRoomHistoryTopic().isEmpty()) {
                    topics.firstOrNull { item: RoomTypeState -> item.isSelected }
                        ?.let { getRandomTopic(it.id) }
                }
                return@doOnCoroutine
            }
            val result: ApiResult<RoomTypesResult> = NetData.Room.getRoomTypeList()
            // Because the when blocks in this class treat ApiResult as either Success or Failure,
            // returning on Failure leaves result smart-cast to Success for the next line.
            if (result is ApiResult.Failure) {
                showToast(result.error.message ?: "")
                return@doOnCoroutine
            }
            val roomTypesResult: RoomTypesResult = result.data
            // The fetched types are cached before being shown, so the next call takes the cached
            // branch above and skips the network.
            RoomHelper.setRoomTypes(roomTypesResult.roomTypesValue)
            val typeStates: List<RoomTypeState> = RoomTypeWithTagStateCreator.createTypeStates(
                roomTypesResult.roomTypesValue,
                createRoomHistoryTypeId,
                createRoomHistoryTagId
            )
            // If no type state is marked selected, the first one is used for the topic suggestion,
            // but only while no topic history is saved.
            mView?.showRoomTypes(typeStates)
            (typeStates.firstOrNull { item -> item.isSelected } ?: typeStates.firstOrNull())
                ?.takeIf { SpHelper.getCreateRoomHistoryTopic().isEmpty() }
                ?.let { item ->
                    getRandomTopic(item.id)
                }
        }
    }

    /**
     * A topic name already available from RoomHelper is shown immediately, with no loading
     * indicator and no network call.
     */
    override fun getRandomTopic(roomTypeId: Int) {
        val topicName: String? = RoomHelper.getTopicName(roomTypeId)
        if (!topicName.isNullOrEmpty()) {
            mView?.showTopicSuggestion(topicName)
            return
        }

        doOnCoroutine {
            showLoading()
            val result: ApiResult<RoomTopicResult> = NetData.Room.getRoomTopic()
            hidLoading()
            when (result) {
                is ApiResult.Success -> {
                    val topicResult: RoomTopicResult = result.data
                    // The whole topic list is cached before any checks, so the getTopicName call
                    // below reads from the list just stored.
                    RoomHelper.setTopicList(topicResult.topicList)
                    val topics: List<String>? =
                        topicResult.topicList.firstOrNull { entity ->
                            entity.roomTypeId == roomTypeId
                        }?.topics
                    // A response with no topics for the requested type shows a retry toast instead
                    // of a suggestion.
                    if (topics.isNullOrEmpty()) {
                        showToast(getString(R.string.load_failure_retry))
                    } else if (topicResult.topicList.isEmpty()) {
                        showToast(getString(R.string.empty_view_tips3))
                    } else {
                        // The suggestion is read back through RoomHelper rather than taken from
                        // the topics list directly. A null name is shown as an empty string.
                        mView?.showTopicSuggestion(RoomHelper.getTopicName(roomTypeId) ?: "")
                    }
                }
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                }
            }
        }
    }
}
