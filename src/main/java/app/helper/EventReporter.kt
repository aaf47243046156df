/*
 * Turns each product event into one text line and records it twice, in the in-app event log and in
 * the app log. Every named method forwards to report with its own name as the event, so the method
 * name is the logged event. Vararg methods pass on whatever they get. Methods with named
 * parameters pass all of them in a fixed order, each defaulting to null. report builds the line as
 * the bare event when there are no parameters, or as the event, a colon and the parameters joined
 * by commas.
 */
package app.helper

import app.eventlog.EventLog
import app.eventlog.ReportEvent
import app.log.LogHelper

/**
 * Product event reports. Each report goes into the in-app event log (EventLog, kept for log
 * upload) and to the app log, as the event name and its parameters.
 */
object EventReporter {

    /**
     * Every report goes to the app log under this one tag, whatever the event name.
     */
    private const val TAG = "EventReporter"

    @JvmStatic
    fun report(event: String, vararg params: Any?) {
        // With no parameters the line is the bare event name. Otherwise joinToString puts "event:"
        // in front and commas between values, writing each by its toString, so report("x", 1,
        // null, "a") gives "x:1,null,a".
        val line = if (params.isEmpty()) event else params.joinToString(",", "$event:")
        // The same line is stored in the in-app event log, wrapped as a ReportEvent, before it is
        // written to the app log.
        EventLog.addEvent(ReportEvent(line))
        LogHelper.logInfo(TAG, line)
    }

    /**
     * Like each vararg wrapper here, it spreads its arguments into report unchanged, so
     * reportAccountBindCancel() logs "reportAccountBindCancel" and reportAccountBindCancel("x")
     * logs "reportAccountBindCancel:x".
     */
    @JvmStatic
    fun reportAccountBindCancel(vararg params: Any?) = report("reportAccountBindCancel", *params)
    @JvmStatic
    fun reportAccountBindFailure(vararg params: Any?) = report("reportAccountBindFailure", *params)
    @JvmStatic
    fun reportAccountBindStart(vararg params: Any?) = report("reportAccountBindStart", *params)
    /**
     * The event name matches the method name character for character, so the start, success,
     * failure and cancel of one flow are separate lines that differ only in that name.
     */
    @JvmStatic
    fun reportAccountBindSuccess(vararg params: Any?) = report("reportAccountBindSuccess", *params)
    @JvmStatic
    fun reportAdSplashVcCreate(vararg params: Any?) = report("reportAdSplashVcCreate", *params)
    @JvmStatic
    fun reportAdSplashVcDestroy(vararg params: Any?) = report("reportAdSplashVcDestroy", *params)
    /**
     * Parameter order is kept: reportAppLangChange("en", "fr") logs "reportAppLangChange:en,fr",
     * while swapped arguments give "reportAppLangChange:fr,en".
     */
    @JvmStatic
    fun reportAppLangChange(vararg params: Any?) = report("reportAppLangChange", *params)
    @JvmStatic
    fun reportAppWarmStart(vararg params: Any?) = report("reportAppWarmStart", *params)
    /**
     * reportBannerClickId and reportBannerClickSchema differ only in their name suffix; each call
     * writes exactly one line to each of the two logs.
     */
    @JvmStatic
    fun reportBannerClickId(vararg params: Any?) = report("reportBannerClickId", *params)
    @JvmStatic
    fun reportBannerClickSchema(vararg params: Any?) = report("reportBannerClickSchema", *params)
    /**
     * One null argument still makes the array non-empty, so reportBannerIdNoop(null) logs
     * "reportBannerIdNoop:null" rather than the bare name.
     */
    @JvmStatic
    fun reportBannerIdNoop(vararg params: Any?) = report("reportBannerIdNoop", *params)
    @JvmStatic
    fun reportBindMoreLoginCancel(vararg params: Any?) = report("reportBindMoreLoginCancel", *params)
    @JvmStatic
    fun reportBindMoreLoginFailure(vararg params: Any?) = report("reportBindMoreLoginFailure", *params)
    /**
     * A call with an empty array spread in, as in reportBindMoreLoginStart(*emptyArray()), logs
     * only the bare name, the same as a call with no arguments.
     */
    @JvmStatic
    fun reportBindMoreLoginStart(vararg params: Any?) = report("reportBindMoreLoginStart", *params)
    @JvmStatic
    fun reportBindMoreLoginSuccess(vararg params: Any?) = report("reportBindMoreLoginSuccess", *params)
    /**
     * Each wrapper returns report's Unit, so these expression bodies give Java callers a void
     * static method.
     */
    @JvmStatic
    fun reportBroadcastNoticeShow(vararg params: Any?) = report("reportBroadcastNoticeShow", *params)
    @JvmStatic
    fun reportCallInviteAnswerClick(vararg params: Any?) = report("reportCallInviteAnswerClick", *params)
    @JvmStatic
    fun reportCallInviteRefuseClick(vararg params: Any?) = report("reportCallInviteRefuseClick", *params)
    @JvmStatic
    fun reportCallInviteShow(vararg params: Any?) = report("reportCallInviteShow", *params)
    /**
     * Numbers and booleans are written by toString: reportCallMatchEnd(30, true) logs
     * "reportCallMatchEnd:30,true".
     */
    @JvmStatic
    fun reportCallMatchEnd(vararg params: Any?) = report("reportCallMatchEnd", *params)
    @JvmStatic
    fun reportCallMatchEntranceClick(vararg params: Any?) = report("reportCallMatchEntranceClick", *params)
    @JvmStatic
    fun reportCallMatchEntranceExposure(vararg params: Any?) = report("reportCallMatchEntranceExposure", *params)
    /**
     * reportCallMatchNoticeAnswerClick(7) logs "reportCallMatchNoticeAnswerClick:7", as one line
     * in the event log and one info line in the app log.
     */
    @JvmStatic
    fun reportCallMatchNoticeAnswerClick(vararg params: Any?) = report("reportCallMatchNoticeAnswerClick", *params)
    @JvmStatic
    fun reportCallMatchNoticeRefuseClick(vararg params: Any?) = report("reportCallMatchNoticeRefuseClick", *params)
    @JvmStatic
    fun reportCallMatchNoticeShow(vararg params: Any?) = report("reportCallMatchNoticeShow", *params)
    @JvmStatic
    fun reportCallMatchPageShow(vararg params: Any?) = report("reportCallMatchPageShow", *params)
    @JvmStatic
    fun reportCallMatchStart(vararg params: Any?) = report("reportCallMatchStart", *params)
    /**
     * No field names go into the line, so a reader of the log has to know what each
     * comma-separated position of this event means.
     */
    @JvmStatic
    fun reportCallMatchStartClick(vararg params: Any?) = report("reportCallMatchStartClick", *params)
    @JvmStatic
    fun reportCallMatchSuccessInBackground(vararg params: Any?) = report("reportCallMatchSuccessInBackground", *params)
    /**
     * This event is distinct from reportCallInviteShow; the two lines differ only in their names.
     */
    @JvmStatic
    fun reportChatCallInviteShow(vararg params: Any?) = report("reportChatCallInviteShow", *params)
    @JvmStatic
    fun reportChatGameRoomCreateCheck(vararg params: Any?) = report("reportChatGameRoomCreateCheck", *params)
    @JvmStatic
    fun reportChatGameRoomRelationCheck(vararg params: Any?) = report("reportChatGameRoomRelationCheck", *params)
    /**
     * reportChatPageShow("c2c_42") logs "reportChatPageShow:c2c_42"; underscores and other
     * characters pass through as they are.
     */
    @JvmStatic
    fun reportChatPageShow(vararg params: Any?) = report("reportChatPageShow", *params)
    @JvmStatic
    fun reportChatRecentPostDetailShow(vararg params: Any?) = report("reportChatRecentPostDetailShow", *params)
    @JvmStatic
    fun reportChatRecentPostShow(vararg params: Any?) = report("reportChatRecentPostShow", *params)
    @JvmStatic
    fun reportClickMsgRedditBtn(vararg params: Any?) = report("reportClickMsgRedditBtn", *params)
    /**
     * Values are neither quoted nor escaped, so a single value "a,b" gives the same line as the
     * two values "a" and "b".
     */
    @JvmStatic
    fun reportClientNetDiagnosis(vararg params: Any?) = report("reportClientNetDiagnosis", *params)
    /**
     * A Long is written as its decimal digits, so 12345L appears as "12345", with no unit
     * attached.
     */
    @JvmStatic
    fun reportClientServerTimeInfo(vararg params: Any?) = report("reportClientServerTimeInfo", *params)
    /**
     * reportCommonNoticeExpose and reportCommonNoticeShow write separate names, so one notice
     * reported through both methods gives two lines.
     */
    @JvmStatic
    fun reportCommonNoticeExpose(vararg params: Any?) = report("reportCommonNoticeExpose", *params)
    @JvmStatic
    fun reportCommonNoticeShow(vararg params: Any?) = report("reportCommonNoticeShow", *params)
    @JvmStatic
    fun reportConvListCreateChat(vararg params: Any?) = report("reportConvListCreateChat", *params)
    @JvmStatic
    fun reportConvListHomeAdBannerClick(vararg params: Any?) = report("reportConvListHomeAdBannerClick", *params)
    @JvmStatic
    fun reportCopyMsg(vararg params: Any?) = report("reportCopyMsg", *params)
    @JvmStatic
    fun reportCoverAreaCancelCover(vararg params: Any?) = report("reportCoverAreaCancelCover", *params)
    @JvmStatic
    fun reportCoverAreaFromAlbumClick(vararg params: Any?) = report("reportCoverAreaFromAlbumClick", *params)
    /**
     * reportCreateRoomClick, reportRoomCreateRoomClick and reportRoomTabCreateClick are three
     * different event names, so a search in the log must use the exact one.
     */
    @JvmStatic
    fun reportCreateRoomClick(vararg params: Any?) = report("reportCreateRoomClick", *params)
    @JvmStatic
    fun reportDeleteConvCancel(vararg params: Any?) = report("reportDeleteConvCancel", *params)
    @JvmStatic
    fun reportDeleteConvConfirm(vararg params: Any?) = report("reportDeleteConvConfirm", *params)
    @JvmStatic
    fun reportDeleteConvShow(vararg params: Any?) = report("reportDeleteConvShow", *params)
    /**
     * reportDeleteMsg and reportDeleteMsgConfirmClick log separate event names and appear as
     * separate lines.
     */
    @JvmStatic
    fun reportDeleteMsg(vararg params: Any?) = report("reportDeleteMsg", *params)
    @JvmStatic
    fun reportDeleteMsgConfirmClick(vararg params: Any?) = report("reportDeleteMsgConfirmClick", *params)
    /**
     * reportDeviceInfo("m1", 34) logs "reportDeviceInfo:m1,34"; values are joined in the order
     * given, and nothing about the device is added here.
     */
    @JvmStatic
    fun reportDeviceInfo(vararg params: Any?) = report("reportDeviceInfo", *params)
    /**
     * Unlike the vararg wrappers, this passes all six named parameters every time, each defaulting
     * to null, so reportDorvaRelStay(roomId = 7) logs
     * "reportDorvaRelStay:null,7,null,null,null,null" and each value keeps its position.
     */
    @JvmStatic
    fun reportDorvaRelStay(source: Any? = null, roomId: Any? = null, src: Any? = null, stayTime: Any? = null, info: Any? = null, position: Any? = null) = report("reportDorvaRelStay", source, roomId, src, stayTime, info, position)
    @JvmStatic
    fun reportEnterChat(vararg params: Any?) = report("reportEnterChat", *params)
    /**
     * This logs under the fixed name "reportEvent": reportEvent("x") gives "reportEvent:x", not an
     * event named x. Use report("x") to name the event freely.
     */
    @JvmStatic
    fun reportEvent(vararg params: Any?) = report("reportEvent", *params)
    @JvmStatic
    fun reportFloatClick(vararg params: Any?) = report("reportFloatClick", *params)
    @JvmStatic
    fun reportFloatCloseClick(vararg params: Any?) = report("reportFloatCloseClick", *params)
    @JvmStatic
    fun reportFlutterPageAllCloseDestroy(vararg params: Any?) = report("reportFlutterPageAllCloseDestroy", *params)
    @JvmStatic
    fun reportGameInviteFriendShow(vararg params: Any?) = report("reportGameInviteFriendShow", *params)
    @JvmStatic
    fun reportGameInviteShow(vararg params: Any?) = report("reportGameInviteShow", *params)
    @JvmStatic
    fun reportGetRoomInfoSource(vararg params: Any?) = report("reportGetRoomInfoSource", *params)
    @JvmStatic
    fun reportGreetConvPageShow(vararg params: Any?) = report("reportGreetConvPageShow", *params)
    /**
     * reportGroupInviteShow(null) logs "reportGroupInviteShow:null", so a null value cannot be
     * told apart from the text "null".
     */
    @JvmStatic
    fun reportGroupInviteShow(vararg params: Any?) = report("reportGroupInviteShow", *params)
    @JvmStatic
    fun reportGroupTopbarEnterRoomClick(vararg params: Any?) = report("reportGroupTopbarEnterRoomClick", *params)
    @JvmStatic
    fun reportGroupTopbarEnterRoomSuccess(vararg params: Any?) = report("reportGroupTopbarEnterRoomSuccess", *params)
    @JvmStatic
    fun reportH5LoadWarn(vararg params: Any?) = report("reportH5LoadWarn", *params)
    @JvmStatic
    fun reportHomeDestroy(vararg params: Any?) = report("reportHomeDestroy", *params)
    @JvmStatic
    fun reportHomeDialogShow(vararg params: Any?) = report("reportHomeDialogShow", *params)
    @JvmStatic
    fun reportHomepageVisitorFirstLoad(vararg params: Any?) = report("reportHomepageVisitorFirstLoad", *params)
    @JvmStatic
    fun reportHomepageVisitorShow(vararg params: Any?) = report("reportHomepageVisitorShow", *params)
    /**
     * reportHomepageVisitorStayDuration(2000) logs "reportHomepageVisitorStayDuration:2000"; no
     * unit or rounding is applied to the number.
     */
    @JvmStatic
    fun reportHomepageVisitorStayDuration(vararg params: Any?) = report("reportHomepageVisitorStayDuration", *params)
    /**
     * reportHttpErrorCode(404, "/p") logs "reportHttpErrorCode:404,/p"; an Int code prints with no
     * padding or prefix.
     */
    @JvmStatic
    fun reportHttpErrorCode(vararg params: Any?) = report("reportHttpErrorCode", *params)
    @JvmStatic
    fun reportIdentityVisit(vararg params: Any?) = report("reportIdentityVisit", *params)
    /**
     * reportImLogout("kicked") logs "reportImLogout:kicked"; any reason text is whatever the
     * caller passes.
     */
    @JvmStatic
    fun reportImLogout(vararg params: Any?) = report("reportImLogout", *params)
    @JvmStatic
    fun reportJoinInteract(vararg params: Any?) = report("reportJoinInteract", *params)
    @JvmStatic
    fun reportLeaveInteract(vararg params: Any?) = report("reportLeaveInteract", *params)
    @JvmStatic
    fun reportLeaveRoomToFloat(exposure: Any? = null, roomId: Any? = null, from: Any? = null, expPosId: Any? = null, position: Any? = null) = report("reportLeaveRoomToFloat", exposure, roomId, from, expPosId, position)
    @JvmStatic
    fun reportLoadPicSocketTimeout(vararg params: Any?) = report("reportLoadPicSocketTimeout", *params)
    @JvmStatic
    fun reportLocationPermission(vararg params: Any?) = report("reportLocationPermission", *params)
    @JvmStatic
    fun reportLoginFailed(vararg params: Any?) = report("reportLoginFailed", *params)
    /**
     * reportLoginMethod("phone") logs "reportLoginMethod:phone"; the name and values make up the
     * whole line, and no time stamp is added here.
     */
    @JvmStatic
    fun reportLoginMethod(vararg params: Any?) = report("reportLoginMethod", *params)
    @JvmStatic
    fun reportLoginPageShow(vararg params: Any?) = report("reportLoginPageShow", *params)
    @JvmStatic
    fun reportLoginPhoneCodeCancel(vararg params: Any?) = report("reportLoginPhoneCodeCancel", *params)
    @JvmStatic
    fun reportLoginPhoneCodeFailed(vararg params: Any?) = report("reportLoginPhoneCodeFailed", *params)
    @JvmStatic
    fun reportLoginPhoneCodeResent(vararg params: Any?) = report("reportLoginPhoneCodeResent", *params)
    @JvmStatic
    fun reportLoginPhoneFailed(vararg params: Any?) = report("reportLoginPhoneFailed", *params)
    @JvmStatic
    fun reportLoginSignupInterestDone(vararg params: Any?) = report("reportLoginSignupInterestDone", *params)
    /**
     * reportLoginSignupInterestDone and reportLoginSignupInterestSkip are separate names, so the
     * same step writes one line or the other depending on which method is called.
     */
    @JvmStatic
    fun reportLoginSignupInterestSkip(vararg params: Any?) = report("reportLoginSignupInterestSkip", *params)
    @JvmStatic
    fun reportLoginSignupLanguage(vararg params: Any?) = report("reportLoginSignupLanguage", *params)
    @JvmStatic
    fun reportLoginSignupLanguageFailed(vararg params: Any?) = report("reportLoginSignupLanguageFailed", *params)
    @JvmStatic
    fun reportLoginSignupLanguageSuccess(vararg params: Any?) = report("reportLoginSignupLanguageSuccess", *params)
    @JvmStatic
    fun reportLoginSignupProfile(vararg params: Any?) = report("reportLoginSignupProfile", *params)
    @JvmStatic
    fun reportLoginSuccess(vararg params: Any?) = report("reportLoginSuccess", *params)
    @JvmStatic
    fun reportLogoutClick(vararg params: Any?) = report("reportLogoutClick", *params)
    @JvmStatic
    fun reportLogoutSuccess(vararg params: Any?) = report("reportLogoutSuccess", *params)
    /**
     * reportLotteryClick() with no arguments logs the bare "reportLotteryClick", with nothing
     * after it, not even the colon.
     */
    @JvmStatic
    fun reportLotteryClick(vararg params: Any?) = report("reportLotteryClick", *params)
    @JvmStatic
    fun reportLotteryEntranceExposure(vararg params: Any?) = report("reportLotteryEntranceExposure", *params)
    @JvmStatic
    fun reportLotteryOpenClick(vararg params: Any?) = report("reportLotteryOpenClick", *params)
    @JvmStatic
    fun reportLoveManorInvite(vararg params: Any?) = report("reportLoveManorInvite", *params)
    @JvmStatic
    fun reportLoveRoomOpenNoticeShow(vararg params: Any?) = report("reportLoveRoomOpenNoticeShow", *params)
    @JvmStatic
    fun reportMatchHomeListClickUser(vararg params: Any?) = report("reportMatchHomeListClickUser", *params)
    @JvmStatic
    fun reportMatchHomeListGreetClick(vararg params: Any?) = report("reportMatchHomeListGreetClick", *params)
    /**
     * A Throwable passed here is written by its toString, which is the class name followed by the
     * message when there is one.
     */
    @JvmStatic
    fun reportMediaChooseError(vararg params: Any?) = report("reportMediaChooseError", *params)
    /**
     * reportMomentOriginVisit and reportMomentVisit are separate names; one call writes one line
     * under exactly the method's name.
     */
    @JvmStatic
    fun reportMomentOriginVisit(vararg params: Any?) = report("reportMomentOriginVisit", *params)
    @JvmStatic
    fun reportMomentTabRemoveBlockClick(vararg params: Any?) = report("reportMomentTabRemoveBlockClick", *params)
    @JvmStatic
    fun reportMomentTabRemoveClick(vararg params: Any?) = report("reportMomentTabRemoveClick", *params)
    @JvmStatic
    fun reportMomentVisit(vararg params: Any?) = report("reportMomentVisit", *params)
    @JvmStatic
    fun reportNobilityIdentityClick(vararg params: Any?) = report("reportNobilityIdentityClick", *params)
    @JvmStatic
    fun reportNobilityPage(vararg params: Any?) = report("reportNobilityPage", *params)
    @JvmStatic
    fun reportNobilityPrerogativeClick(vararg params: Any?) = report("reportNobilityPrerogativeClick", *params)
    @JvmStatic
    fun reportNobilityPrerogativePopup(vararg params: Any?) = report("reportNobilityPrerogativePopup", *params)
    /**
     * reportOperationDialogShow(3, "a") logs "reportOperationDialogShow:3,a"; each value is turned
     * into text at the time of the call.
     */
    @JvmStatic
    fun reportOperationDialogShow(vararg params: Any?) = report("reportOperationDialogShow", *params)
    @JvmStatic
    fun reportOtherHomepageShow(vararg params: Any?) = report("reportOtherHomepageShow", *params)
    /**
     * The init and start reports use separate names, so their order in the event log follows the
     * order of the calls.
     */
    @JvmStatic
    fun reportOuterAdSdkInit(vararg params: Any?) = report("reportOuterAdSdkInit", *params)
    @JvmStatic
    fun reportOuterAdSdkStart(vararg params: Any?) = report("reportOuterAdSdkStart", *params)
    @JvmStatic
    fun reportOuterSplashAdCheck(vararg params: Any?) = report("reportOuterSplashAdCheck", *params)
    @JvmStatic
    fun reportOuterSplashAdClick(vararg params: Any?) = report("reportOuterSplashAdClick", *params)
    @JvmStatic
    fun reportOuterSplashAdClosed(vararg params: Any?) = report("reportOuterSplashAdClosed", *params)
    @JvmStatic
    fun reportOuterSplashAdImpression(vararg params: Any?) = report("reportOuterSplashAdImpression", *params)
    @JvmStatic
    fun reportOuterSplashAdLoad(vararg params: Any?) = report("reportOuterSplashAdLoad", *params)
    /**
     * reportOuterSplashAdLoadFailure(-1, "timeout") logs
     * "reportOuterSplashAdLoadFailure:-1,timeout"; the minus sign is kept.
     */
    @JvmStatic
    fun reportOuterSplashAdLoadFailure(vararg params: Any?) = report("reportOuterSplashAdLoadFailure", *params)
    @JvmStatic
    fun reportOuterSplashAdLoadSuccess(vararg params: Any?) = report("reportOuterSplashAdLoadSuccess", *params)
    @JvmStatic
    fun reportOuterSplashAdLoadSuccessTimeout(vararg params: Any?) = report("reportOuterSplashAdLoadSuccessTimeout", *params)
    @JvmStatic
    fun reportOuterSplashAdPreload(vararg params: Any?) = report("reportOuterSplashAdPreload", *params)
    /**
     * reportOuterSplashAdPreloadCheck and reportOuterSplashAdPreloadCheckFailure share a prefix
     * but are separate event names.
     */
    @JvmStatic
    fun reportOuterSplashAdPreloadCheck(vararg params: Any?) = report("reportOuterSplashAdPreloadCheck", *params)
    @JvmStatic
    fun reportOuterSplashAdPreloadCheckFailure(vararg params: Any?) = report("reportOuterSplashAdPreloadCheckFailure", *params)
    @JvmStatic
    fun reportOuterSplashAdRenderFailure(vararg params: Any?) = report("reportOuterSplashAdRenderFailure", *params)
    @JvmStatic
    fun reportOuterSplashAdRenderSuccess(vararg params: Any?) = report("reportOuterSplashAdRenderSuccess", *params)
    @JvmStatic
    fun reportOuterSplashAdShow(vararg params: Any?) = report("reportOuterSplashAdShow", *params)
    @JvmStatic
    fun reportOuterSplashAdShowTimeoutWithoutShow(vararg params: Any?) = report("reportOuterSplashAdShowTimeoutWithoutShow", *params)
    /**
     * reportPageDuration("home", 1500) logs "reportPageDuration:home,1500"; no unit is added, so
     * the caller decides what 1500 means.
     */
    @JvmStatic
    fun reportPageDuration(vararg params: Any?) = report("reportPageDuration", *params)
    @JvmStatic
    fun reportPageShow(vararg params: Any?) = report("reportPageShow", *params)
    @JvmStatic
    fun reportPageState(vararg params: Any?) = report("reportPageState", *params)
    @JvmStatic
    fun reportPageSwipeOpened(vararg params: Any?) = report("reportPageSwipeOpened", *params)
    @JvmStatic
    fun reportPageVisible(vararg params: Any?) = report("reportPageVisible", *params)
    /**
     * reportPayFailureDialogShow(2) logs "reportPayFailureDialogShow:2"; as with every wrapper,
     * the line goes only to the event log and the app log.
     */
    @JvmStatic
    fun reportPayFailureDialogShow(vararg params: Any?) = report("reportPayFailureDialogShow", *params)
    @JvmStatic
    fun reportPicLoadFailure(vararg params: Any?) = report("reportPicLoadFailure", *params)
    @JvmStatic
    fun reportPicsVisit(vararg params: Any?) = report("reportPicsVisit", *params)
    @JvmStatic
    fun reportPrivacyPolicyNotAgree(vararg params: Any?) = report("reportPrivacyPolicyNotAgree", *params)
    @JvmStatic
    fun reportProfileMomentBlockClick(vararg params: Any?) = report("reportProfileMomentBlockClick", *params)
    /**
     * An object without its own toString, passed here, is written as its class name and hash code.
     */
    @JvmStatic
    fun reportPublishVideoCompressFailure(vararg params: Any?) = report("reportPublishVideoCompressFailure", *params)
    @JvmStatic
    fun reportPushArriveClick(vararg params: Any?) = report("reportPushArriveClick", *params)
    @JvmStatic
    fun reportQuoteMsg(vararg params: Any?) = report("reportQuoteMsg", *params)
    @JvmStatic
    fun reportRechargePackage(vararg params: Any?) = report("reportRechargePackage", *params)
    @JvmStatic
    fun reportRechargePackageAliPayFailure(vararg params: Any?) = report("reportRechargePackageAliPayFailure", *params)
    @JvmStatic
    fun reportRechargePackageEntrance(vararg params: Any?) = report("reportRechargePackageEntrance", *params)
    @JvmStatic
    fun reportRechargePackageWxPayFailure(vararg params: Any?) = report("reportRechargePackageWxPayFailure", *params)
    @JvmStatic
    fun reportRecommendRoomMsgShow(vararg params: Any?) = report("reportRecommendRoomMsgShow", *params)
    /**
     * reportRefreshRoomInfoByLongRequest(5) logs "reportRefreshRoomInfoByLongRequest:5"; the event
     * name is written in full, however long.
     */
    @JvmStatic
    fun reportRefreshRoomInfoByLongRequest(vararg params: Any?) = report("reportRefreshRoomInfoByLongRequest", *params)
    @JvmStatic
    fun reportRelationAdd(vararg params: Any?) = report("reportRelationAdd", *params)
    @JvmStatic
    fun reportRelationLifted(vararg params: Any?) = report("reportRelationLifted", *params)
    @JvmStatic
    fun reportRelationTaskShow(vararg params: Any?) = report("reportRelationTaskShow", *params)
    /**
     * A List argument is written by its own toString, so listOf("A", "B") appears as "[A, B]", and
     * its inner comma sits among the separators.
     */
    @JvmStatic
    fun reportReturnForegroundActivityStack(vararg params: Any?) = report("reportReturnForegroundActivityStack", *params)
    @JvmStatic
    fun reportReturnForegroundConsumeSplashAd(vararg params: Any?) = report("reportReturnForegroundConsumeSplashAd", *params)
    @JvmStatic
    fun reportRevokeMsg(vararg params: Any?) = report("reportRevokeMsg", *params)
    @JvmStatic
    fun reportRewardAdClick(vararg params: Any?) = report("reportRewardAdClick", *params)
    /**
     * A Double prints in Kotlin's usual form: reportRewardAdEcpm(1.5) logs
     * "reportRewardAdEcpm:1.5", and 2.0 keeps its ".0".
     */
    @JvmStatic
    fun reportRewardAdEcpm(vararg params: Any?) = report("reportRewardAdEcpm", *params)
    @JvmStatic
    fun reportRewardAdGuideCheckFailure(vararg params: Any?) = report("reportRewardAdGuideCheckFailure", *params)
    @JvmStatic
    fun reportRewardAdGuideShow(vararg params: Any?) = report("reportRewardAdGuideShow", *params)
    /**
     * reportRewardAdGuideToChargeVip, reportRewardAdGuideToCheckAd and reportRewardAdGuideToClose
     * log under three separate names.
     */
    @JvmStatic
    fun reportRewardAdGuideToChargeVip(vararg params: Any?) = report("reportRewardAdGuideToChargeVip", *params)
    @JvmStatic
    fun reportRewardAdGuideToCheckAd(vararg params: Any?) = report("reportRewardAdGuideToCheckAd", *params)
    @JvmStatic
    fun reportRewardAdGuideToClose(vararg params: Any?) = report("reportRewardAdGuideToClose", *params)
    /**
     * reportRewardAdGuideTrigger and reportRewardAdGuideWatchInterrupt add two more names to that
     * group, and each call writes exactly one line to each log.
     */
    @JvmStatic
    fun reportRewardAdGuideTrigger(vararg params: Any?) = report("reportRewardAdGuideTrigger", *params)
    @JvmStatic
    fun reportRewardAdGuideWatchInterrupt(vararg params: Any?) = report("reportRewardAdGuideWatchInterrupt", *params)
    @JvmStatic
    fun reportRewardAdLoadFailure(vararg params: Any?) = report("reportRewardAdLoadFailure", *params)
    @JvmStatic
    fun reportRewardAdShow(vararg params: Any?) = report("reportRewardAdShow", *params)
    @JvmStatic
    fun reportRewardAdShowCancel(vararg params: Any?) = report("reportRewardAdShowCancel", *params)
    /**
     * reportRewardAdShowComplete and reportRewardAdShowCompleteSuccess are separate events, so a
     * caller that reports both writes two lines.
     */
    @JvmStatic
    fun reportRewardAdShowComplete(vararg params: Any?) = report("reportRewardAdShowComplete", *params)
    @JvmStatic
    fun reportRewardAdShowCompleteSuccess(vararg params: Any?) = report("reportRewardAdShowCompleteSuccess", *params)
    @JvmStatic
    fun reportRewardAdShowEnd(vararg params: Any?) = report("reportRewardAdShowEnd", *params)
    @JvmStatic
    fun reportRewardAdShowError(vararg params: Any?) = report("reportRewardAdShowError", *params)
    /**
     * reportRewardAdStartLoad("slot") logs "reportRewardAdStartLoad:slot"; if the same load is
     * later reported through reportRewardAdLoadFailure, the two lines stay separate.
     */
    @JvmStatic
    fun reportRewardAdStartLoad(vararg params: Any?) = report("reportRewardAdStartLoad", *params)
    @JvmStatic
    fun reportRoomApplyMic(vararg params: Any?) = report("reportRoomApplyMic", *params)
    @JvmStatic
    fun reportRoomBanner(vararg params: Any?) = report("reportRoomBanner", *params)
    @JvmStatic
    fun reportRoomBannerClick(vararg params: Any?) = report("reportRoomBannerClick", *params)
    /**
     * reportRoomBannerClicked logs a name that differs from reportRoomBannerClick only by its
     * ending, so the two are separate events in the log.
     */
    @JvmStatic
    fun reportRoomBannerClicked(vararg params: Any?) = report("reportRoomBannerClicked", *params)
    @JvmStatic
    fun reportRoomBarrageClick(vararg params: Any?) = report("reportRoomBarrageClick", *params)
    @JvmStatic
    fun reportRoomBarrageSend(vararg params: Any?) = report("reportRoomBarrageSend", *params)
    @JvmStatic
    fun reportRoomBarrageTypeClick(vararg params: Any?) = report("reportRoomBarrageTypeClick", *params)
    @JvmStatic
    fun reportRoomCameraEnable(vararg params: Any?) = report("reportRoomCameraEnable", *params)
    /**
     * reportRoomCombo(5, 3) logs "reportRoomCombo:5,3"; a value of 0 is written as "0", not
     * dropped.
     */
    @JvmStatic
    fun reportRoomCombo(vararg params: Any?) = report("reportRoomCombo", *params)
    @JvmStatic
    fun reportRoomCoverClick(vararg params: Any?) = report("reportRoomCoverClick", *params)
    @JvmStatic
    fun reportRoomCreateEvent(vararg params: Any?) = report("reportRoomCreateEvent", *params)
    /**
     * Both named slots default to null and are always written, so
     * reportRoomCreateFormerExistWindow() logs "reportRoomCreateFormerExistWindow:null,null". The
     * vararg Show variant logs the bare name when called with no arguments.
     */
    @JvmStatic
    fun reportRoomCreateFormerExistWindow(isCreateRoom: Any? = null, msg: Any? = null) = report("reportRoomCreateFormerExistWindow", isCreateRoom, msg)
    @JvmStatic
    fun reportRoomCreateFormerExistWindowShow(vararg params: Any?) = report("reportRoomCreateFormerExistWindowShow", *params)
    @JvmStatic
    fun reportRoomCreatePageCreate(vararg params: Any?) = report("reportRoomCreatePageCreate", *params)
    @JvmStatic
    fun reportRoomCreateRoomClick(vararg params: Any?) = report("reportRoomCreateRoomClick", *params)
    @JvmStatic
    fun reportRoomGiftAnnouncementClick(vararg params: Any?) = report("reportRoomGiftAnnouncementClick", *params)
    @JvmStatic
    fun reportRoomGroupBottomsheetAddClick(vararg params: Any?) = report("reportRoomGroupBottomsheetAddClick", *params)
    @JvmStatic
    fun reportRoomGroupBottomsheetCreateNew(vararg params: Any?) = report("reportRoomGroupBottomsheetCreateNew", *params)
    @JvmStatic
    fun reportRoomGroupBottomsheetRemoveClick(vararg params: Any?) = report("reportRoomGroupBottomsheetRemoveClick", *params)
    @JvmStatic
    fun reportRoomGroupBottomsheetReplaceClick(vararg params: Any?) = report("reportRoomGroupBottomsheetReplaceClick", *params)
    @JvmStatic
    fun reportRoomHomeRecommendEntranceShow(vararg params: Any?) = report("reportRoomHomeRecommendEntranceShow", *params)
    @JvmStatic
    fun reportRoomHomeUserRankingClick(vararg params: Any?) = report("reportRoomHomeUserRankingClick", *params)
    @JvmStatic
    fun reportRoomInfoClick(vararg params: Any?) = report("reportRoomInfoClick", *params)
    @JvmStatic
    fun reportRoomInsideInviteToMic(vararg params: Any?) = report("reportRoomInsideInviteToMic", *params)
    @JvmStatic
    fun reportRoomJoinMicWindowClose(vararg params: Any?) = report("reportRoomJoinMicWindowClose", *params)
    /**
     * reportRoomJoinMicWindowShow, reportRoomJoinMicWindowClose and
     * reportRoomJoinMicWindowVoiceJoin are three names under one prefix, and each call writes its
     * own line.
     */
    @JvmStatic
    fun reportRoomJoinMicWindowShow(vararg params: Any?) = report("reportRoomJoinMicWindowShow", *params)
    @JvmStatic
    fun reportRoomJoinMicWindowVoiceJoin(vararg params: Any?) = report("reportRoomJoinMicWindowVoiceJoin", *params)
    @JvmStatic
    fun reportRoomKickWindowKick(vararg params: Any?) = report("reportRoomKickWindowKick", *params)
    @JvmStatic
    fun reportRoomKickWindowShow(vararg params: Any?) = report("reportRoomKickWindowShow", *params)
    @JvmStatic
    fun reportRoomListPause(vararg params: Any?) = report("reportRoomListPause", *params)
    /**
     * Six fixed slots: exposureId, roomId, tag, pos, duration, info.
     * reportRoomListRoomExposure("e1", 9, pos = 3) logs
     * "reportRoomListRoomExposure:e1,9,null,3,null,null".
     */
    @JvmStatic
    fun reportRoomListRoomExposure(exposureId: Any? = null, roomId: Any? = null, tag: Any? = null, pos: Any? = null, duration: Any? = null, info: Any? = null) = report("reportRoomListRoomExposure", exposureId, roomId, tag, pos, duration, info)
    @JvmStatic
    fun reportRoomListShow(vararg params: Any?) = report("reportRoomListShow", *params)
    @JvmStatic
    fun reportRoomMicSettingsMute(vararg params: Any?) = report("reportRoomMicSettingsMute", *params)
    @JvmStatic
    fun reportRoomOpenNoticeShow(vararg params: Any?) = report("reportRoomOpenNoticeShow", *params)
    @JvmStatic
    fun reportRoomPageErrorClose(vararg params: Any?) = report("reportRoomPageErrorClose", *params)
    @JvmStatic
    fun reportRoomPageStay(vararg params: Any?) = report("reportRoomPageStay", *params)
    @JvmStatic
    fun reportRoomPkAccept(vararg params: Any?) = report("reportRoomPkAccept", *params)
    @JvmStatic
    fun reportRoomRankClick(vararg params: Any?) = report("reportRoomRankClick", *params)
    /**
     * reportRoomRecommendShow("r1", "r2") logs "reportRoomRecommendShow:r1,r2"; the vararg has no
     * fixed count, so more values just lengthen the line.
     */
    @JvmStatic
    fun reportRoomRecommendShow(vararg params: Any?) = report("reportRoomRecommendShow", *params)
    @JvmStatic
    fun reportRoomShareExposure(vararg params: Any?) = report("reportRoomShareExposure", *params)
    @JvmStatic
    fun reportRoomSpeakingRecord(vararg params: Any?) = report("reportRoomSpeakingRecord", *params)
    @JvmStatic
    fun reportRoomTabCreateClick(vararg params: Any?) = report("reportRoomTabCreateClick", *params)
    @JvmStatic
    fun reportRoomTabCreatePageQuit(vararg params: Any?) = report("reportRoomTabCreatePageQuit", *params)
    @JvmStatic
    fun reportSaveMsgCustomFace(vararg params: Any?) = report("reportSaveMsgCustomFace", *params)
    /**
     * reportSendMsgFailure(6014, "desc") logs "reportSendMsgFailure:6014,desc"; the code is not
     * looked up or translated here.
     */
    @JvmStatic
    fun reportSendMsgFailure(vararg params: Any?) = report("reportSendMsgFailure", *params)
    @JvmStatic
    fun reportShareRoomClick(vararg params: Any?) = report("reportShareRoomClick", *params)
    @JvmStatic
    fun reportShareRoomJumpApp(vararg params: Any?) = report("reportShareRoomJumpApp", *params)
    @JvmStatic
    fun reportShareRoomJumpbackEnterRoom(vararg params: Any?) = report("reportShareRoomJumpbackEnterRoom", *params)
    /**
     * reportShareRoomJumpbackSuccess and reportShareRoomJumpbackEnterRoom are separate names; a
     * Boolean passed to either prints as "true" or "false".
     */
    @JvmStatic
    fun reportShareRoomJumpbackSuccess(vararg params: Any?) = report("reportShareRoomJumpbackSuccess", *params)
    @JvmStatic
    fun reportShareRoomPost(vararg params: Any?) = report("reportShareRoomPost", *params)
    @JvmStatic
    fun reportShareRoomShow(vararg params: Any?) = report("reportShareRoomShow", *params)
    @JvmStatic
    fun reportSplashActivityOnNewIntent(vararg params: Any?) = report("reportSplashActivityOnNewIntent", *params)
    @JvmStatic
    fun reportSplashAdEcpm(vararg params: Any?) = report("reportSplashAdEcpm", *params)
    /**
     * reportSplashAdSceneTrigger(1) logs "reportSplashAdSceneTrigger:1"; a Char argument prints as
     * the character itself, because joinToString appends it directly.
     */
    @JvmStatic
    fun reportSplashAdSceneTrigger(vararg params: Any?) = report("reportSplashAdSceneTrigger", *params)
    @JvmStatic
    fun reportSplashAdSdkInitFailure(vararg params: Any?) = report("reportSplashAdSdkInitFailure", *params)
    @JvmStatic
    fun reportSplashTimeOutClose(vararg params: Any?) = report("reportSplashTimeOutClose", *params)
    /**
     * The single parameter defaults to null and is always passed, so reportSplashTimeoutJump()
     * logs "reportSplashTimeoutJump:null", never the bare name.
     */
    @JvmStatic
    fun reportSplashTimeoutJump(sessionId: Any? = null) = report("reportSplashTimeoutJump", sessionId)
    @JvmStatic
    fun reportStickerLimitVip(vararg params: Any?) = report("reportStickerLimitVip", *params)
    /**
     * reportTargetUidDuration("u1", 300) logs "reportTargetUidDuration:u1,300"; the id and the
     * number are written as given, in that order.
     */
    @JvmStatic
    fun reportTargetUidDuration(vararg params: Any?) = report("reportTargetUidDuration", *params)
    @JvmStatic
    fun reportTranslateComments(vararg params: Any?) = report("reportTranslateComments", *params)
    /**
     * Two fixed slots, origin then result, both always written. This is a different event from
     * translateMoments below, which takes varargs and logs "translateMoments".
     */
    @JvmStatic
    fun reportTranslateMoments(origin: Any? = null, result: Any? = null) = report("reportTranslateMoments", origin, result)
    @JvmStatic
    fun reportTranslatePageCopyOrSend(vararg params: Any?) = report("reportTranslatePageCopyOrSend", *params)
    @JvmStatic
    fun reportTranslatePageShow(vararg params: Any?) = report("reportTranslatePageShow", *params)
    @JvmStatic
    fun reportTranslatePageTranslateClick(vararg params: Any?) = report("reportTranslatePageTranslateClick", *params)
    @JvmStatic
    fun reportTranslateSelfIntro(vararg params: Any?) = report("reportTranslateSelfIntro", *params)
    /**
     * reportUrlVisit writes its values untouched; text that contains ":" or "," is not escaped.
     */
    @JvmStatic
    fun reportUrlVisit(vararg params: Any?) = report("reportUrlVisit", *params)
    @JvmStatic
    fun reportUserSourceVisit(vararg params: Any?) = report("reportUserSourceVisit", *params)
    @JvmStatic
    fun reportUserVisit(vararg params: Any?) = report("reportUserVisit", *params)
    @JvmStatic
    fun reportVipAliPayFailure(vararg params: Any?) = report("reportVipAliPayFailure", *params)
    @JvmStatic
    fun reportVipChargeClick(orderId: Any? = null, sceneCode: Any? = null, isVip: Any? = null, activityCode: Any? = null, payType: Any? = null, price: Any? = null, productId: Any? = null) = report("reportVipChargeClick", orderId, sceneCode, isVip, activityCode, payType, price, productId)
    /**
     * The first seven slots follow the same order as reportVipChargeClick's, with payResult added
     * as the eighth, so the two lines for one order line up position by position.
     */
    @JvmStatic
    fun reportVipChargeResult(orderId: Any? = null, sceneCode: Any? = null, isVip: Any? = null, activityCode: Any? = null, payType: Any? = null, price: Any? = null, productId: Any? = null, payResult: Any? = null) = report("reportVipChargeResult", orderId, sceneCode, isVip, activityCode, payType, price, productId, payResult)
    /**
     * Takes the first four of the charge slots in the same order: orderId, sceneCode, isVip,
     * activityCode.
     */
    @JvmStatic
    fun reportVipChargeShow(orderId: Any? = null, sceneCode: Any? = null, isVip: Any? = null, activityCode: Any? = null) = report("reportVipChargeShow", orderId, sceneCode, isVip, activityCode)
    @JvmStatic
    fun reportVipChatboxUpgradeButtonShow(vararg params: Any?) = report("reportVipChatboxUpgradeButtonShow", *params)
    @JvmStatic
    fun reportVipFiltersExpireTipShow(vararg params: Any?) = report("reportVipFiltersExpireTipShow", *params)
    @JvmStatic
    fun reportVipFiltersLanShow(vararg params: Any?) = report("reportVipFiltersLanShow", *params)
    @JvmStatic
    fun reportVipFiltersShow(vararg params: Any?) = report("reportVipFiltersShow", *params)
    @JvmStatic
    fun reportVipInRoomButtonShow(vararg params: Any?) = report("reportVipInRoomButtonShow", *params)
    @JvmStatic
    fun reportVipLanguagesSaveFailDialogShow(vararg params: Any?) = report("reportVipLanguagesSaveFailDialogShow", *params)
    @JvmStatic
    fun reportVipLanguagesUpgradeButtonShow(vararg params: Any?) = report("reportVipLanguagesUpgradeButtonShow", *params)
    @JvmStatic
    fun reportVipPurchaseFinish(vararg params: Any?) = report("reportVipPurchaseFinish", *params)
    @JvmStatic
    fun reportVipPurchasePopup(vararg params: Any?) = report("reportVipPurchasePopup", *params)
    /**
     * Three fixed slots: reportVipPurchasePurchase(productId = "p") logs
     * "reportVipPurchasePurchase:null,p,null".
     */
    @JvmStatic
    fun reportVipPurchasePurchase(sceneCode: Any? = null, productId: Any? = null, hasOrder: Any? = null) = report("reportVipPurchasePurchase", sceneCode, productId, hasOrder)
    @JvmStatic
    fun reportVipWxPayFailure(vararg params: Any?) = report("reportVipWxPayFailure", *params)
    @JvmStatic
    fun reportVisitorAdWatchInterruptToChargeVip(vararg params: Any?) = report("reportVisitorAdWatchInterruptToChargeVip", *params)
    @JvmStatic
    fun reportVisitorFreeUnlockDialogChargeVip(vararg params: Any?) = report("reportVisitorFreeUnlockDialogChargeVip", *params)
    /**
     * One slot, written even when left out: reportVisitorFreeUnlockDialogClick() logs
     * "reportVisitorFreeUnlockDialogClick:null".
     */
    @JvmStatic
    fun reportVisitorFreeUnlockDialogClick(adSdkType: Any? = null) = report("reportVisitorFreeUnlockDialogClick", adSdkType)
    @JvmStatic
    fun reportVisitorFreeUnlockDialogUnlock(vararg params: Any?) = report("reportVisitorFreeUnlockDialogUnlock", *params)
    @JvmStatic
    fun reportVisitorPageChargeVipClick(vararg params: Any?) = report("reportVisitorPageChargeVipClick", *params)
    /**
     * Like the other single-slot methods, this always writes identityStr, as "null" when it is
     * omitted.
     */
    @JvmStatic
    fun reportVisitorPageHomepageClick(identityStr: Any? = null) = report("reportVisitorPageHomepageClick", identityStr)
    @JvmStatic
    fun reportVisitorPageItemClick(vararg params: Any?) = report("reportVisitorPageItemClick", *params)
    /**
     * reportVisitorRewardAdUnlock(1) logs "reportVisitorRewardAdUnlock:1"; it and
     * reportVisitorFreeUnlockDialogUnlock are separate names.
     */
    @JvmStatic
    fun reportVisitorRewardAdUnlock(vararg params: Any?) = report("reportVisitorRewardAdUnlock", *params)
    @JvmStatic
    fun reportYeeCoinAliPayFailure(vararg params: Any?) = report("reportYeeCoinAliPayFailure", *params)
    @JvmStatic
    fun reportYeeCoinChargeResult(vararg params: Any?) = report("reportYeeCoinChargeResult", *params)
    @JvmStatic
    fun reportYeeCoinChargeShow(vararg params: Any?) = report("reportYeeCoinChargeShow", *params)
    /**
     * Six fixed slots in the order arg0, arg1, arg2, channelType, price, coins, so
     * reportYeeCoinChargeStart(channelType = 1, coins = 60) logs
     * "reportYeeCoinChargeStart:null,null,null,1,null,60".
     */
    @JvmStatic
    fun reportYeeCoinChargeStart(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, channelType: Any? = null, price: Any? = null, coins: Any? = null) = report("reportYeeCoinChargeStart", arg0, arg1, arg2, channelType, price, coins)
    @JvmStatic
    fun reportYeeCoinWxPayFailure(vararg params: Any?) = report("reportYeeCoinWxPayFailure", *params)
    /**
     * The three mini-game failure reports share nothing beyond report, and each logs under its own
     * method name.
     */
    @JvmStatic
    fun reportZegoMiniGameInitFailure(vararg params: Any?) = report("reportZegoMiniGameInitFailure", *params)
    @JvmStatic
    fun reportZegoMiniGameLoadFailure(vararg params: Any?) = report("reportZegoMiniGameLoadFailure", *params)
    @JvmStatic
    fun reportZegoMiniGameStartFailure(vararg params: Any?) = report("reportZegoMiniGameStartFailure", *params)
    /**
     * Logs "translateMoments" without the report prefix, so it and reportTranslateMoments write
     * separate event names.
     */
    @JvmStatic
    fun translateMoments(vararg params: Any?) = report("translateMoments", *params)
    @JvmStatic
    fun reportCoverEntrance(vararg params: Any?) = report("reportCoverEntrance", *params)
    @JvmStatic
    fun reportDecorationClick(vararg params: Any?) = report("reportDecorationClick", *params)
    /**
     * reportHomepageShow, reportOtherHomepageShow and reportHomepageVisitorShow are three separate
     * event names, matched in the log only by exact text.
     */
    @JvmStatic
    fun reportHomepageShow(vararg params: Any?) = report("reportHomepageShow", *params)
    @JvmStatic
    fun reportNobleEntranceClick(vararg params: Any?) = report("reportNobleEntranceClick", *params)
    @JvmStatic
    fun reportVipEntranceClick(vararg params: Any?) = report("reportVipEntranceClick", *params)
    /**
     * reportWalletClick("home") logs "reportWalletClick:home"; like the entrance click reports
     * above it, it takes any number of values.
     */
    @JvmStatic
    fun reportWalletClick(vararg params: Any?) = report("reportWalletClick", *params)
    /**
     * The visitor reward ad methods mirror the reward ad ones by name but log their own names, so
     * reportVisitorRewardAdShowError and reportRewardAdShowError never share a line.
     */
    @JvmStatic
    fun reportVisitorRewardAdShowError(vararg params: Any?) = report("reportVisitorRewardAdShowError", *params)
    @JvmStatic
    fun reportVisitorRewardAdShowCancel(vararg params: Any?) = report("reportVisitorRewardAdShowCancel", *params)
    @JvmStatic
    fun reportVisitorRewardAdClick(vararg params: Any?) = report("reportVisitorRewardAdClick", *params)
    /**
     * reportVisitorRewardAdStartLoad and reportVisitorRewardAdLoadFailure are separate names, so a
     * load that fails writes two lines when both are called.
     */
    @JvmStatic
    fun reportVisitorRewardAdStartLoad(vararg params: Any?) = report("reportVisitorRewardAdStartLoad", *params)
    @JvmStatic
    fun reportVisitorRewardAdLoadFailure(vararg params: Any?) = report("reportVisitorRewardAdLoadFailure", *params)
    @JvmStatic
    fun reportVisitorRewardAdShowComplete(vararg params: Any?) = report("reportVisitorRewardAdShowComplete", *params)
    /**
     * Last of the visitor reward ad group: reportVisitorRewardAdShow("s") logs
     * "reportVisitorRewardAdShow:s".
     */
    @JvmStatic
    fun reportVisitorRewardAdShow(vararg params: Any?) = report("reportVisitorRewardAdShow", *params)
}
