/*
 * Fetches treasure status, updates the adventure end time and the lottery entrance, and with
 * isShowDialog wraps the request in a loading dialog before possibly opening the lottery dialog.
 */
package com.solvotec.room.core

internal suspend fun RoomCorePresenter.refreshLotteryEntranceCoroutine(isShowDialog: Boolean, popType: Int?) {
    if (isShowDialog) {
        app.helper.LoadingDialogHelper.show()
    }
    val array = netdata.NetData.Lottery.getTreasureStatus()
    val mView = mView as? RoomContract.RoomViewContract
    if (array is app.common.flow.ApiResult.Failure) {
        // On failure the entrance is cleared with null and the loading dialog is still dismissed.
        mView?.refreshLotteryEntrance(null)
        if (isShowDialog) {
            app.helper.LoadingDialogHelper.dismiss()
        }
        return
    }
    val data = (array as app.common.flow.ApiResult.Success).data
    handleSpaceLotteryAdventureEndTimeRefresh(data.findLongValueForType2())
    mView?.refreshLotteryEntrance(data)
    if (!isShowDialog) {
        return
    }
    app.helper.LoadingDialogHelper.dismiss()
    // A null popType closes the loading dialog without opening the lottery dialog.
    popType?.let { mView?.showLotteryDialog(it) }
}
