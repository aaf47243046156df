/*
 * Opens app pages by route path, and returns page fragments, on behalf of callers that only know a
 * page's purpose. Most methods start a Navigator through buildRoute, attach extras under string
 * keys that the target page must read by the same name, and end with open, openForResult (with a
 * request code), start (with a PushAction or PopAction) or buildFragment. Web pages go through the
 * /web/common, /web/common_translate and /web/common_dialog routes, with a web_url built from
 * AppConfig values plus query text. Paths under /flutter/ skip Router and go through
 * openFlutterRoute to routerCallback, which does nothing until setRouterCallback has been called.
 * handleScheme and handleRedirect turn link strings into these routes.
 */
package app.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.AppConfig
import app.log.AppLogger
import app.log.getString
import app.util2.EncodeHelper
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.dao.local.FilterFactor
import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo
import com.solvotec.commonbase.dao.resp.CallInfo
import com.solvotec.commonbase.dao.resp.ChatCallData
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.dao.resp.ConfirmWithdrawInfoResult
import com.solvotec.commonbase.dao.resp.HistoryUrlVo
import com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo
import com.solvotec.commonbase.dao.resp.MoreSettingConfigInfo
import com.solvotec.commonbase.dao.resp.NobleUpgradePrizeData
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.SplashAdConfig
import com.solvotec.commonbase.dao.resp.VideoMomentStatementInfo
import com.solvotec.commonbase.dao.resp.WithdrawSummary
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.commonbase.entity.HobbiesInfo
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.entity.TranslateLangConfig
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.net.response.AppVersionInfo
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.HomeTabType
import com.solvotec.commonbase.type.ReportType
import com.solvotec.commonbase.utils.UserInfoManager
import navigation.Navigator
import routing.Router

/**
 * Description: 页面跳转辅助类
 */
object RouterHelper {

    /**
     * Log tag for the AppLogger calls made by getService and handleScheme.
     */
    const val TAG = "RouterHelper"

    /**
     * Shared Router object; buildRoute, getService, getServiceByPath and runTask all go through
     * it, so every route built here uses the same registry.
     */
    val router = Router

    /**
     * Request code that openEditUserAlias passes to openForResult so the caller's result handler
     * can tell that this page answered; the codes 1001 to 1007 differ from each other so that
     * handlers in one activity can tell them apart.
     */
    const val REQUEST_EDIT_ALIAS = 1001

    /**
     * Request code used by openChatMemberChoose for its result.
     */
    const val REQUEST_CHAT_MEMBER_CHOOSE = 1002

    /**
     * Request code used by openCommonChooseContact for its result.
     */
    const val REQUEST_COMMON_CHOOSE_CONTACT = 1003

    /**
     * Request code used by openHistoryAvatarPreview for its result.
     */
    const val REQUEST_HISTORY_AVATAR = 1004

    const val REQUEST_CODE_1005 = 1005

    /**
     * Request code used by openCustomFacePreviewResult for its result.
     */
    const val REQUEST_CUSTOM_FACE_PREVIEW = 1006

    /**
     * Request code used by openLoveManorTemplate for its result.
     */
    const val REQUEST_LOVE_MANOR_TEMPLATE = 1007

    /**
     * Starting point of the route chains in this object: put* calls add extras to the Navigator
     * returned here, and a final open, openForResult, start or buildFragment acts on it. Each
     * method calls this again, so extras from one call do not carry into another.
     */
    fun buildRoute(path: String): Navigator {
        return router.build(path)
    }

    @JvmField
    var routerCallback: RouteHandler? = null

    /**
     * Replaces any earlier handler; it must run before the routes sent through openFlutterRoute
     * can open a page.
     */
    fun setRouterCallback(callback: RouteHandler) {
        routerCallback = callback
    }

    /**
     * Looks up a service by its class through Router, logging every lookup and adding a warning
     * when none is found; a null result is returned to the caller as it is.
     */
    fun <T> getService(clazz: Class<T>): T? {
        AppLogger.logInfo(TAG, "getService ${clazz.simpleName}")
        val result = router.getService(clazz)
        if (result == null) {
            AppLogger.logWarn(TAG, "getService ${clazz.simpleName} == null")
        }
        return result
    }

    /**
     * 按路由路径打开，结果按 T 返回
     */
    inline fun <reified T> getServiceByPath(serviceName: String): T? {
        // Opens the path without a context and casts what it returns. Because T is reified, the
        // cast is checked: null stays null, but a non-null result of another type throws
        // ClassCastException rather than giving null.
        return router.build(serviceName).open() as T?
    }

    /**
     * 执行路由任务
     */
    fun runTask(taskName: String) {
        // Passes the task name to Router unchanged.
        router.runTask(taskName)
    }

    /**
     * 根据 scheme 打开指定界面
     * @param schemeLink
     */
    fun handleScheme(context: Context?, schemeLink: String) {
        // Only the path of the link chooses the route; scheme and host are ignored, so two links
        // with the same path open the same page. If parsing throws or the path is null, nothing
        // opens and only the error is logged.
        AppLogger.logInfo(TAG, "handleScheme $schemeLink")
        var data: Uri? = null
        // The try keeps a parse exception inside this method; on failure data stays null and the
        // let block below is skipped.
        try {
            data = Uri.parse(schemeLink)
        } catch (e: Exception) {
            AppLogger.logError(TAG, "handleScheme schemeLink $schemeLink error ${e.message}")
        }
        data?.let {
            val path = it.path
            if (path != null) {
                val navigator : Navigator = buildRoute(path)
                // 得到 query 中的所有 params
                val parameterNames = it.queryParameterNames
                // Each query name becomes an extra of the same name. For a link with path
                // /user/setting and query tab=2&tab=3, the route /user/setting gets tab set to
                // "2", because queryParameterNames lists a name once and getQueryParameter returns
                // its first value.
                for (parameterName in parameterNames) {
                    val parameterValue = it.getQueryParameter(parameterName)
                    if (parameterValue != null) {
                        navigator.putParam(parameterName, parameterValue)
                    }
                }
                // Added after the query values, so the target page can also read the whole link it
                // came from.
                navigator.putString("scheme_origin_link", schemeLink)
                navigator.open(context)
            }
        }
    }

    /**
     * Opens the preview for a result with REQUEST_CUSTOM_FACE_PREVIEW; isC2C is stored as a
     * boolean under the conv_type key, the same key and type that openMediaPreview uses.
     */
    fun openCustomFacePreviewResult(context: Context?, convId: String, messageId: String, isC2C: Boolean) {
        RouterHelper
            .buildRoute("/chat/custom_face_preview")
            .putString("conv_id", convId)
            .putString("message_id", messageId)
            .putBoolean("conv_type", isC2C)
            .openForResult(context, REQUEST_CUSTOM_FACE_PREVIEW)
    }

    /**
     * The caller picks the request code here, unlike openCustomFacePreviewResult, which uses a
     * fixed one.
     */
    fun openCustomFacePreview(activity: Activity, customFacePath: String, reqCode: Int) {
        buildRoute("/chat/custom_face_add_preview")
            .putString("select_pic_path", customFacePath)
            .openForResult(activity, reqCode)
    }

    /**
     * 跳转到更多设置界面
     */
    fun openMoreSetting(context: Context?, settingList: List<MoreSettingConfigInfo>?) {
        // A null or empty list opens nothing, so the settings page is only ever started with at
        // least one entry.
        if (settingList.isNullOrEmpty()) return
        buildRoute("/user/more_setting")
            .withBundle { putMoreSettings(settingList, it) }
            .open(context)
    }

    /**
     * The list is cast, not copied, so it must already be an ArrayList at runtime; any other List
     * type throws ClassCastException here, unlike putLanguages, which copies.
     */
    private fun putMoreSettings(settingList: List<MoreSettingConfigInfo>?, bundle: Bundle) {
        bundle.putParcelableArrayList(
            "more_setting_list",
            settingList as ArrayList<MoreSettingConfigInfo>
        )
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, and
     * FLAG_ACTIVITY_CLEAR_TOP closes any pages above an existing match page instead of stacking a
     * second one; START_MATCH defaults to false.
     */
    fun openMatch(context: Context?, startMatch : Boolean = false) {
        RouterHelper
            .buildRoute("/call/match")
            .putBoolean("START_MATCH", startMatch)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .open(context)
    }

    /**
     * 跳转到群介绍页
     * @param introduce 原来的介绍消息
     * @param isGroupNoticeRead 群公告是否已读
     * @param haveManagerPower 是否存在群管理的权限
     * @param groupId 群标识
     */
    fun openGroupIntroducePage(context: Context, introduce: String?, isGroupNoticeRead: Boolean, haveManagerPower: Boolean, groupId: String) {
        // Opens the page in its group-notice form: is_from_group_introduce is false and the
        // notice-read and manager flags plus the group id are passed along.
        buildRoute("/chat/group_introduce")
            .putString("group_introduce", introduce)
            .putBoolean("is_from_group_introduce", false)
            .putBoolean("is_group_notice_read", isGroupNoticeRead)
            .putBoolean("has_manager_power", haveManagerPower)
            .putString("group_id", groupId)
            .open(context)
    }

    /**
     * 跳转到群介绍页
     * @param context
     * @param introduce
     */
    fun openGroupIntroducePage(context: Context, introduce: String?) {
        // Opens the same page as the overload above but with is_from_group_introduce set to true
        // and only the introduce text, so no group id, read flag or manager flag is passed.
        buildRoute("/chat/group_introduce")
            .putString("group_introduce", introduce)
            .putBoolean("is_from_group_introduce", true)
            .open(context)
    }

    /**
     * 独立语言翻译设置
     *
     * @param context
     */
    fun openTranslateLang(context: Context?, langId: Int) {
        // The chosen language id goes under checked_native_lang, the same key openNativeLang and
        // openInterestLang use for the native language.
        buildRoute("/user/set_translate_lang")
                .putInt("checked_native_lang", langId)
                .open(context)
    }

    /**
     * 个人空间
     *
     * @param context
     */
    fun openPersonalManor(context: Context?, identity : String? = null) {
        // A null context opens nothing; identity may be null and is still put in the map, where
        // the receiving handler sees the null.
        if (context == null) return
        openFlutterRoute(context, "/flutter/personal_manor", mapOf("identity" to identity))
    }

    /**
     * Opens AppConfig.familyMemberUrl in the plain web page with no extra query.
     */
    fun openSiteWeb(context: Context?) {
        buildRoute("/web/common")
            .putString("web_url", AppConfig.familyMemberUrl)
            .open(context)
    }

    fun openGroupWeb(context: Context?, groupId: String? = null) {
        // A null or empty groupId opens familyInfoUrl as it is; otherwise groupId is encoded with
        // EncodeHelper.encodeBase64 and appended as the groupNumber query value.
        val url = if (groupId.isNullOrEmpty()){
            AppConfig.familyInfoUrl
        } else {
            AppConfig.familyInfoUrl + "?groupNumber=" + EncodeHelper.encodeBase64(groupId)
        }
        buildRoute("/web/common")
            .putString("web_url", url)
            .open(context)
    }

    fun openGroupNumberWeb(context: Context?, id: String?) {
        // The address uses group_number, unlike groupNumber in openGroupWeb; a null or empty id
        // returns before anything opens.
        val url = AppConfig.familyHomeUrl + "?group_number=" + EncodeHelper.encodeBase64(id)
        if (id.isNullOrEmpty()) return
        buildRoute("/web/common")
            .putString("web_url", url)
            .open(context)
    }

    fun openCommonChooseContact(activity: Activity?) {
        // Result comes back with REQUEST_COMMON_CHOOSE_CONTACT; no extras are passed.
        buildRoute("/user/common_choose_contact")
            .openForResult(activity, REQUEST_COMMON_CHOOSE_CONTACT)
    }

    /**
     * 跳转到登录首页
     * @param context
     */
    fun openLoginHome(context: Context, navCallback: Callback? = null, source : String = "Undfined") {
        // Started through start with a PushAction wrapping navCallback rather than open, so the
        // callback, which may be null, goes with the navigation; source defaults to the string
        // shown when the caller gives none.
        buildRoute("/login/login_home")
                .putString("source", source)
                .start(context,
                        PushAction(navCallback)
                )
    }

    /**
     * Builds the chat fragment without opening it; the caller must attach the result itself and
     * handle a null return. sendGift defaults to false and userSourceData may be null.
     */
    fun openChatContainer(convInfo: OpenConvInfo, source: String, useScenes: Int, sendGift: Boolean = false, userSourceData: String?) : Fragment? {
        return buildRoute("/chat/chat_container")
                .putParcelable("open_conv_info", convInfo)
                .putString("source", source)
                .putInt("chat_container_user_scenes", useScenes)
                .putBoolean("show_conv_gift_dialog", sendGift)
                .putString("user_source_data" , userSourceData)
                .buildFragment()
    }

    /**
     * Same pattern as openChatContainer for the family route, with only the conversation and
     * source passed.
     */
    fun openFamilyChatContainer(convInfo: OpenConvInfo, source: String) : Fragment? {
        return buildRoute("/chat/family_chat_container")
                .putParcelable("open_conv_info", convInfo)
                .putString("source", source)
                .buildFragment()
    }

    fun openUpdateUserLang(context: Context?, skilledLanguage: List<LanguageInfo>?, learnLanguage: List<LanguageInfo>?) {
        // The two language lists are written into the bundle by putLanguages, which also covers
        // null lists.
        buildRoute("/user/update_user_lang")
                .withBundle { putLanguages(skilledLanguage, learnLanguage, it) }
                .open(context)
    }

    private fun putLanguages(skilledLanguage: List<LanguageInfo>?, learnLanguage: List<LanguageInfo>?, bundle: Bundle) {
        // A list that is already an ArrayList is passed as it is; any other list is copied into a
        // new ArrayList, and null becomes an empty one, so both keys are always written.
        bundle.putParcelableArrayList("native_languages", skilledLanguage as? ArrayList<LanguageInfo> ?: ArrayList(skilledLanguage.orEmpty()))
        bundle.putParcelableArrayList("interest_languages", learnLanguage as? ArrayList<LanguageInfo> ?: ArrayList(learnLanguage.orEmpty()))
    }

    /**
     * 打开搜索界面
     *
     * @param context
     */
    fun openMatchSearch(context: Context?) {
        buildRoute("/match/search").open(context)
    }

    /**
     * 打开社区会话界面
     * @param groupId 群唯一标识
     * @param groupName 标题
     * @param source 来自哪里
     */
    fun openCommunityChat(context: Context?, groupId: String?, groupName : String, source: String?, initTab: Int = 2) {
        // A null or empty group id opens nothing; an empty groupName is replaced by groupId as the
        // title, and the start tab defaults to 2.
        if (groupId.isNullOrEmpty()) return
        buildRoute("/chat/family_chat")
                .putParcelable("open_conv_info", OpenConvInfo(groupId, ConvType.Community, groupName.ifEmpty { groupId }))
                .putString("source", source)
                .putInt("family_chat_init_tab", initTab)
                .open(context)
    }

    /**
     * 打开群组会话界面
     * @param context 上下文
     * @param groupId 群组ID
     * @param groupName 会话标题
     * @param source 来源
     */
    fun openGroupChat(context: Context?, groupId: String?, groupName: String, source: String?) {
        // Same checks as openCommunityChat but with ConvType.Group on the /chat/chat route and no
        // start tab.
        if (groupId.isNullOrEmpty()) return
        buildRoute("/chat/chat")
            .putParcelable("open_conv_info", OpenConvInfo(groupId, ConvType.Group, groupName.ifEmpty { groupId }))
            .putString("source", source)
            .open(context)
    }

    /**
     * 跳转到直播间消息列表
     * @param roomId 房间标识
     */
    fun openRoomConvList(context: Context?, roomId: String?, hostPower: Boolean) {
        // roomId is passed even when null; hostPower goes under have_room_invite_power, the key
        // openRoomChat and openGreetList also use.
        buildRoute("/room/conv_list")
                .putString("room_id", roomId)
                .putBoolean("have_room_invite_power", hostPower)
                .open(context)
    }

    /**
     * 跳转聊群切换界面
     */
    fun openChooseGroup(context: Context?) {
        buildRoute("/chat/chat_choose_group").open(context)
    }

    /**
     * 跳转到设置区号界面
     */
    fun openSetRegionCode(activity: Activity?, requestCode: Int) {
        // A null activity returns at once, so openForResult is never reached without an activity
        // here.
        if (activity == null) return
        buildRoute("/login/set_region_code")
            .openForResult(activity, requestCode)
    }

    /**
     * 跳转到输入手机号界面
     */
    fun openInputPhone(context: Context?, cancelDeleteAccountTaskId: Int? = null) {
        // A null context opens nothing, and the task id is only put when it is non-null, so the
        // page can tell a normal login from a cancel-delete-account flow.
        if (context == null) return
        val navigator = buildRoute("/login/input_phone")
        if (cancelDeleteAccountTaskId != null) {
            navigator.putInt("cancel_delete_account_task_id", cancelDeleteAccountTaskId)
        }
        navigator.open(context)
    }

    /**
     * 跳转到谷歌邮箱输入界面
     */
    fun openGoogleEmailAccount(context: Context?, cancelDeleteAccountTaskId: Int? = null) {
        // Same optional task id handling as openInputPhone, but without the null-context check.
        val navigator = buildRoute("/google/input_email_account")
        if (cancelDeleteAccountTaskId != null) {
            navigator.putInt("cancel_delete_account_task_id", cancelDeleteAccountTaskId)
        }
        navigator.open(context)
    }

    /**
     * 跳转到邮箱登录界面
     */
    fun openEmailLogin(context: Context?, email: String, cancelDeleteAccountTaskId: Int? = null) {
        // apply lets the optional task id be added in the middle of the chain; when the id is null
        // the key is simply not put.
        buildRoute("/google/login_by_email")
            .putString("email", email)
            .apply {
                if (cancelDeleteAccountTaskId != null) {
                    putInt("cancel_delete_account_task_id", cancelDeleteAccountTaskId)
                }
            }
            .open(context)
    }

    /**
     * 跳转到输入验证码界面
     * @param context
     * @param phoneNumber 电话号码
     * @param areaCode 区号
     */
    fun openLoginCode(context: Context?, phoneNumber: String, areaCode: String, cancelDeleteAccountTaskId: Int? = null) {
        // A null context returns before the navigator is built; phone number and area code are
        // always passed, the task id only when set.
        if (context == null) return
        val navigator = buildRoute("/login/code")
            .putString("phone_number", phoneNumber)
            .putString("region_code", areaCode)
        if (cancelDeleteAccountTaskId != null) {
            navigator.putInt("cancel_delete_account_task_id", cancelDeleteAccountTaskId)
        }
        navigator.open(context)
    }

    /**
     * 跳转到切换语言界面
     */
    fun openAppLanguage(context: Context?) {
        buildRoute("/user/app_lang").open(context)
    }

    /**
     * 跳转到详细语言等级选择界面
     */
    fun openLevelLang(context: Activity?, requestCode: Int) {
        // The Activity parameter is named context but must be an Activity because the page is
        // opened for a result.
        buildRoute("/lang/level").openForResult(context, requestCode)
    }

    /**
     * 跳转到语言选择界面
     */
    fun openNativeLang(activity: Activity?, requestCode: Int, nativeLang: Int, interestLang: Int) {
        // Both current selections go to the picker so it can show them as checked; the result
        // returns with the caller's request code.
        buildRoute("/lang/native")
                .putInt("checked_native_lang", nativeLang)
                .putInt("checked_interest_lang", interestLang)
                .openForResult(activity, requestCode)
    }

    /**
     * 跳转到语言过滤选择界面
     */
    fun openLangFilter(activity: Activity?, code: Int, isNativeLang: Boolean, langId: Int) {
        // Only one of the two language keys gets the id and the other is set to 0. For
        // isNativeLang false and langId 5, native_languages is 0 and interest_languages is 5.
        buildRoute("/lang/filter")
                .putBoolean("is_native_lang", isNativeLang)
                .putInt("native_languages", if (isNativeLang) langId else 0)
                .putInt("interest_languages", if (isNativeLang) 0 else langId)
                .openForResult(activity, code)
    }

    /**
     * 跳转到切换地区选择
     */
    fun openChooseRegion(activity: Activity?, requestCode: Int, checkRegionId: Int) {
        // The current region id is passed so the chooser can mark it; the choice returns with
        // requestCode.
        buildRoute("/login/login_choose_region")
                .putInt("checked_region_id", checkRegionId)
                .openForResult(activity, requestCode)
    }

    /**
     * 跳转到翻译语言选择界面
     */
    fun openLangTranslate(activity: Activity?, requestCode: Int) {
        buildRoute("/lang/translate").openForResult(activity, requestCode)
    }

    /**
     * 跳转到兴趣语言选择界面
     */
    fun openInterestLang(activity: Activity?, requestCode: Int, nativeLang: Int, interestLang: Int) {
        // Uses the same two keys as openNativeLang, only in the other put order, so both pages
        // read their selection the same way.
        buildRoute("/lang/interest")
                .putInt("checked_interest_lang", interestLang)
                .putInt("checked_native_lang", nativeLang)
                .openForResult(activity, requestCode)
    }

    /**
     * 跳转到修改兴趣语言界面
     */
    fun openModifyInterestLang(activity: Activity?, code: Int, interestLang: Int, nativeLang: Int, supportEmpty: Boolean) {
        // support_lang_empty tells the page whether it may return with no interest language
        // chosen.
        buildRoute("/lang/modify_interest")
                .putInt("checked_interest_lang", interestLang)
                .putInt("checked_native_lang", nativeLang)
                .putBoolean("support_lang_empty", supportEmpty)
                .openForResult(activity, code)
    }

    /**
     * 跳转到输入语言信息界面
     */
    fun openSubmitLanguageInfo(context: Context, loginType: Int) {
        // loginType goes under login_type, the same key openSubmitBasicInfo and openSelectHobbies
        // use.
        buildRoute("/login/submit_language_info")
                .putInt("login_type", loginType)
                .open(context)
    }

    /**
     * 跳转到输入用户信息界面
     */
    fun openSubmitBasicInfo(context: Context, loginType: Int) {
        buildRoute("/login/submit_basic_info")
                .putInt("login_type", loginType)
                .open(context)
    }

    /**
     * 跳转设置官方群群管理员权限
     */
    fun setGroupManager(context: Context?, groupId: String?) {
        // groupId is passed even when null.
        buildRoute("/chat/set_group_manager")
                .putString("group_id", groupId)
                .open(context)
    }

    /**
     * 跳转到选择用户头像
     */
    fun openUpdateAvatar(context: Context?, avatar: String?) {
        // The current avatar url goes to the page, which may be null.
        buildRoute("/user/update_avatar")
                .putString("avatar_url", avatar)
                .open(context)
    }

    /**
     * 跳转到选择用户昵称
     */
    fun openEditNickname(context: Context?, nickname: String?) {
        buildRoute("/user/edit_nickname")
                .putString("nickname", nickname)
                .open(context)
    }

    /**
     * 跳转到绑定手机号
     */
    fun openBindPhone(context: Context?, reqCode: Int? = null, changePhoneToken: String? = null) {
        // openForResult is used only when a request code is given and the context is an Activity;
        // in any other case, including a request code with a non-activity context, the page opens
        // without a result.
        if (reqCode != null && context is Activity) {
            buildRoute("/user/bind_phone")
                .putString("bind_phone_token", changePhoneToken)
                .openForResult(context, reqCode)
        }
        else {
            buildRoute("/user/bind_phone")
                .putString("bind_phone_token", changePhoneToken)
                .open(context)
        }
    }

    /**
     * 跳转到验证绑定的手机号
     */
    fun openVerifyBindPhone(activity: Activity, phoneNumber: String, regionCode: String, changeBindToken: String? = null, reqCode: Int) {
        // Always opened for a result with the caller's code; changeBindToken may be null and goes
        // under the same bind_phone_token key as openBindPhone.
        buildRoute("/user/verify_bind_phone_code")
                .putString("phone_number", phoneNumber)
                .putString("region_code", regionCode)
                .putString("bind_phone_token", changeBindToken)
                .openForResult(activity, reqCode)
    }

    /**
     * 跳转到验证手机号
     */
    fun openVerifyPhone(activity: Activity) {
        buildRoute("/user/verify_phone").open(activity)
    }

    /**
     * 用户礼物墙详情
     */
    fun openPrinoLiaDetail(context: Context?, userId: String) {
        // A null context opens nothing.
        if (context == null) return
        buildRoute("/user/gift_wall_detail_activity")
            .putString("user_id", userId)
            .open(context)
    }

    /**
     * 打开礼物收藏
     */
    fun openGiftCollection(context: Context?, userId: String?, giftId: Int? = null, showGiftRank: Boolean = false) {
        if (userId.isNullOrEmpty()) return
        // With a null giftId only user_id is sent and showGiftRank is dropped; with a giftId all
        // three values are sent. A null or empty userId opens nothing.
        openFlutterRoute(context, "/flutter/gift_collection", if (giftId != null) mapOf(
            "user_id" to userId,
            "gift_id" to giftId,
            "show_gift_rank" to showGiftRank
        ) else mapOf("user_id" to userId))
    }

    fun openGiftCollectionRank(context: Context?, userId: String) {
        // Passed through openFlutterRoute, so nothing opens while routerCallback is null.
        openFlutterRoute(context, "/flutter/gift_collection_rank_v2", mapOf("user_id" to userId))
    }

    /**
     * 礼物墙礼物详情
     */
    fun openPrinoLiaGiftDetail(context: Context?, userId: String, giftId: Int) {
        // The user id goes under identity, not user_id as in openPrinoLiaDetail.
        buildRoute("/user/homepage_gift_wall_gift_detail")
            .putString("identity", userId)
            .putInt("gift_id", giftId)
            .open(context)
    }

    /**
     * 跳转到关注列表页面
     * @param context 来源
     * @param identity 用户 ID
     * @param gender 性别
     * @param num 关注数
     */
    fun openFollow(context: Context?, identity : String, gender : Int, num : Int) {
        // The follow count, gender and user id are passed as given, with no null checks.
        buildRoute("/user/follow")
            .putInt("following_num", num)
            .putInt("gender", gender)
            .putString("identity", identity)
            .open(context)
    }

    /**
     * 跳转到粉丝列表页面
     * @param context 来源
     * @param targetUserInfo 目标用户信息
     */
    fun openFansList(context: Context?, targetUserInfo: UserInfo?) {
        // A null user opens nothing; otherwise the fan count, gender and identity are read from
        // the UserInfo.
        if (targetUserInfo == null) return
        buildRoute("/user/fans")
            .putInt("follower_num", targetUserInfo.fans)
            .putInt("gender", targetUserInfo.gender)
            .putString("identity", targetUserInfo.identity)
            .open(context)
    }


    /**
     * 跳转到粉丝列表页面
     * @param context 来源
     * @param identity 用户 ID
     * @param gender 性别
     * @param num 粉丝数
     */
    fun openFansListByGender(context: Context?, identity : String, gender : Int, num : Int = -1) {
        // Same route and keys as openFansList; num defaults to -1 when the caller has no count.
        buildRoute("/user/fans")
            .putInt("follower_num", num)
            .putInt("gender", gender)
            .putString("identity", identity)
            .open(context)
    }

    /**
     * 跳转到访客列表页面
     * @param context 来源
     */
    fun openVisitorList(context: Context?) {
        buildRoute("/user/visitor_list")
            .open(context)
    }

    /**
     * 跳转到选择用户座右铭
     */
    fun openUpdateIntroduce(context: Context?, introduce: String?) {
        // A null introduce is passed as an empty string, so the page always receives a string.
        buildRoute("/user/update_introduce")
                .putString("user_introduce", introduce ?: "")
                .open(context)
    }

    /**
     * 选择兴趣爱好方式跳转
     */
    fun openSelectHobbies(context: Context, loginType: Int) {
        // Hobby selection during login, keyed by login_type like the other login steps.
        buildRoute("/login/select_hobbies")
                .putInt("login_type", loginType)
                .open(context)
    }

    /**
     * 跳转到修改兴趣爱好方式跳转
     */
    fun openUpdateHobbies(context: Context?, hobbies: ArrayList<HobbiesInfo>?) {
        buildRoute("/user/update_hobbies")
                .withBundle {
                    // The hobby list goes into the bundle through putHobbies, which replaces null
                    // with an empty list.
                    putHobbies(hobbies, it)
                }.open(context)
    }

    private fun putHobbies(hobbies: ArrayList<HobbiesInfo>?, bundle: Bundle) {
        // The list itself is put, with null turned into an empty ArrayList so the key is always
        // present.
        bundle.putParcelableArrayList("hobbies", hobbies ?: ArrayList())
    }

    /**
     * 跳转到旅游地方编辑
     */
    fun openTouristPlace(context: Context?, travelPlace: ArrayList<CountryInfo>?) {
        buildRoute("/user/tourist_place")
                .withBundle {
                    // Same pattern as openUpdateHobbies for the travel places.
                    putTouristPlaces(travelPlace, it)
                }.open(context)
    }

    private fun putTouristPlaces(travelPlace: ArrayList<CountryInfo>?, bundle: Bundle) {
        // Null becomes an empty ArrayList, so the page always finds the tourist_place key.
        bundle.putParcelableArrayList("tourist_place", travelPlace ?: ArrayList())
    }

    /**
     * 跳转到设置页面
     */
    fun openSetting(context: Context?, showLogout: Boolean = false) {
        // showLogout defaults to false and goes under setting_show_logout.
        buildRoute("/user/setting").putBoolean("setting_show_logout", showLogout).open(context)
    }

    /**
     * 跳转到推送设置页面
     */
    fun openNotifications(context: Context?) {
        buildRoute("/user/notification").open(context)
    }

    /**
     * 跳转到深色模式页面
     */
    fun openDarkMode(context: Context) {
        buildRoute("/user/dark_model").open(context)
    }

    /**
     * 跳转到关于我页面
     */
    fun openAbout(context: Context?) {
        buildRoute("/user/about").open(context)
    }

    /**
     * 跳转到青少年模式页面
     */
    fun openTeenMode(context: Context?, stayAtTeenMOde: Boolean = false) {
        // stay_at_teen_mode defaults to false.
        buildRoute("/user/teen_mode").putBoolean("stay_at_teen_mode", stayAtTeenMOde).open(context)
    }

    /**
     * 跳转到注销账号页面
     */
    fun openDeleteAccount(context: Context?) {
        buildRoute("/user/delete_account").open(context)
    }

    /**
     * 跳转到注销原因页面
     */
    fun openDeleteAccountReason(context: Context?) {
        buildRoute("/user/delete_account_reason").open(context)
    }

    /**
     * 跳转到上传日志页面
     * @param context
     */
    fun openUploadLog(context: Context?) {
        buildRoute("/user/upload_log").open(context)
    }

    /**
     * 跳转到绑定支付宝页面
     */
    fun openBindAlipay(context: Context?, alipayAccount: String?) {
        // The current account may be null when none is bound yet.
        buildRoute("/wallet/bind_alipay_account")
                .putString("account", alipayAccount)
                .open(context)
    }

    /**
     * 跳转到已绑定的支付宝页面
     */
    fun openBoundAlipay(context: Context?, alipayAccount: String?, name: String, idCard: String) {
        // Account, name and id card number are passed to the bound-account page unchanged.
        buildRoute("/wallet/bound_alipay_account")
                .putString("account", alipayAccount)
                .putString("nickname", name)
                .putString("id_card", idCard)
                .open(context)
    }

    /**
     * 跳转到钱包页面
     *
     * @param context
     */
    fun openWalletHome(context: Context?, isYeeCoin: Boolean = true, yeeCoinChargePage: String? = null, source: String) {
        // isYeeCoin defaults to true and yeeCoinChargePage may be null; source has no default and
        // must always be given.
        buildRoute("/wallet/home")
                .putBoolean("is_yee_coin", isYeeCoin)
                .putString("yee_coin_charge_page", yeeCoinChargePage)
                .putString("source", source)
                .open(context)
    }

    /**
     * 充值页 Fragment
     */
    fun openYeeCoinChargeFragment(fromWallet: Boolean, yeeCoinNum: Int = 0, source: String? = null, webChargeId: String? = null): Fragment? {
        // The route depends on isGoogle(): the /google/ charge route when it is true, otherwise
        // the /pay/ one; both receive the same extras.
        return buildRoute(
            if (isGoogle()) "/google/yee_coin_charge_v2"
            else "/pay/yee_coin_charge"
        )
            .putInt("yee_coin", yeeCoinNum)
            .apply {
                // source and webChargeId are only put when non-null, so the page sees them as
                // absent rather than null.
                if (source != null) putString("source", source)
                if (webChargeId != null) putString("web_charge_id", webChargeId)
            }
            .putBoolean("is_from_wallet", fromWallet)
            .buildFragment()
    }

    /**
     * 跳转到充值页
     * @param context
     */
    fun openYeeCoinCharge(context: Context?, source: String = "0") {
        // A null context opens nothing; source defaults to "0".
        if (context == null) return
        buildRoute("/wallet/yee_coin_charge")
            .putString("source" , source)
            .open(context)
    }

    /**
     * 跳转到提现记录
     * @param context
     */
    fun openWithdrawRecord(context: Context?) {
        buildRoute("/wallet/withdraw_record").open(context)
    }

    /**
     * 跳转到提现
     * @param context
     */
    fun openWithdraw(context: Context?) {
        buildRoute("/wallet/withdraw").open(context)
    }

    /**
     * 跳转到优惠礼包页
     * @param context
     */
    fun openDiscountPackage(context: Context?, requestCode: Int? = null) {
        if (context == null) return
        // With a request code the page is opened for a result, otherwise as a plain page; a null
        // context returns first.
        val navigator = buildRoute("/wallet/discount_package")
        if (requestCode != null) {
            navigator.openForResult(context, requestCode)
        } else {
            navigator.open(context)
        }
    }

    /**
     * 优惠礼包充值页 Fragment
     */
    fun openDiscountPackageCharge() : Fragment? {
        // Route chosen by isGoogle() as in openYeeCoinChargeFragment; no extras are passed.
        return buildRoute(
            if (isGoogle()) "/google/discount_package_charge_v2"
            else "/pay/discount_package_charge"
        )
            .buildFragment()
    }

    /**
     * 房间内优惠礼包充值页
     */
    fun openRoomDiscountPackageCharge(activity: Activity?, reqCode: Int) {
        // Opened for a result with the caller's request code.
        buildRoute("/room/discount_package_charge").openForResult(activity, reqCode)
    }

    /**
     * 跳转到会员购买
     *
     * @param context
     * @param source
     */
    fun openBuyVip(context: Context?, source: String , uniqueCode: String? = null) {
        // A null context opens nothing; uniqueCode may be null.
        if (context == null) return
        buildRoute("/user/buy_vip")
                .putString("source" , source)
                .putString("vip_privilege_unique_id" , uniqueCode)
                .open(context)
    }

    /**
     * 跳转到会员权益说明
     *
     * @param source 页面来源
     */
    fun openVipAuthorityInfo(source: String, uniqueCode: String? = null): Fragment? {
        // Builds the fragment only; the caller attaches it and must handle a null return.
        return buildRoute("/user/vip_authority_info")
            .putString("source", source)
            .putString("vip_privilege_unique_id", uniqueCode)
            .buildFragment()
    }

    /**
     * 会员充值页 Fragment
     */
    fun openVipCharge(source: String, vipFromPage: Int, webChargeId: String?, uniqueCode: String? = null) : Fragment?{
        // Route chosen by isGoogle(); unlike openYeeCoinChargeFragment, webChargeId and uniqueCode
        // are put even when null.
        return buildRoute(if (isGoogle()) "/google/vip_charge_v2" else "/pay/vip")
            .putString("web_charge_id", webChargeId)
            .putInt("vip_from_page" , vipFromPage)
            .putString("vip_privilege_unique_id" , uniqueCode)
            .putString("source" , source)
            .buildFragment()
    }

    /**
     * 主页会员页
     */
    fun openHomepageVip(context: Context?, source: String) {
        // Only opens when the context is non-null.
        if (context != null) {
            RouterHelper.buildRoute("/user/homepage_vip")
                .putString("source", source)
                .open(context)
        }
    }

    /**
     * 跳转到反骚扰设置
     */
    fun openAntiHarass(context: Context?) {
        buildRoute("/user/anti_harass").open(context)
    }

    /**
     * 跳转到隐藏在线状态设置
     */
    fun openHideOnlineSetting(context: Context) {
        buildRoute("/user/hide_online_setting").open(context)
    }

    /**
     * 实名认证
     */
    fun openRealNameAuth(context: Context?) {
        buildRoute("/home/real_name_auth").open(context)
    }

    /**
     * 黑名单列表
     */
    fun openBlacklist(context: Context?) {
        buildRoute("/user/blacklist").open(context)
    }

    /**
     * 动态黑名单列表
     */
    fun openMomentBlacklist(context: Context?) {
        buildRoute("/user/moment_blacklist").open(context)
    }

    /**
     * 跳转到编辑个人资料界面
     */
    fun openEditProfile(context: Context?) {
        buildRoute("/user/edit_profile").open(context)
    }

    /**
     * 跳转到账户界面
     */
    fun openAccount(context: Context?) {
        buildRoute("/user/account").open(context)
    }

    /**
     * 匹配设置过虑界面
     */
    fun openMatchFilterSetting(context: Activity?, reqCode: Int, filterFactor: FilterFactor) {
        // The current filter goes as a Parcelable so the page can start from it; the result
        // returns with reqCode.
        buildRoute("/match/filter_setting")
                .putParcelable("match_filter_factor", filterFactor)
                .openForResult(context, reqCode)
    }

    /**
     * 匹配设置过虑地区界面
     */
    fun openMatchFilterRegion(activity: Activity?, code: Int, regionId: Int) {
        // Same checked_region_id key as openChooseRegion.
        buildRoute("/match/filter_region")
                .putInt("checked_region_id", regionId)
                .openForResult(activity, code)
    }

    /**
     * 跳转到修改青少年模式密码页面
     */
    fun openModifyTeenModePwd(context: Context) {
        buildRoute("/user/modify_teen_mode_pwd").open(context)
    }

    /**
     * 跳转到关闭青少年模式页面
     */
    fun openCloseTeenMode(context: Context, logoutAfterClose: Boolean = false) {
        // logoutAfterClose goes under setting_show_logout, the same key openSetting uses for its
        // showLogout flag.
        buildRoute("/user/close_teen_mode").putBoolean("setting_show_logout", logoutAfterClose).open(context)
    }

    /**
     * 跳转到忘记青少年模式密码页面
     */
    fun openForgetTeenModePwd(context: Context) {
        buildRoute("/user/forget_teen_mode_pwd").open(context)
    }

    /**
     * 跳转到设置青少年模式密码页面
     */
    fun openSetTeenModePwd(context: Context, oldPwd: String = "") {
        // The old password goes under open_teen_mode; the default empty string is passed when
        // there is none.
        buildRoute("/user/set_teen_mode_pwd")
                .putString("open_teen_mode", oldPwd).open(context)
    }

    /**
     * 会话列表 Fragment
     */
    fun openConvListFragment(roomConvList: Boolean = false): Fragment? {
        // source is "room" when roomConvList is true and "home" otherwise; the fragment is
        // returned, not opened.
        return buildRoute("/chat/conv_list_v3")
                .putString("source", if (roomConvList) "room" else "home")
                .buildFragment()
    }

    /**
     * 跳转到聊群邀请页
     */
    fun openGroupChatInvite(context: Context?, inviteId: Int?) {
        // A null invite id opens nothing.
        if (inviteId == null) return
        buildRoute("/chat/group_chat_invite")
                .putInt("group_invite_code", inviteId)
                .open(context)
    }

    /**
     * 打招呼会话列表 Fragment
     */
    fun openGreetConvList(scene: String): Fragment? {
        // Builds the fragment with the scene string; the caller attaches it.
        return buildRoute("/chat/greet_conv_list_fragment")
                .putString("scene", scene)
                .buildFragment()
    }

    /**
     * 跳转到打招呼会话列表
     */
    fun openGreetConvListPage(context: Context?) {
        buildRoute("/chat/greet_conv_list").open(context)
    }

    /**
     * 跳转到创建房间
     */
    fun openCreateRoom(context: Context?, groupId : String? = null) {
        // groupId may be null when the room is not created from a group.
        buildRoute("/room/create")
                .putString("group_id", groupId)
                .open(context)
    }

    /**
     * 房间的内核页面
     */
    fun openRoomCore(context: Context?, roomData: RoomData?, fromFloat: Boolean = false, fromCreate: Boolean = false, source: String? = null, reportInfo: RoomBehaviorReportInfo? = null) {
        // A null roomData opens nothing. FLAG_ACTIVITY_SINGLE_TOP with FLAG_ACTIVITY_CLEAR_TOP
        // makes an existing room page be reused, with pages above it closed, instead of starting a
        // second one.
        if (roomData == null) return
        buildRoute("/room/core")
            .putParcelable("room_data", roomData)
            .putBoolean("to_room_from_float", fromFloat)
            .putBoolean("from_create_room", fromCreate)
            .putString("source", source)
            .putParcelable("room_behavior_report_info", reportInfo)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .open(context)
    }

    /**
     * 直播间聊群页面
     */
    fun openRoomChat(context: Context?, roomId: String?, canInvite: Boolean, source: String, openConvInfo: OpenConvInfo, userSourceData: String?) {
        // All values are passed as given; roomId and userSourceData may be null.
        buildRoute("/room/chat")
                .putString("room_id", roomId)
                .putBoolean("have_room_invite_power", canInvite)
                .putString("source", source)
                .putParcelable("open_conv_info", openConvInfo)
                .putString("user_source_data", userSourceData)
                .open(context)
    }
    /**
     * 直播间招呼列表
     */
    fun openGreetList(context: Context?, roomId: String, canInvite: Boolean) {
        // roomId and the invite power flag are passed as given.
        buildRoute("/room/greet_List")
                .putString("room_id", roomId)
                .putBoolean("have_room_invite_power", canInvite)
                .open(context)
    }

    /**
     * 房间结束页
     */
    fun openRoomFinished(context: Context?, roomId: String, needFinish: Boolean = false) {
        // needFinish defaults to false and goes under need_finish_room.
        buildRoute("/room/finished")
                .putString("room_id", roomId)
                .putBoolean("need_finish_room", needFinish)
                .open(context)
    }

    /**
     * 跳转到首页
     */
    fun openHomeIndex(context: Context?, tabType: Int = HomeTabType.Undefined.tab, schemeLink: String? = "", navCallback: Callback? = null) {
        // Started with a PopAction wrapping navCallback, unlike openLoginHome's PushAction;
        // SINGLE_TOP with CLEAR_TOP returns to an existing home page and closes the pages above
        // it. The tab defaults to HomeTabType.Undefined.tab.
        buildRoute("/home/index")
                .putInt("home_tab", tabType)
                .putString("schema_link", schemeLink)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(context, PopAction(navCallback))
    }

    /**
     * 跳转到房间邀请页
     */
    fun openRoomInvite(context: Context?, roomInfo: RoomInfo?) {
        // A null roomInfo opens nothing; it goes under the key roomInfo.
        if (roomInfo == null) return
        buildRoute("/room/invite")
                .putParcelable("roomInfo", roomInfo)
                .open(context)
    }

    /**
     * 直播间分享界面
     */
    fun openRoomShareConv(): Fragment? {
        // Builds the share fragment only.
        return buildRoute("/chat/room_share_conv").buildFragment()
    }

    /**
     * 跳转到编辑用户备注
     * @param activity
     * @param userId 用户 ID
     * @param alias 备注
     * @param isFollowed 是否关注
     */
    fun openEditUserAlias(activity: Activity, userId: String, alias: String?, isFollowed: Boolean, nickname: String) {
        // A null alias is passed as an empty string; the result returns with REQUEST_EDIT_ALIAS.
        buildRoute("/user/edit_user_alias")
                .putString("identity", userId)
                .putString("alias", alias ?: "")
                .putBoolean("is_follow", isFollowed)
                .putString("nickname", nickname)
                .openForResult(activity, REQUEST_EDIT_ALIAS)
    }

    /**
     * 跳转到聊群成员选择界面
     */
    fun openGroupMemberChoose(context: Context, groupId: String? = null) {
        // Opens the member chooser without a result, unlike openChatMemberChoose, which uses the
        // same route.
        buildRoute("/chat/chat_member_choose")
                .putString("group_id", groupId)
                .open(context)
    }
    /**
     * 跳转到聊群成员选择界面
     */
    fun openChatMemberChoose(context: Activity?, groupId: String? = null, isBindGroup: Boolean = false) {
        // Same route as openGroupMemberChoose, but opened for a result with
        // REQUEST_CHAT_MEMBER_CHOOSE and with is_from_bind_group defaulting to false.
        buildRoute("/chat/chat_member_choose").putString("group_id", groupId)
                .putBoolean("is_from_bind_group", isBindGroup)
                .openForResult(context, REQUEST_CHAT_MEMBER_CHOOSE)
    }

    /**
     * 跳转到家族引导页面
     */
    fun openFamilyGuide(context: Context?){
        buildRoute("/chat/family_guide").open(context)
    }

    /**
     * 跳转到关系详情页面
     * @param userRelationId 关系唯一标识
     * @param targetUserId 对方的用户id
     */
    fun openRelationDetail(context: Context?, userRelationId: Int? = null, targetUserId : String?){
        // A relation id of null or -1 is sent as an empty string, any other value as its text; for
        // 42 the page gets "42".
        buildRoute("/relation/detail")
            .putString("user_relation_id", if (userRelationId != null && userRelationId != -1) userRelationId.toString() else "")
            .putString("identity", targetUserId)
            .open(context)
    }

    /**
     * 跳转到邀请关系页面
     */
    fun openInvite(context: Context?){
        buildRoute("/relation/invite")
            .open(context)
    }

    /**
     * 跳转到 webview
     * @param id 哪个 webview
     */
    fun openIdWeb(context: Context?, id: Int?) {
        // Appends the id as the id query value to closeValueTasksUrl; a null id returns without
        // opening.
        val url = AppConfig.closeValueTasksUrl + "?id=${id}"
        if (id == null) return
        openWebPage(context, url)
    }

    fun openFamilyWebFragment(url: String, leftCorner: Int = 0, rightCorner: Int = 0) : Fragment? {
        // Both corner values default to 0; the fragment is returned for the caller to attach.
        return buildRoute("/web/common_family_fragment")
            .putString("web_url", url)
            .putInt("family_web_left_corner", leftCorner)
            .putInt("family_web_right_corner", rightCorner)
            .buildFragment()
    }

    /**
     * 按路由路径构建 Fragment
     */
    fun getFragment(name: String): Fragment? {
        // Builds whatever fragment the path names; null comes back when buildFragment returns
        // null.
        return buildRoute(name).buildFragment()
    }

    fun openMomentNotice(context: Context?) {
        buildRoute("/moment/notice")
            .open(context)
    }

    fun openFloatWindow(context: Context?) {
        buildRoute("/user/float_window")
            .open(context)
    }

    /**
     * User test 入口
     */
    fun openUserTest(context: Context?) {
        buildRoute("/user/test")
            .open(context)
    }

    /**
     * 跳转到更新用户的生活站点界面
     */
    fun openUpdateSite(context: Context) {
        buildRoute("/user/update_site").open(context)
    }

    /**
     * 跳转到更新用户的生活站点界面，返回结果
     */
    fun openUpdateSiteForResult(context: Context?, reqCode : Int) {
        if (context == null) return
        // Same route as openUpdateSite, but update_site_return_result is true and it opens for a
        // result; a null context opens nothing.
        buildRoute("/user/update_site")
            .putBoolean("update_site_return_result", true)
            .openForResult(context, reqCode)
    }

    /**
     * 实名认证页面
     */
    fun openAuthenticateName(context: Context?, isCertified: Boolean) {
        // isCertified is passed so the page knows the current state.
        buildRoute("/user/authenticate_name")
                .putBoolean("is_certified", isCertified)
                .open(context)
    }

    /**
     * 网页 Fragment
     */
    fun openWebFragment(url: String, isDark : Boolean = false, isTransparent: Boolean = false): Fragment? {
        // Both flags default to false; the fragment is returned, not opened.
        return buildRoute("/web/common_fragment")
                .putString("web_url", url)
                .putBoolean("is_web_dark", isDark)
                .putBoolean("is_web_transparent", isTransparent)
            .buildFragment()
    }

    /**
     * 跳转到 h5 界面
     */
    fun openWebPage(context: Context?, url: String) {
        // Uses the /web/common_translate route, unlike openWebUrl, and opens any url given,
        // including an empty one.
        buildRoute("/web/common_translate")
            .putString("web_url", url)
            .open(context)
    }

    /**
     * 跳转到 h5 界面
     */
    fun openWebUrl(context: Context?, url: String?, isTransparent: Boolean = false) {
        // A null or empty url opens nothing; otherwise it opens in the /web/common route with the
        // transparency flag.
        if (url.isNullOrEmpty()) return
        buildRoute("/web/common")
            .putString("web_url", url)
            .putBoolean("is_web_transparent", isTransparent)
            .open(context)
    }

    /**
     * 跳转到 h5 弹窗
     */
    fun openWebDialog(context: Context?, url: String, isDark : Boolean = false, reqCode: Int? = null, highWebDialog: Boolean = false) {
        // A request code makes the dialog open for a result; without one it opens as a plain page.
        // isDark and highWebDialog default to false.
        val navigator = buildRoute("/web/common_dialog")
            .putString("web_url", url)
            .putBoolean("is_web_dark", isDark)
            .putBoolean("high_web_dialog", highWebDialog)
        if (reqCode != null) {
            navigator.openForResult(context, reqCode)
        } else {
            navigator.open(context)
        }
    }

    /**
     * 打开 h5 界面，有请求码时返回结果
     *
     * @context
     * @reqCode
     */
    fun openTranslateWeb(context: Context?, reqCode: Int? = null, showConfirmBtn: Boolean) {
        if (context == null) return
        // The text of showConfirmBtn, "true" or "false", is appended directly to
        // alipayRechargeUrl; a null context opens nothing.
        val url = AppConfig.alipayRechargeUrl + "${showConfirmBtn}"
        val navigator = buildRoute("/web/common_translate")
            .putString("web_url", url)
        if (reqCode != null) {
            navigator.openForResult(context, reqCode)
        } else {
            navigator.open(context)
        }
    }

    fun openTranslateInviteWeb(context: Context?, id: String?, isChange: Boolean = false) {
        // isChange selects changeUserId or inviteUserId as the query name; the url is built first
        // and a null id then returns without opening.
        val url = if (isChange) {
            AppConfig.relationInvitationUrl + "?changeUserId=${id}"
        } else {
            AppConfig.relationInvitationUrl + "?inviteUserId=${id}"
        }
        if (id == null) return
        buildRoute("/web/common_translate")
                .putString("web_url", url)
                .open(context)
    }

    fun openInviteWeb(context: Context?, id: Int, userId: String, isChange: Boolean = false) {
        // For id 5 and userId u1, the query is ?inviteId=5&userId=u1, or ?changeId=5&userId=u1
        // when isChange is true.
        val url = if (isChange) {
            AppConfig.relationBuildPopUrl + "?changeId=${id}&userId=${userId}"
        } else {
            AppConfig.relationBuildPopUrl + "?inviteId=${id}&userId=${userId}"
        }
        buildRoute("/web/common_translate")
            .putString("web_url", url)
            .open(context)
    }

    fun openTermsWeb(context: Context?){
        // Opens AppConfig.familyNameEditUrl in the plain web page.
        buildRoute("/web/common")
            .putString("web_url", AppConfig.familyNameEditUrl)
            .open(context)
    }

    fun openPrivacy(context: Context?){
        // The fixed addresses here and in the next three methods go through openWebUrl, so they
        // open in the /web/common route.
        openWebUrl(context, "https://h5.app.example/privacy")
    }

    fun openExternalCollectDataDesc(context: Context?){
        openWebUrl(context, "https://h5.app.example/privacy?type=external_collect_data_desc")
    }

    fun openSelfCollectDataDesc(context: Context?){
        openWebUrl(context, "https://h5.app.example/privacy?type=self_collect_data_desc")
    }

    /**
     * 打开 agreement h5 界面
     */
    fun openAgreement(context: Context?) {
        openWebUrl(context, "https://h5.app.example/agreement")
    }

    fun openQuestionWeb(context: Context?){
        // Opens AppConfig.familyAvatarEditUrl in the plain web page.
        buildRoute("/web/common")
            .putString("web_url", AppConfig.familyAvatarEditUrl)
            .open(context)
    }

    fun openRuleWeb(context: Context?){
        // Opens AppConfig.ruleUrl in the plain web page.
        buildRoute("/web/common")
            .putString("web_url", AppConfig.ruleUrl)
            .open(context)
    }

    fun openPetBriefDialog(context: Context?, petId: Int, roomId: String?){
        if(context == null) return
        // A null context opens nothing; roomId may be null in the map.
        openFlutterRoute(context, "/flutter/pet_brief_dialog", mapOf("pet_id" to petId, "room_id" to roomId))
    }

    /**
     * 跳转到服务条款页面
     *
     * @param context
     */
    fun openServiceWeb(context: Context?){
        if(context == null) return
        // Opens nobleUpgradeUrl through openWebPage, so it uses the /web/common_translate route.
        openWebPage(context, AppConfig.nobleUpgradeUrl)
    }

    /**
     * 跳转到公告页面
     *
     * @param context
     */
    fun openNoticeWeb(context: Context?){
        if(context == null) return
        // Opens pkResultAwardUrl through openWebPage when the context is non-null.
        openWebPage(context, AppConfig.pkResultAwardUrl)
    }

    /**
     * 跳转到中转页面
     *
     * @param context
     * @param schemaLink
     */
    fun openSplashTransit(context: Context?, schemaLink: String){
        // An empty link opens nothing; otherwise it goes under schema_link.
        if (schemaLink.isEmpty()) return
        buildRoute("/splash/transit")
            .putString("schema_link", schemaLink)
            .open(context)
    }

    /**
     * 带推送信息跳转到中转页面
     */
    fun openSplashTransitByPush(context: Context?, pushExt: String?){
        // pushExt may be null and is passed as given under push_ext_info.
        buildRoute("/splash/transit")
            .putString("push_ext_info", pushExt)
            .open(context)
    }

    /**
     * 跳转到启动首页
     */
    fun openSplashHome(context: Context, schemeLink: String = ""){
        // The link defaults to an empty string and is passed under schema_link.
        buildRoute("/splash/home")
            .putString("schema_link", schemeLink)
            .open(context)
    }

    fun openReportWeb(context: Context?, reportType: Int, id: String?) {
        // The id is encoded with EncodeHelper.encodeBase64 before it is added as the id query
        // value, next to the report type.
        val url = AppConfig.complaintsReportUrl+"?type=${reportType}&id=${EncodeHelper.encodeBase64(id)}"
        buildRoute("/web/common")
            .putString("web_url", url)
            .open(context)

    }

    /**
     * 按类型拼接参数打开 h5 界面
     */
    fun openReportEntry(context: Context?, type: Int, roomId: String = "", userId: String = "") {
        if (context == null) return
        // Each known type picks its query; for type 3 with roomId r1 and userId u9 the page opens
        // reportEntryUrl plus ?type=room_owner&room_id=r1&identity=u9. Other types fall back to
        // type=room with both ids.
        val query = when (type) {
            1 -> "?type=room&room_id=$roomId"
            2 -> "?type=homepage&identity=$userId"
            3 -> "?type=room_owner&room_id=$roomId&identity=$userId"
            4 -> "?type=room_member&room_id=$roomId&identity=$userId"
            else -> "?type=room&room_id=$roomId&identity=$userId"
        }
        openWebPage(context, AppConfig.reportEntryUrl + query)
    }

    /**
     * 打开 h5 界面
     */
    fun openWebCategory(context: Context?, type : Int, source: Int){
        val builder = StringBuilder(AppConfig.cardPurchaseUrl)
        // Only types 0, 3 and 4 add a cat value; for type 3 and source 7 the url ends with
        // ?cat=3&source=7, while for type 1 it ends with ?&source=7.
        when (type) {
            0 -> builder.append("?cat=0")
            3 -> builder.append("?cat=3")
            4 -> builder.append("?cat=4")
        }
        if (!builder.contains("?cat")) builder.append("?") //如果没有?需要先拼接
        builder.append("&source=${source}")
        openWebPage(context, builder.toString())
    }

    /**
     * 打开 家族邀请入群 界面
     */
    fun openFamilyInviteGroup(context: Context?,groupId : String){
        // groupId goes to the invite-to-group page under group_id.
        buildRoute("/chat/family_chat_invite_group")
                .putString("group_id", groupId)
                .open(context)
    }

    /**
     * 打开 家族邀请 界面
     */
    fun openFamilyInvite(context: Context?,groupId : String){
        // Same group_id key on the family invite route.
        buildRoute("/chat/family_chat_invite")
                .putString("group_id", groupId)
                .open(context)
    }

    /**
     * 跳转到家族活跃记录界面
     *
     * @param context
     * @param userId
     */
    fun openIdentityWeb(context: Context?, userId: String) {
        // The user id is appended as the identity query value and opened through openWebUrl.
        openWebUrl(context, AppConfig.familyActiveRecordUrl + "?identity=${userId}")
    }

    /**
     * 跳转到聊群申请页
     */
    fun openGroupApply(context: Context?, groupId: String?) {
        // A null or empty group id opens nothing.
        if (groupId.isNullOrEmpty()) return
        buildRoute("/chat/group_apply").putString("group_id", groupId).open(context)
    }


    /**
     * 打开版本强制更新
     */
    fun openForceUpdate(context: Context?, appVersionInfo: AppVersionInfo) {
        // The version info goes as a Parcelable under app_version_info.
        buildRoute("app_force_update").putParcelable("app_version_info", appVersionInfo)
                .open(context)
    }

    /**
     * 家族权益升级页
     */
    fun openFamilyBenefitUpgrade(context: Context?, rank : Int, convId : String){
        // The family rank and conversation id are passed as given.
        buildRoute("/chat/family_benefit_upgrade")
                .putInt("family_rank", rank)
                .putString("conv_id", convId)
                .open(context)
    }

    fun openConfirmWithdrawInfo(context: Context?, info: ConfirmWithdrawInfoResult?) {
        // The withdraw info may be null and is passed as given.
        buildRoute("/wallet/confirm_withdraw_info").putParcelable("CONFIRM_WITHDRAW_INFO", info)
                .open(context)
    }

    fun openConfirmWithdrawAmount(context: Context?, withdrawSummary: WithdrawSummary?) {
        // The summary may be null and is passed as given.
        buildRoute("/wallet/confirm_withdraw_amount").putParcelable("withdraw_summary", withdrawSummary)
                .open(context)
    }

    /**
     * 视频预览
     */
    fun openVideoPreview(context: Context?, path: String?, cover: String?) {
        // Both the path and the cover may be null.
        buildRoute("/media/video_preview")
                .putString("video_path", path)
                .putString("video_cover", cover)
                .open(context)
    }

    /**
     * 图片预览
     */
    fun openPicPreview(context: Context, pics: ArrayList<String>, pos: Int, origin: String, supportPicAnim : Boolean = true) {
        // The url list goes into the bundle as a string list; pos chooses the first picture shown
        // and supportPicAnim defaults to true.
        RouterHelper.buildRoute("/media/pic_preview")
                .withBundle {
                    it.putStringArrayList("pic_preview_data", pics)
                }
                .putInt("pic_preview_default_position", pos)
                .putString("origin", origin)
                .putBoolean("SUPPORT_PIC_ANIM", supportPicAnim)
                .open(context)
    }

    fun openPicPreviewSingle(context: Context, pic: String?, origin: String) {
        // A null or empty picture opens nothing; otherwise it is shown as a one-item list at
        // position 0 with the animation turned off.
        if (pic.isNullOrEmpty()) return
        openPicPreview(context, arrayListOf(pic), 0, origin, false)
    }

    /**
     * 打开历史头像预览
     */
    fun openHistoryAvatarPreview(activity: Activity?, avatarList: ArrayList<HistoryUrlVo>, position: Int) {
        // The avatars go into the bundle through putHistoryAvatars, and the result returns with
        // REQUEST_HISTORY_AVATAR.
        RouterHelper.buildRoute("/user/history_avatar_preview")
            .withBundle {
                RouterHelper.putHistoryAvatars(avatarList, it)
            }
            .putInt("history_avatar_default_position", position)
            .openForResult(activity, REQUEST_HISTORY_AVATAR)
    }

    /**
     * The list is already an ArrayList, so it is put as it is.
     */
    private fun putHistoryAvatars(avatarList: ArrayList<HistoryUrlVo>, bundle: Bundle) {
        bundle.putParcelableArrayList(
            "history_avatar_list",
            avatarList
        )
    }

    /**
     * The list is cast, not copied, so openLoveManorTemplate callers must pass an ArrayList at
     * runtime or a ClassCastException is thrown here.
     */
    private fun putLoveManorTemplates(templateList: List<LoveManorMomentTemplateInfo>, bundle: Bundle) {
        bundle.putParcelableArrayList(
            "love_manor_moment_template_data",
            templateList as ArrayList<LoveManorMomentTemplateInfo>
        )
    }

    /**
     * 跳转到添加群管理员界面
     */
    fun openAddGroupManager(context: Context?, groupId: String?) {
        // groupId may be null and is passed as given.
        buildRoute("/chat/add_group_manager").putString("group_id", groupId).open(context)
    }

    /**
     * 跳转到自定义表情管理页
     */
    fun openCustomFaceManager(activity: Activity?, reqCode: Int) {
        // Opened for a result with the caller's request code.
        RouterHelper.buildRoute("/chat/custom_face_manager").openForResult(activity, reqCode)
    }

    /**
     * 引用文本消息预览
     */
    fun openQuotedTextPreview(context: Context?, content: String, userId: String, convType: Int) {
        // The quoted text, its sender and the conversation type go to the preview page.
        buildRoute("/chat/quoted_text_msg_preview")
                .putString("content", content)
                .putString("user_id", userId)
                .putInt("conv_type", convType)
                .open(context)
    }

    /**
     * 跳转到单聊
     */
    fun openC2CChat(context: Context?, userId: String, userName: String, avatar: String?, flag: String?, source: String?, sendGift: Boolean = false, userSourceData: String? = null) {
        // An empty userName is replaced by userId as the title, and null avatar or flag become
        // empty strings before the OpenConvInfo is built.
        buildRoute("/chat/chat")
                .putString("source", source)
                .putParcelable("open_conv_info", OpenConvInfo(userId, ConvType.C2C, userName.ifEmpty { userId }, avatar ?: "", flag ?: ""))
                .putBoolean("show_conv_gift_dialog", sendGift)
                .putString("user_source_data", userSourceData)
                .open(context)
    }

    /**
     * 根据用户信息跳转到单聊
     */
    fun openC2CChatWithUser(context: Context?, userInfo: UserInfo?, source: String?, sendGift: Boolean = false, userSourceData: String? = null) {
        // A null user opens nothing; otherwise its identity, nickname, head url and country code
        // fill openC2CChat's arguments in that order.
        if (userInfo == null) return
        openC2CChat(context, userInfo.identity, userInfo.nickName, userInfo.headUrl, userInfo.countryCode, source, sendGift, userSourceData)
    }

    /**
     * 客服：有客服链接时打开 h5，否则打开官方账号单聊
     */
    fun openCustomerService(context: Context?, toChatForce: Boolean = false, source: String = "未定义") {
        // A non-empty stored url opens the web page and returns, unless toChatForce is true;
        // otherwise a one-to-one chat with the fixed user id below opens, titled by a string
        // resource.
        val url = SpHelper.customerServiceUrl
        if (!toChatForce && !url.isNullOrEmpty()) {
            openWebUrl(context, url)
            return
        }
        openC2CChat(context, "8888", getString(2131888398), "", "", source)
    }

    /**
     * 跳转到群设置页
     */
    fun openGroupChatSetting(context: Context, groupId: String) {
        // groupId goes under group_id.
        buildRoute("/chat/group_chat_setting")
                .putString("group_id", groupId)
                .open(context)
    }

    /**
     * 跳转到会话设置页
     */
    fun openChatSetting(context: Context, groupId: String) {
        // The id parameter is named groupId but is passed under the user_id key.
        buildRoute("/chat/chat_setting")
                .putString("user_id", groupId)
                .open(context)
    }

    /**
     * 跳转到家族会话设置页
     */
    fun openFamilyChatSetting(context: Context?, id: String?) {
        // A null or empty id opens nothing.
        if (id.isNullOrEmpty()) return
        buildRoute("/chat/family_chat_setting")
                .putString("id", id)
                .open(context)
    }

    /**
     * 名人身份卡页面
     */
    fun openCelebrityIdentityCard(context: Context?, identity : String? = null, medalType : String? = null) {
        // A null context or a null medal type opens nothing; identity may still be null.
        if (context == null || medalType == null) return
        buildRoute("/user/celebrity_identity_card")
                .putString("identity", identity)
                .putString("famous_medal_type", medalType)
                .open(context)
    }

    /**
     * 有用币info页面
     */
    fun openYeeCoinInfoWithContext(context: Context?) {
        // Opens AppConfig.yeeCoinInfoUrl in the plain web page.
        buildRoute("/web/common")
            .putString("web_url", AppConfig.yeeCoinInfoUrl)
            .open(context)
    }

    /**
     * 跳转到我的贵族详情
     * @param type 从哪个页面进入的我的贵族
     */
    fun openMyNoble(context: Context?, type: Int = -1) {
        // type defaults to -1 when the caller gives no origin.
        buildRoute("/user/my_noble")
                .putInt("noble_info_origin", type)
                .open(context)
    }

    /**
     * 贵族身份页面
     * @param identity 点击跳转的身份
     */
    fun openNobleIdentity(context: Context?, identity: String) {
        // A null context or an empty identity opens nothing.
        if (context == null || identity.isEmpty()) return
        buildRoute("/user/noble_identity")
                .putString("identity", identity)
                .open(context)
    }

    /**
     * 贵族升级弹窗
     */
    fun openNobleUpgradeDialog(context: Context?, nobleResPath : String, nobleUpgradePrizeData : NobleUpgradePrizeData) {
        // A null context opens nothing; the animation path and prize data are passed as given.
        if (context == null) return
        buildRoute("/user/noble_upgrade_dialog")
                .putString("noble_animation_path", nobleResPath)
                .putParcelable("noble_upgrade_state", nobleUpgradePrizeData)
                .open(context)
    }

    /**
     * 翻译工具页
     */
    fun openTranslateTool(activity: Activity?, reqCode: Int, config: TranslateLangConfig, content : String = "", source :Int) {
        // content defaults to empty; the result returns with reqCode.
        buildRoute("/translate/tool")
                .putParcelable("translate_lang_config", config)
                .putString("translate_content", content)
                .putInt("source", source)
                .openForResult(activity, reqCode)
    }

    /**
     * 充值卡页面
     */
    fun openWebWithSource(context: Context?, source : Int) {
        // An empty stored url opens nothing; the source is appended with &, so the stored url is
        // expected to carry a query already.
        val url = SpHelper.getChatCallPageBuyVideoCardUrl()
        if (url.isEmpty()) return
        val tempUrl = url + "&source=$source"
        openWebPage(context,tempUrl)
    }

    /**
     * 通话记录页面
     */
    fun openCallRecord(context: Context?, callId: Int?) {
        // Opens only when both the context and the call id are non-null.
        if (context == null || callId == null) return
        buildRoute("/chat/call_record")
                .putInt("call_record_page_call_id", callId)
                .open(context)
    }

    /**
     * 通话页面
     */
    fun openCallCore(context: Context?, info: CallInfo) {
        // SINGLE_TOP with CLEAR_TOP brings back an existing call page and closes the pages above
        // it instead of starting another.
        buildRoute("/call/core")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .open(context)
    }

    /**
     * 通话举报页面
     */
    fun openCallReport(context: Context?, callId: String) {
        // Builds the complaint url like openReportWeb, with ReportType.Call.type as the type and
        // the encoded call id, and opens it through openWebUrl.
        val url = AppConfig.complaintsReportUrl + "?type=${ReportType.Call.type}&id=${EncodeHelper.encodeBase64(callId)}"
        openWebUrl(context, url)
    }

    /**
     * 通话邀请等待页
     */
    fun openInviteWaiting(context: Context?, roomId: String, targetAvatar: String, targetNickName: String) {
        // The target's avatar and nickname go under the same avatar_url and nickname keys other
        // pages here use.
        buildRoute("/call/invite_waiting")
                .putString("room_id", roomId)
                .putString("avatar_url", targetAvatar)
                .putString("nickname", targetNickName)
                .open(context)
    }

    /**
     * 通话讨论页
     */
    fun openChatCallDiscuss(context: Context?, chatCallInfo: ChatCallInfo?) {
        // Opens only when both the context and the call info are non-null.
        if (context == null || chatCallInfo == null) return
        buildRoute("/chat/chat_call_discuss")
                .putParcelable("chat_call_info", chatCallInfo)
                .open(context)
    }

    /**
     * 跳转到 chat call
     */
    fun openChatCall(context: Context?, chatCallData: ChatCallData? = null) {
        // A null context opens nothing; the call data may be null.
        if (context == null) return
        buildRoute("/chat/call")
                .putParcelable("chat_call_data", chatCallData)
                .open(context)
    }

    /**
     * 查看他人主页
     */
    fun openOtherHomepage(context: Context?, userId: String?, origin: String = "未定义", initTab : Int = -1, userSourceData: String? = null) {
        // Returns without opening for a null context, a null or empty id, or any of the five fixed
        // ids listed here.
        if (context == null || userId.isNullOrEmpty() || userId == "1000" || userId == "8888" || userId == "6666" || userId == "1001" || userId == "2000") return
        // The signed-in user's own id goes to the self homepage with the same start tab, and
        // origin and userSourceData are dropped there.
        if (userId == UserInfoManager.getIdentity()) {
            openSelfHomepage(context, initTab)
            return
        }
        buildRoute("/user/other_homepage")
                .putString("identity", userId)
                .putString("origin", origin)
                .putInt("homepage_init_tab", initTab)
                .putString("user_source_data", userSourceData)
                .open(context)
    }

    /**
     * 查看自己主页
     */
    fun openSelfHomepage(context: Context?, initTab : Int = -1) {
        // initTab defaults to -1 when the caller has no tab to open.
        buildRoute("/user/self_homepage")
                .putInt("homepage_init_tab", initTab)
                .open(context)
    }

    /**
     * 查看 tab主页
     */
    fun openHomepage(initTab : Int = -1, fromHomepageActivity : Boolean = false): Fragment? {
        // Builds the homepage fragment with the start tab and origin flag; the caller attaches it.
        return buildRoute("/user/homepage")
            .putInt("homepage_init_tab", initTab)
            .putBoolean("from_homepage_activity", fromHomepageActivity)
            .buildFragment()
    }

    /**
     * 绑定更多登录方式弹窗
     */
    fun openBindMoreLoginDialog(context: Context?, requestCode: Int? = null, fromHomepage: Boolean) {
        // A null context opens nothing; with a request code the dialog opens for a result.
        if (context == null) return
        val navigator = buildRoute("/user/bind_more_login_methods_dialog")
            .putBoolean("from_homepage", fromHomepage)
        if (requestCode != null) {
            navigator.openForResult(context, requestCode)
        } else {
            navigator.open(context)
        }
    }

    /**
     * 房间游戏邀请关注者 Fragment
     */
    fun openCaldeRiaInviteFollower(): Fragment? {
        // Builds the fragment only; no extras.
        return buildRoute("/chat/room_self_game_invite_follower").buildFragment()
    }

    /**
     * 房间游戏邀请会话 Fragment
     */
    fun openCaldeRiaInviteConv(): Fragment? {
        // Builds the fragment only; no extras.
        return buildRoute("/chat/room_self_game_invite_conv").buildFragment()
    }

    /**
     * 跳转到设备已注册账号弹窗
     */
    fun openDeviceRegisteredDialog(context: Context?) {
        // A null context opens nothing.
        if (context == null) return
        buildRoute("/login/device_registered_account_dialog").open(context)
    }

    /**
     * 跳转到群成员页面
     */
    fun openGroupMember(context: Context?, groupId: String?, role: Int) {
        // The role goes under group_role; groupId may be null.
        buildRoute("/chat/group_member")
                .putString("group_id", groupId)
                .putInt("group_role", role)
                .open(context)
    }

    /**
     * 跳转到群介绍编辑页
     * @param groupId 群标识
     * @param introduce 群介绍
     */
    fun openUpdateGroupIntroduce(
            context: Context,
            groupId: String,
            introduce: String? = null,
    ) {
        // Same route as openUpdateGroupNotice; is_from_group_introduce set to true makes it the
        // introduce form.
        buildRoute("/chat/update_group_introduce")
                .putString("group_id", groupId)
                .putString("group_introduce", introduce)
                .putBoolean("is_from_group_introduce", true)
                .open(context)
    }

    /**
     * 跳转到群名编辑页
     */
    fun openUpdateGroupName(context: Context, groupId: String, groupName: String? = null) {
        // groupName may be null.
        buildRoute("/chat/update_group_name")
                .putString("group_id", groupId)
                .putString("group_name", groupName)
                .open(context)
    }

    /**
     * 跳转到群公告编辑页
     */
    fun openUpdateGroupNotice(context: Context, groupId: String, notice: String?) {
        // Reuses the introduce editing route with is_from_group_introduce false, so the notice
        // text travels under the group_introduce key.
        buildRoute("/chat/update_group_introduce")
                .putString("group_id", groupId)
                .putString("group_introduce", notice)
                .putBoolean("is_from_group_introduce", false)
                .open(context)
    }

    /**
     * 开屏广告
     *
     * @param context 上下文
     * @param schemeLink scheme参数
     * @param pushExtStr 推送信息
     * @param splashAdConfig 广告配置
     * @param splashAdScene 广告场景
     */
    fun openSplashAd(context: Context, schemeLink: String = "", pushExtStr: String = "", splashAdConfig: SplashAdConfig, splashAdScene: String) {
        // The link and push text default to empty strings; the ad config goes as a Parcelable.
        buildRoute("/ad/splash")
            .putString("schema_link", schemeLink)
            .putString("push_info_str", pushExtStr)
            .putString("splash_ad_start_scene", splashAdScene)
            .putParcelable("splash_ad_config", splashAdConfig)
            .open(context)
    }

    /**
     * 直播间红包雨详情页
     * @param redPacketRainDetail 红包雨详情
     */
    fun openRedPacketRain(context: Context?, redPacketRainDetail: RedPacketRainDetail) {
        // The rain details go as a Parcelable under red_packet_rain_detail.
        buildRoute("/room/red_packet_rain")
            .putParcelable("red_packet_rain_detail", redPacketRainDetail)
            .open(context)
    }

    fun openPublishMoment(context: Activity?, origin: String) {
        // A null activity opens nothing; the page is opened for a result with the fixed code 10100
        // rather than one of the constants above.
        if (context == null) return
        buildRoute("/moment/publish")
            .putString("origin", origin)
            .openForResult(context, 10100)
    }

    /**
     * 选择视频动态声明选项
     */
    fun openVideoMomentStatementOptions(context: Context?, reqCode: Int, selectedStateId: Int?, config: VideoMomentStatementInfo?) {
        // A null context opens nothing; a null selection is sent as -1.
        if (context == null) return
        buildRoute("/moment/publish/choose_video_moment_statement_options")
            .putParcelable("video_moment_statement_options", config)
            .putInt("selected_video_statement_options", selectedStateId ?: -1)
            .openForResult(context, reqCode)
    }

    /**
     * 跳转状态详情界面
     * @param context 上下文
     */
    fun openMomentInfo(context: Context, momentId: Int, commentId: Int? = null, isReplyComment: Boolean = false, origin: String? = null) {
        // A null comment id is sent as -1; isReplyComment defaults to false.
        buildRoute("/moment/info")
            .putInt("moment_id", momentId)
            .putInt("moment_root_comment_id", commentId ?: -1)
            .putBoolean("is_reply_moment_comment", isReplyComment)
            .putString("origin", origin)
            .open(context)
    }

    /**
     * 会话媒体预览
     */
    fun openMediaPreview(context: Context, convId: String, messageId: String, isC2C: Boolean, isSinglePreview: Boolean) {
        // isC2C is stored as a boolean under conv_type, as in openCustomFacePreviewResult.
        buildRoute("/chat/media_preview")
            .putString("conv_id", convId)
            .putString("message_id", messageId)
            .putBoolean("conv_type", isC2C)
            .putBoolean("is_single_preview", isSinglePreview)
            .open(context)
    }

    /**
     * 家族在线成员页
     * @param context 上下文
     */
    fun openFamilyOnlineMembers(context: Context?) {
        // A null context opens nothing.
        if (context == null) return
        buildRoute("/chat/family_online_member_detail")
            .open(context)
    }

    /**
     * 跳转状态详情界面
     * @param context 上下文
     */
    fun openMomentDetail(context: Context, momentInfo: MomentInfo?, origin: String, showKeyboard : Boolean = false, picPos: Int = 0) {
        // Same /moment/info route as openMomentInfo, but carries the whole moment as a Parcelable
        // instead of its id; the keyboard flag defaults to false and the picture position to 0.
        buildRoute("/moment/info")
            .putParcelable("moment_detail", momentInfo)
            .putBoolean("MOMENT_DETAIL_SHOW_KEYBOARD", showKeyboard)
            .putString("origin", origin)
            .putInt("pos", picPos)
            .open(context)
    }

    /**
     * 打开 moment 点赞列表
     */
    fun openMomentLikes(context: Context?, momentId: Int) {
        // The moment id goes under moment_id.
        buildRoute("/moment/likes").putInt("moment_id", momentId).open(context)
    }

    /**
     * 关系标识页面
     * @param relationId 关系ID
     */
    fun openRelationSymbol(context: Context?, relationId: Int? = null) {
        // Opens only when both the context and the relation id are non-null.
        if (context == null || relationId == null) return
        openFlutterRoute(context, "/flutter/relation_symbol", mapOf("relation_id" to relationId))
    }

    /**
     * 跳转到关系装扮商店界面
     */
    fun openRelationDecorateStore(context: Context?, relationType: Int, userRelationId: Int) {
        // Both ids go in the map for openFlutterRoute; nothing opens while routerCallback is null.
        openFlutterRoute(context, "/flutter/relation_decorate_store", mapOf(
            "relationship_type_id" to relationType,
            "user_relation_id" to userRelationId,
        ))
    }

    /**
     * 打开 flutter 路由
     */
    fun openFlutterRoute(context: Context?, router: String, params: Map<String, Any?>? = null) {
        // The handler is read into a local once, so the null check and the call use the same value
        // even if setRouterCallback runs meanwhile; with no handler the call does nothing.
        val callback = routerCallback
        if (callback != null) {
            // toMutableMap copies the caller's map and a null map becomes an empty one; null
            // values stay in the copy despite the cast to Map<String, Any>.
            val dataMap = params?.toMutableMap() ?: mutableMapOf()
            @Suppress("UNCHECKED_CAST")
            callback.navigate(context, router, dataMap as Map<String, Any>)
        }
    }

    /**
     * flutter.love-manor-homepage
     */
    fun openLoveManorHomepage(context: Context?, targetUid : String? = null, toShowType : Int? = null) {
        // Both values may be null and are put in the map as they are.
        openFlutterRoute(context, "/flutter/love_manor_homepage", mapOf("identity" to targetUid, "type" to toShowType))
    }

    /**
     * 恋爱庄园动态模板
     */
    fun openLoveManorTemplate(context: Activity?, relationId: Int, index: Int, templateList: List<LoveManorMomentTemplateInfo>) {
        // The templates go into the bundle through putLoveManorTemplates, and the result returns
        // with REQUEST_LOVE_MANOR_TEMPLATE.
        buildRoute("/moment/love_manor_moment_template")
            .withBundle {
                RouterHelper.putLoveManorTemplates(templateList, it)
            }
            .putInt("relation_id", relationId)
            .putInt("index", index)
            .openForResult(context, REQUEST_LOVE_MANOR_TEMPLATE)
    }

    /**
     * flutter.love-manor-invite
     */
    fun openLoveManorInvite(context: Context?, relationId : Int? = null, inviteId : Int? = null, inviteExpiredTime : Int? = null) {
        // All three values may be null and are passed in the map as they are.
        openFlutterRoute(context, "/flutter/love_manor_invite", mapOf("relation_id" to relationId, "invite_id" to inviteId, "invite_expired_time" to inviteExpiredTime))
    }

    /**
     * flutter.lottery
     */
    fun openLottery(context: Context?, luckyLotteryType: Int? = null, lotteryTypes: List<Int>, initialLotteryType: Int? = null) {
        // The list and the two optional types go to openFlutterRoute together.
        openFlutterRoute(context, "/flutter/lottery", mapOf("lottery_types" to lotteryTypes, "lucky_lottery_type" to luckyLotteryType, "initial_lottery_type" to initialLotteryType))
    }

    /**
     * flutter.decorate_store
     */
    fun openDecorateStore(context: Context?, initTab : Int = 0) {
        // initTab defaults to 0.
        openFlutterRoute(context, "/flutter/decorate_store", mapOf("initial_tab" to initTab))
    }

    /**
     * flutter.web_container
     */
    fun openFlutterWebContainer(context: Context?) {
        val url = "https://test-h5.app.example/ft/web/#/withdraw_bank_card_info"
        // A fixed address is sent under url to openFlutterRoute.
        openFlutterRoute(context, "/flutter/flutter_web_container", mapOf("url" to url))
    }

    /**
     * VPN 拦截页
     */
    fun openVpnBlock(context: Context?) {
        // A null context opens nothing.
        if (context == null) return
        buildRoute("/home/vpn_block").open(context)
    }

    // ==================== 调用方使用的名称 ====================
    // The pages above under the forms their callers use.

    /** The home page; with clearTask every other page of the task is closed first. */
    fun openMain(context: Context?, clearTask: Boolean) {
        // Without clearTask this is openHomeIndex with its defaults. With clearTask,
        // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the whole task before home
        // starts; that path uses open, so no PopAction and no schema_link are passed.
        if (!clearTask) {
            openHomeIndex(context)
            return
        }
        buildRoute("/home/index")
            .putInt("home_tab", HomeTabType.Undefined.tab)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .open(context)
    }

    /** Opens a redirect url: a web address in the web page, anything else as an in-app link. */
    fun handleRedirect(context: Context?, redirectUrl: String?) {
        if (redirectUrl.isNullOrEmpty()) return
        if (redirectUrl.startsWith("http://") || redirectUrl.startsWith("https://")) {
            openWebUrl(context, redirectUrl)
        } else {
            handleScheme(context, redirectUrl)
        }
    }

    /**
     * A null or empty id opens nothing; the empty name passed on makes openC2CChat use the user id
     * as the title, with an empty avatar and flag.
     */
    fun openUserChat(context: Context?, userId: String?, source: String?) {
        if (userId.isNullOrEmpty()) return
        openC2CChat(context, userId, "", "", "", source)
    }
}
