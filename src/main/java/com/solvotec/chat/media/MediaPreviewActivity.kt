/*
 * Shows a full-screen, horizontally paged preview of a conversation's image and video messages and
 * lets the user save the shown item to the album. init sets up a snapping horizontal list and asks
 * the presenter for the opened message. Later it requests newer messages when load-more fires and
 * older ones when a fling settles near the start. The presenter answers through onMessagesLoaded,
 * which filters each batch and either seeds the list, appends newer items or prepends older ones.
 * saveMedia uses currentPosition, or currentMessage before the first scroll stop, to pick the
 * item.
 */
package com.solvotec.chat.media

import media.save.SaveToAlbumHelper
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage
import app.binding.MediaPreviewBinding
import edge.insets.EdgeToEdgeConfig
import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import message.model.TimMsgCloudCustomData
import app.media.MediaPreviewAdapter
import app.state.LoadConfig
import app.state.StateViewConfig
import app.log.JsonHelper
import util.getString as getResString

class MediaPreviewActivity : BaseActivity<MediaPreviewPresenter>(), MediaPreviewContract.View2 {
    @JvmField
    var convId: String? = null

    @JvmField
    var messageId: String? = null

    @JvmField
    var isC2C: Boolean = false

    @JvmField
    var isSingleMedia: Boolean = false
    /**
     * First message of the initial batch; saveMedia falls back to it while currentPosition is
     * still -1.
     */
    private var currentMessage: V2TIMMessage? = null
    val binding: MediaPreviewBinding by lazy(LazyThreadSafetyMode.NONE) { MediaPreviewBinding.inflate(layoutInflater) }
    private var adapter = MediaPreviewAdapter()
    private var currentPosition = -1

    override fun init() {
        val conversationId = convId ?: return
        val convType = if (isC2C) ConvType.C2C else ConvType.Group
        adapter = MediaPreviewAdapter()
        adapter.addChildClickViewIds(R.id.preview_image)
        adapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.preview_image) {
                finish()
            }
        }
        // Snaps each fling to one whole item, so the list behaves as a pager.
        PagerSnapHelper().attachToRecyclerView(binding.previewList)
        mPresenter.loadMsg(conversationId, convType, getLocalNewMsg = false, loadCurrentMsg = true, messageId = messageId, isFirstPreLoad = true)
        adapter.loadMoreModule.isEnableLoadMore = !isSingleMedia
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Newer messages are requested relative to the last list item; nothing is requested
            // while the list is empty.
            val lastMsg = adapter.data.lastOrNull() ?: return@setOnLoadMoreListener
            mPresenter.loadMsg(conversationId, convType, lastMsg = lastMsg, getLocalNewMsg = true, loadCurrentMsg = false, messageId = null, isFirstPreLoad = false)
        }
        val layoutManager = object : LinearLayoutManager(this, RecyclerView.HORIZONTAL, false){
            override fun canScrollHorizontally(): Boolean {
                return !isSingleMedia
            }
        }
        binding.previewList.layoutManager = layoutManager
        binding.previewList.adapter = adapter
        binding.previewList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // Stops any playing video as soon as the user flings to another page.
                        Jzvd.releaseAllVideos()
                        // Fetches older messages before item 0 when the first visible index is 0
                        // to 2; for example, settling at index 1 triggers a load.
                        if (layoutManager.findFirstVisibleItemPosition() < 3) {
                            val lastMessage = adapter.getItemOrNull(0) ?: return
                            mPresenter.loadMsg(conversationId, convType, lastMsg = lastMessage, getLocalNewMsg = false, loadCurrentMsg = false, messageId = null, isFirstPreLoad = false)
                        }
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // currentPosition is set when scrolling stops and shifted when older items are
                        // prepended; it stays -1 until the first stop.
                        currentPosition = layoutManager.findFirstVisibleItemPosition()
                    }
                }
            }
        })
        addClick(binding.ivBack, binding.ivSaveMedia)
        onBackPressedDispatcher.addCallback {
            // Lets the video player consume the back press first, closing the activity only when
            // it does not.
            if (Jzvd.backPress()) {
                return@addCallback
            }
            finish()
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            errorEnabled = false
            transition = EdgeToEdgeConfig.create(true)
        }
    }

    override fun createPresenter(): MediaPreviewPresenter {
        return MediaPreviewPresenter()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.iv_back -> finish()
            R.id.iv_save_media -> saveMedia()
        }
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun supportRTL(): Boolean {
        return true
    }


    fun saveMedia() {
        runOnCoroutine {
            // Nothing can be saved before either a scroll stop or the initial load has chosen a
            // message.
            if (currentPosition == -1 && currentMessage == null) return@runOnCoroutine
            val message = (if (currentPosition != -1) adapter.getItem(currentPosition) else currentMessage) ?: return@runOnCoroutine
            // Anything without an image element counts as video; items with neither element are
            // rejected by the when below.
            val isVideo = message.imageElem == null
            val path = when {
                message.imageElem != null -> adapter.getCurrentPicPath(message)
                message.videoElem != null -> adapter.getCurrentVideoPath(message)
                else -> return@runOnCoroutine
            } ?: return@runOnCoroutine
            // Only local files are saved; a path that is still a remote URL ends the call without
            // a toast.
            if (path.startsWith("http")) {
                return@runOnCoroutine
            }
            saveMediaToAlbum(path, isVideo)
        }
    }

    suspend fun saveMediaToAlbum(filePath: String, video: Boolean) {
        showLoading(getResString(R.string.saving_sending))
        val isSave = if (video) {
            SaveToAlbumHelper.saveVideo(this, filePath)
        } else {
            SaveToAlbumHelper.saveImage(this, filePath)
        }
        // Keeps the loading indicator up briefly before the result toast appears.
        delay(200.milliseconds)
        hideLoading()
        showToast(getResString(if (isSave) R.string.save_to_album_success else R.string.save_to_album_failed))
    }

    override fun onMessagesLoaded(data: List<V2TIMMessage>, isNoMore: Boolean, getLocalNewMsg: Boolean, loadCurrentMsg: Boolean) {
        if (isSingleMedia) {
            currentMessage = data.getOrNull(0)
            adapter.setList(data)
            return
        }
        val resultData = ArrayList<V2TIMMessage>()
        data.forEach {
            // Images flagged as text type in their cloud custom data are dropped, as are locally
            // revoked images and videos.
            if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                val customData = JsonHelper.fromJson(it.cloudCustomData, TimMsgCloudCustomData::class.java)
                if (customData?.isTextType == true || it.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) return@forEach
            }
            if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO && it.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) return@forEach
            resultData.add(it)
        }
        // A newer-messages response ends the load-more spinner and marks the end when the
        // presenter reports no more.
        if (getLocalNewMsg) {
            adapter.loadMoreModule.loadMoreComplete()
            adapter.loadMoreModule.isEnableLoadMore = true
            if (isNoMore) adapter.loadMoreModule.loadMoreEnd(true)
        }
        val reversedDataList = ArrayList<V2TIMMessage>()
        if (loadCurrentMsg) {
            // An empty filtered batch leaves the list unchanged and starts no neighbour loads.
            resultData.getOrNull(0)?.let { message ->
                currentMessage = message
                adapter.setList(resultData)
                convId?.let {
                    val convType = if (isC2C) ConvType.C2C else ConvType.Group
                    // Seeds both directions around the opened message: one request for newer
                    // messages and one for older.
                    mPresenter.loadMsg(it, convType, lastMsg = currentMessage, getLocalNewMsg = true, loadCurrentMsg = false, messageId = null, isFirstPreLoad = true)
                    mPresenter.loadMsg(it, convType, lastMsg = currentMessage, getLocalNewMsg = false, loadCurrentMsg = false, messageId = null, isFirstPreLoad = true)
                }
            }
        } else if (getLocalNewMsg) {
            // The batch is appended at the end in the reverse of its received order.
            adapter.addData(resultData.reversed())
        } else {
            // Older messages are prepended in reverse order, media items only
            resultData.forEach {
                // Unlike the other branches, this one also drops messages that have neither an
                // image nor a video element.
                if (it.videoElem == null && it.imageElem == null) return@forEach
                reversedDataList.add(0, it)
            }
            adapter.addData(0, reversedDataList)
            // Keeps currentPosition on the same message after items are inserted before it; for
            // example, position 2 with 5 prepended becomes 7.
            if (currentPosition != -1) currentPosition += reversedDataList.size
        }
    }
}
