/*
 * A presenter holds the relationship id for a moment and then publishes the moment's content.
 * showMomentContent packs location, relationship id and statement option into a JSON extra,
 * chooses the picture, video or text path, and turns the returned error text into the view
 * callback. Each path returns null on success or an error text, and some server failures also show
 * a toast. showRelationShipId should come first, since the extra reads relationShipId.
 */
package com.solvotec.moment

import app.common.flow.ApiResult
import app.log.FileHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.model2.PhotoInfo
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.MediaInfo
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.type.MediaInfoType
import com.solvotec.commonbase.type.MomentType
import com.solvotec.moment.publish.PublishMomentContract
import com.solvotec.moment.publish.loadVideoInfoTask
import com.solvotec.moment.publish.videoPathValidityCheck
import netdata.NetData

/**
 * Publishes a moment with pictures, a video or text only, and loads the love manor templates of a
 * relationship. Every publish ends in the view's onPublishSuccess or showError.
 */
class PublishPresenter : BasePresenterImp<PublishMomentContract.View2>(), PublishMomentContract.Presenter {

    /**
     * Both view2 and currentView2() return the current mView, which may be null.
     */
    val view2: PublishMomentContract.View2?
        get() = mView

    private var relationShipId: Int? = null

    fun currentView2(): PublishMomentContract.View2? = mView

    override fun showRelationShipId(relationShipId: Int?) {
        this.relationShipId = relationShipId
        // A null id is stored but loads nothing; a non-null id starts InitLambda on a coroutine.
        val id = relationShipId ?: return
        doOnCoroutine { InitLambda(id, this@PublishPresenter).run() }
    }

    override fun showMomentContent(
        text: String?,
        picPathList: List<String>?,
        videoPath: String?,
        locationStr: String?,
        videoMomentStatementOptionId: Int?
    ) {
        // The extra is built when this method is called, so it holds relationShipId as set by the
        // last showRelationShipId.
        val extra = JsonHelper.toJson(
            mapOf(
                "location" to locationStr,
                "relationship_id" to relationShipId,
                "video_statement_option_id" to videoMomentStatementOptionId
            )
        )
        doOnCoroutine {
            mView?.showLoading(null)
            val error = try {
                // Pictures take priority over a video, and a video over text: a non-empty
                // picPathList publishes pictures even when videoPath is set.
                when {
                    !picPathList.isNullOrEmpty() -> PublishPicLambda(text, this@PublishPresenter, extra, picPathList).run()
                    !videoPath.isNullOrEmpty() -> publishVideo(text, videoPath, extra)
                    else -> publishText(text, extra)
                }
            } finally {
                // The finally hides loading even if a publish path throws; the exception then
                // skips both callbacks below.
                mView?.hideLoading()
            }
            if (error == null) {
                mView?.onPublishSuccess()
            } else {
                LogHelper.logWarn("PublishPresenter", "publish failure $error")
                mView?.showError(error)
            }
        }
    }

    /**
     * Sends the moment itself, once its media are uploaded.
     */
    suspend fun publishMoment(type: MomentType, text: String, momentInfo: MomentInfo, extra: String): ApiResult<Any?> =
        NetData.Moment.publishMoment(type.type, text, momentInfo, extra)

    private suspend fun publishText(text: String?, extra: String): String? {
        // Blank text, including text of spaces only, is rejected before any request.
        if (text.isNullOrBlank()) {
            return "动态内容为空"
        }
        val momentInfo = MomentInfo().apply {
            type = MomentType.Text.type
            this.text = text
        }
        val resp = publishMoment(MomentType.Text, text, momentInfo, extra)
        if (resp is ApiResult.Failure) {
            showToast(resp.exception.message)
            return "文字动态发布失败 " + resp.exception.message
        }
        return null
    }

    /**
     * Local checks come first (path validity, file, md5 and video info); any miss returns an error
     * text before the network is touched.
     */
    private suspend fun publishVideo(text: String?, path: String, extra: String): String? {
        if (!videoPathValidityCheck(path)) {
            return "视频文件不存在"
        }
        val file = FileHelper.getFileByPath(path) ?: return "视频文件不存在"
        val md5 = FileHelper.getFileMd5(file) ?: return "视频文件读取失败"
        val info = loadVideoInfoTask(path) ?: return "视频信息读取失败"

        val keyResp = NetData.checkFileMd5(md5)
        if (keyResp is ApiResult.Failure) {
            return "视频上传 Key 获取失败 " + keyResp.exception.message
        }
        @Suppress("UNCHECKED_CAST")
        val key = (keyResp as ApiResult.Success<String>).data
        // The key from checkFileMd5 goes to uploadVideo together with the width, height and
        // duration read locally.
        val videoResp = NetData.uploadVideo(key, file, info.width, info.height, info.duration)
        if (videoResp is ApiResult.Failure) {
            showToast(videoResp.exception.message)
            return "视频上传失败 " + videoResp.exception.message
        }
        @Suppress("UNCHECKED_CAST")
        val uploaded = (videoResp as ApiResult.Success<PhotoInfo>).data

        val mediaInfo = MediaInfo().apply {
            // The uploaded id is widened to Long, while width, height and duration come from the
            // local read, not the server reply.
            id = uploaded.id.toLong()
            url = uploaded.url
            width = info.width
            height = info.height
            mediaTime = info.duration
            type = MediaInfoType.Video.type
        }
        val momentInfo = MomentInfo().apply {
            type = MomentType.Video.type
            this.text = text.orEmpty()
            medias = listOf(mediaInfo)
        }
        // A missing text is sent as an empty string for video moments, whereas text moments
        // require it.
        val resp = publishMoment(MomentType.Video, text.orEmpty(), momentInfo, extra)
        if (resp is ApiResult.Failure) {
            showToast(resp.exception.message)
            return "视频动态发布失败 " + resp.exception.message
        }
        return null
    }
}
