/*
 * Forwards each ad event to the helper aliased as ReportHelper, tagging every call with the same
 * three identifiers held from construction.
 */
package ads.events

import app.helper.EventReporter as ReportHelper

internal class SdkEventReporter(
    val mSdkName: String,
    val mCodeId: String,
    val mEventId: String
) : EventReporter {
    override fun reportError(code: Int?, msg: String?) {
        ReportHelper.reportVisitorRewardAdShowError(mSdkName, mCodeId, mEventId, code, msg)
    }

    override fun reportShow() {
        // Forwards to the show-cancel report; the plain show report is sent from reportLoad.
        ReportHelper.reportVisitorRewardAdShowCancel(mSdkName, mCodeId, mEventId)
    }

    override fun reportLoad() {
        ReportHelper.reportVisitorRewardAdShow(mSdkName, mCodeId, mEventId)
    }

    override fun reportClose() {
        // Close is reported through the helper's start-load event.
        ReportHelper.reportVisitorRewardAdStartLoad(mSdkName, mCodeId, mEventId)
    }

    override fun reportFailure(code: Int?, msg: String?) {
        ReportHelper.reportVisitorRewardAdLoadFailure(mSdkName, mCodeId, mEventId, code, msg)
    }

    override fun reportCount(type: String, count: Int) {
        // The type and count go out through the show-complete report.
        ReportHelper.reportVisitorRewardAdShowComplete(mSdkName, mCodeId, mEventId, type, count)
    }

    override fun reportClick() {
        ReportHelper.reportVisitorRewardAdClick(mSdkName, mCodeId, mEventId)
    }
}
