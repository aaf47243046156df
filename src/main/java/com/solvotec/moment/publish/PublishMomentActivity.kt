/*
 * Lets a user write a moment with text and either pictures or a single video, then hands the
 * content to PublishPresenter through showMomentContent. On init a draft stored in SpHelper is
 * restored, and refreshMedia then redraws the picture grid, the video area, the two media buttons'
 * checked state and the statement entry from picPaths and videoPath. Every change to those two
 * fields is followed by refreshMedia. The template and statement screens send their results back
 * through onActivityResult. onStop saves the current content as a draft unless onPublishSuccess
 * has set published, and clears the draft when there is nothing to keep.
 */
package com.solvotec.moment.publish

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.publish.PublishMomentDraftInfo
import app.publish.PublishMomentPicAdapter
import app.state.LoadConfig
import app.state.StateViewConfig
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo
import com.solvotec.commonbase.dao.resp.VideoMomentStatementInfo
import com.solvotec.commonbase.entity.VideoMomentStatementOptionsUiState
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.picker.MediaPickerHelper
import com.solvotec.moment.PublishPresenter
import ui.binding.PublishMomentBinding

/**
 * The publish-moment screen: text with up to nine pictures or one video, an unfinished moment kept
 * as a draft, love manor templates for a relationship and a statement option for a video.
 */
class PublishMomentActivity : BaseActivity<PublishPresenter>(), PublishMomentContract.View2 {

    companion object {
        private const val TAG = "PublishMomentActivity"
        /**
         * Caps picPaths and sets how many slots the picker may fill: with 6 pictures held, the
         * picker is offered 3.
         */
        private const val MAX_PIC_COUNT = 9
        /**
         * Request code for the statement options screen; onActivityResult matches on it.
         */
        private const val REQUEST_VIDEO_STATEMENT = 10101
    }

    /** Where the screen was opened from ("origin" extra). */
    @JvmField
    var circleId: String? = null

    /** The relationship the moment is published for ("relation_id" extra). */
    @JvmField
    var editMomentId: String? = null

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the binding must only be touched from
     * the UI thread; initUiConfig is the first to read it.
     */
    private val binding: PublishMomentBinding by lazy(LazyThreadSafetyMode.NONE) {
        BindingInflater(this).invoke() as PublishMomentBinding
    }

    private val picAdapter by lazy(LazyThreadSafetyMode.NONE) { PublishMomentPicAdapter() }

    /**
     * Picture paths in display order. Adapter positions map to the same indices, because the
     * adapter gets a fresh copy on each refreshMedia.
     */
    private val picPaths = ArrayList<String>()
    /**
     * Non-null while a video is chosen. While it is set, the picture pickers and template results
     * add nothing.
     */
    private var videoPath: String? = null
    /**
     * Filled by showTemplates. openTemplates does nothing while it is null or empty.
     */
    private var templates: List<LoveManorMomentTemplateInfo>? = null
    /**
     * The chosen statement option; it is sent with the moment and passed back to the options
     * screen so that screen can preselect it.
     */
    private var videoStatementOptionId: Int? = null
    /**
     * Set by onPublishSuccess so that the onStop which follows neither saves nor clears a draft.
     */
    private var published = false

    override fun createPresenter(): PublishPresenter = PublishPresenter()

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root)

    override fun supportRTL(): Boolean = true

    override fun init() {
        binding.toolbar.setConfirmClickListener { publish() }
        binding.topImageRecycler.layoutManager = GridLayoutManager(this, 3)
        binding.topImageRecycler.adapter = picAdapter
        // A child click removes that picture; the index check ignores a position that no longer
        // exists in picPaths.
        picAdapter.setOnItemChildClickListener { _, _, position ->
            if (position in picPaths.indices) {
                picPaths.removeAt(position)
                refreshMedia()
            }
        }
        binding.publishImageBtn.setIconAndContent(R.drawable.ic_publish_moment_pic, getString(R.string.moment_publish_pic))
        binding.publishVideoBtn.setIconAndContent(R.drawable.ic_publish_moment_video, getString(R.string.moment_publish_video))
        binding.publishImageBtn.setOnClickListener { ChoosePicAction(this).invoke() }
        binding.publishVideoBtn.setOnClickListener { ChooseVideoReference(this).invoke() }
        binding.bottomEmpty.setOnClickListener { openVideoStatementOptions() }
        binding.bottomIcon1.setOnClickListener { openTemplates() }

        // The draft must load before refreshMedia so that restored media show at once.
        initDraft()
        refreshMedia()
        // A missing or non-numeric relationship extra is passed as null.
        mPresenter.showRelationShipId(editMomentId?.toIntOrNull())
    }

    private fun initDraft() {
        val draftJson = SpHelper.getPublishMomentDraft()
        // With no stored draft the screen starts empty; when parseDraftTask gives null, nothing is
        // restored.
        if (draftJson.isNullOrEmpty()) return
        val draft = parseDraftTask(draftJson) ?: return
        setContentText(draft.text)
        // Restored picture paths go through filterValidPathsTask, and the video path is kept only
        // if draftPathValidityCheck accepts it.
        draft.picPathList?.let { picPaths.addAll(filterValidPathsTask(it)) }
        videoPath = draft.videoPath?.takeIf { draftPathValidityCheck(it) }
    }

    /** Picks pictures, up to nine in all. */
    fun choosePicAlias() {
        // No picking while a video is set or the cap is reached.
        if (videoPath != null || picPaths.size >= MAX_PIC_COUNT) return
        pickMedia(MediaPickerHelper.MediaPickScene.MomentPic)
    }

    /** Picks one video; a moment holds pictures or a video, not both. */
    fun choosePicOf() {
        // One kind of media at a time: any picture, or a video already set, blocks this.
        if (picPaths.isNotEmpty() || videoPath != null) return
        pickMedia(MediaPickerHelper.MediaPickScene.MomentVideo)
    }

    private fun pickMedia(scene: MediaPickerHelper.MediaPickScene) {
        // Read before the coroutine starts and handed to the permission check.
        val isVip = UserInfoManager.isVip
        runOnCoroutine {
            checkMediaPermissionTask(isVip, this@PublishMomentActivity) {
                runOnCoroutine {
                    // The last argument is the number of free slots. The take below caps the
                    // result again, so picPaths never passes MAX_PIC_COUNT whatever the picker
                    // returns.
                    val picked = MediaPickerHelper.pickMedia(this@PublishMomentActivity, scene, MAX_PIC_COUNT - picPaths.size)
                    if (scene == MediaPickerHelper.MediaPickScene.MomentVideo) {
                        // Only the first picked item counts; if it is missing or
                        // videoPathValidityCheck rejects it, videoPath becomes null.
                        videoPath = picked.firstOrNull()?.path?.takeIf { videoPathValidityCheck(it) }
                    } else {
                        picPaths.addAll(picked.map { it.path }.take(MAX_PIC_COUNT - picPaths.size))
                    }
                    refreshMedia()
                }
            }
        }
    }

    /** Asks for the media permission again; onSuccess runs once it is granted. */
    fun secureCheckMediaPermission(isVip: Boolean, onSuccess: () -> Unit) {
        runOnCoroutine {
            requestMediaPermissionTask(isVip, this@PublishMomentActivity, onSuccess)
        }
    }

    fun showToastText(text: String) {
        showToast(text)
    }

    private fun refreshMedia() {
        // The adapter gets a copy, so later edits to picPaths reach the list only on the next
        // refresh.
        picAdapter.setList(ArrayList(picPaths))
        binding.topImageRecycler.visibility = if (picPaths.isEmpty()) View.GONE else View.VISIBLE
        binding.bottomVideoRecycler.visibility = if (videoPath == null) View.GONE else View.VISIBLE
        binding.publishImageBtn.setChecked(picPaths.isNotEmpty())
        binding.publishVideoBtn.setChecked(videoPath != null)
        // The statement entry shows only with a video and a stored config whose enable is true; a
        // config that fails to parse counts as disabled.
        binding.bottomEmpty.visibility = if (videoPath != null && statementConfig()?.enable == true) View.VISIBLE else View.GONE
    }

    /**
     * Parses the config stored in SpHelper on every call; any exception is logged and gives null.
     */
    private fun statementConfig(): VideoMomentStatementInfo? = try {
        JsonHelper.fromJson(SpHelper.videoMomentStatementConfig, VideoMomentStatementInfo::class.java)
    } catch (e: Exception) {
        LogHelper.e(TAG, "video statement config failure ${e.message}")
        null
    }

    private fun openVideoStatementOptions() {
        val config = statementConfig() ?: return
        RouterHelper.openVideoMomentStatementOptions(this, REQUEST_VIDEO_STATEMENT, videoStatementOptionId, config)
    }

    private fun openTemplates() {
        // Needs a numeric relationship id and a non-empty template list; otherwise the click does
        // nothing.
        val id = editMomentId?.toIntOrNull() ?: return
        val list = templates
        if (list.isNullOrEmpty()) return
        RouterHelper.openLoveManorTemplate(this, id, 0, list)
    }

    private fun publish() {
        // Returns when there is nothing to publish: the text is blank, there are no pictures and
        // there is no video.
        if (!hasValidContent()) return
        mPresenter.showMomentContent(
            binding.editText.text?.toString(),
            picPaths.toList(),
            videoPath,
            null,
            videoStatementOptionId
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_VIDEO_STATEMENT -> {
                val option = data.getParcelableExtra<VideoMomentStatementOptionsUiState>("video_moment_statement_option")
                // A result without the option clears the chosen statement.
                videoStatementOptionId = option?.id
            }

            RouterHelper.REQUEST_LOVE_MANOR_TEMPLATE -> {
                val path = data.getStringExtra("path") ?: return
                // A template image is added as a picture only when no video is set and there is
                // room under the cap.
                if (videoPath == null && picPaths.size < MAX_PIC_COUNT) {
                    picPaths.add(path)
                    refreshMedia()
                }
            }
        }
    }

    /** An unpublished moment is kept as a draft when the screen closes. */
    override fun onStop() {
        super.onStop()
        if (published) return
        // Content worth keeping is saved as JSON for initDraft to restore; otherwise any old draft
        // is removed.
        if (hasValidContent()) {
            SpHelper.setPublishMomentDraft(
                JsonHelper.toJson(PublishMomentDraftInfo(binding.editText.text?.toString(), picPaths.toList(), videoPath))
            )
        } else {
            SpHelper.clearPublishMomentDraft()
        }
    }

    override fun showTemplates(templateList: List<LoveManorMomentTemplateInfo>?) {
        templates = templateList
        // Hidden under the same null-or-empty rule that openTemplates checks.
        binding.bottomIcon1.visibility = if (templateList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Used by publish and by onStop; text made only of whitespace counts as no text.
     */
    override fun hasValidContent(): Boolean =
        !binding.editText.text.isNullOrBlank() || picPaths.isNotEmpty() || videoPath != null

    override fun onPublishSuccess() {
        published = true
        publishSuccessTask()
        // RESULT_OK tells the caller that the moment was published.
        setResult(RESULT_OK)
        finish()
    }

    override fun setContentText(content: String?) {
        binding.editText.setText(content)
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun showCompressProgress(text: String) {
        showLoading(text)
    }
}
