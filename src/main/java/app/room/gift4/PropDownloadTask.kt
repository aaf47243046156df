package app.room.gift4

import app.model3.GiftDownloadInfo

/** One prop download request for RoomPropResHelper.downloadProp: the files and who to tell. */
class PropDownloadTask {
    private var downloadList: List<GiftDownloadInfo>? = null
    private var downloadCallback: PropDownloadCallback? = null

    val infos: List<GiftDownloadInfo>? get() = downloadList
    val callback: PropDownloadCallback? get() = downloadCallback

    fun setDownloadList(list: List<GiftDownloadInfo>) {
        downloadList = list
    }

    fun setCallback(callback: PropDownloadCallback) {
        downloadCallback = callback
    }
}
