/*
 * Shows love-manor moment templates in a ViewPager2 and turns the visible page into a PNG, saves
 * it to the album, and returns its path. templates, relationshipId and currentPosition are filled
 * in before init. init checks them, updates the subtitle and tip on each page change, and asks the
 * presenter to load data for the relationship. The presenter's showRelationDetail callback then
 * fills the adapter and jumps to currentPosition. createTemplate captures the current page behind
 * a loading dialog, writes the file off the main thread, and restores the page state whatever the
 * outcome.
 */
package com.solvotec.moment.publish.template

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo
import com.solvotec.commonbase.dao.resp.RelationDetail
import com.solvotec.moment.R

import app.helper.LoadingDialogHelper
import app.helper.PathHelper
import helper.withCommonContext

import app.log.FileHelper
import app.log.LogHelper
import util.parseColor

import app.state.LoadConfig
import app.state.StateViewConfig

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

import media.save.SaveToAlbumHelper

import moment.template.MomentTemplateDetailAdapter

import ui.binding.ViewPagerTextsBinding

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class LoveManorMomentTemplateActivity : BaseActivity<LoveManorMomentTemplatePresenter>(),
    TemplateContract.TemplateView {

    /**
     * Required; init finishes the screen when it is null, otherwise it is the id passed to
     * loadTemplate.
     */
    @JvmField
    var relationshipId: Int? = null

    private val adapter: MomentTemplateDetailAdapter by lazy {
        MomentTemplateDetailAdapter(this)
    }

    private val binding: ViewPagerTextsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewPagerTextsBinding.inflate(layoutInflater)
    }

    /**
     * Must be non-empty. The adapter only receives this list in showRelationDetail, so the pager
     * stays empty until the presenter answers.
     */
    @JvmField
    var templates: List<LoveManorMomentTemplateInfo>? = null

    /**
     * Page shown once the list arrives; the jump does not animate.
     */
    @JvmField
    var currentPosition = 0

    override fun init() {
        val id = relationshipId
        val templateList = templates
        if (templateList == null || templateList.isEmpty() || id == null) {
            LogHelper.instance.logWarn("LoveManorMomentTemplateActivity", "templateInfo is null or relationshipId is null")
            finish()
            return
        }

        binding.vpTemplate.adapter = adapter
        binding.vpTemplate.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Reads the field rather than the checked local, so an out-of-range position just
                // returns and leaves the subtitle as it was. The tip is visible only when
                // momentType equals 3.
                val info = templates?.getOrNull(position) ?: return
                binding.subtitle.text = info.desc
                binding.subtitle.setTextColor(parseColor(info.descColor))
                binding.tvTemplateTip.visibility =
                    if (info.momentType == 3) View.VISIBLE else View.GONE
            }
        })

        mPresenter.loadTemplate(id)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnCreate.setOnClickListener { createTemplate() }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

    override fun createPresenter(): LoveManorMomentTemplatePresenter {
        return LoveManorMomentTemplatePresenter()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    private fun createTemplate() {
        runOnCoroutine {
            LoadingDialogHelper.instance.showDialog(
                this@LoveManorMomentTemplateActivity,
                getString(R.string.creating_template)
            )
            // Read once so the finally block restores the same page even if the user swipes during
            // the delay.
            val position = binding.vpTemplate.currentItem
            adapter.updateEditTextVisibility(true, position)
            try {
                // Let the page re-render before capturing it
                delay(100.milliseconds)
                // Draws the whole pager at its current pixel size into an ARGB_8888 bitmap, so the
                // saved image matches what is laid out on screen.
                val bitmap = captureView(binding.vpTemplate)
                val filePath = withCommonContext {
                    saveBitmap(bitmap)
                }
                // Null means the directory could not be created, compression failed or writing
                // threw; saveBitmap has already removed any partial file.
                if (filePath == null) {
                    showToast(R.string.failed_to_create_template)
                    return@runOnCoroutine
                }
                // When the album copy fails, the private PNG is deleted so no unused file stays in
                // picDir.
                if (!SaveToAlbumHelper.saveImage(this@LoveManorMomentTemplateActivity, filePath)) {
                    FileHelper.instance.deleteFile(filePath)
                    showToast(R.string.failed_to_create_template)
                    return@runOnCoroutine
                }
                LogHelper.instance.logInfo("LoveManorMomentTemplateActivity", "createTemplate $filePath")
                val intent = Intent()
                // On success the file in picDir is kept and its path is returned under the "path"
                // extra.
                intent.putExtra("path", filePath)
                setResult(RESULT_OK, intent)
                finish()
            } finally {
                adapter.updateEditTextVisibility(false, position)
                LoadingDialogHelper.instance.dismiss()
            }
        }
    }

    private fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Sets the relation detail before the list, then jumps to currentPosition without animation.
     */
    override fun showRelationDetail(relationDetail: RelationDetail) {
        adapter.setRelationDetail(relationDetail)
        adapter.setList(templates)
        binding.vpTemplate.setCurrentItem(currentPosition, false)
    }

    /**
     * Builds a new file name from a random UUID on each call, so repeated captures never overwrite
     * each other. Returns the path, or null after deleting whatever was written.
     */
    private fun saveBitmap(bitmap: Bitmap): String? {
        val picDir = PathHelper.instance.picDir()
        val file = File(picDir, "love_manor_" + UUID.randomUUID() + ".png")
        return if (FileHelper.instance.createOrExistsDir(file.parent)) {
            try {
                // use closes the stream even if compress throws; compress reports failure through
                // its Boolean return value.
                val success = FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                if (success) {
                    file.path
                } else {
                    FileHelper.instance.deleteFileObject(file)
                    null
                }
            } catch (e: Exception) {
                LogHelper.instance.logError("LoveManorMomentTemplateActivity", "save template to cache failed: ${e.message}")
                FileHelper.instance.deleteFileObject(file)
                null
            }
        } else {
            null
        }
    }
}
