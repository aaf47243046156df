/*
 * Shows history avatar entries as a horizontal list that snaps one item at a time, and lets the
 * user save, delete or leave the current one. The public fields historyList and currentPosition
 * are read once in init, so they must be assigned before it runs. After that, the scroll listener
 * rewrites currentPosition each time scrolling stops, and every action reads the adapter item at
 * that index. Presenter calls carry the current item's URL or id. The View2 callbacks either
 * return a new avatar URL as the result or just close the screen. Album saving fetches the bitmap
 * with Glide and writes it inside a coroutine behind a loading indicator.
 */
package com.solvotec.user.edit.avatar

import adapter.HistoryAvatarAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.HistoryUrlVo
import app.binding4.ImageRecyclerBinding
import app.binding4.ThreeTextBinding
import app.dialog.CustomDialog
import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import media.save.SaveToAlbumHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import edge.insets.EdgeToEdgeConfig

class HistoryAvatarPreviewActivity : BaseActivity<HistoryAvatarPresenter>(), AvatarContract.View2 {

    /**
     * Entries passed to the adapter in init; later changes to this field are not pushed to the
     * adapter.
     */
    @JvmField
    var historyList: ArrayList<HistoryUrlVo>? = null

    /**
     * Its starting value picks the page init scrolls to; after that it tracks the item settled on
     * when scrolling stops.
     */
    @JvmField
    var currentPosition = 0

    /**
     * Built on first access without synchronization; initUiConfig and init both reach it through
     * getViewBinding.
     */
    private val binding: ImageRecyclerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ImageRecyclerBinding.inflate(layoutInflater)
    }
    private val adapter = HistoryAvatarAdapter()


    override fun supportRTL() = true

    override fun init() {
        // Sends taps on these three views to viewClick, which tells them apart by id.
        addClick(getViewBinding().shadowLayout, getViewBinding().rightImageView, getViewBinding().leftImageView)

        //初始化集合recyclerView
        val layoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }
        getViewBinding().recyclerView.setLayoutManager(layoutManager)
        getViewBinding().recyclerView.setAdapter(adapter)
        getViewBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Read only once scrolling is idle, so a fling in progress never changes the
                    // index that save and delete use.
                    currentPosition = layoutManager.findFirstVisibleItemPosition()
                }
            }
        })
        // Makes each fling settle on a single item, so the first visible position names the page
        // in view.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(getViewBinding().recyclerView)

        // The list is set before scrolling so that currentPosition refers to an item that exists.
        adapter.setList(historyList)
        getViewBinding().recyclerView.scrollToPosition(currentPosition)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = getViewBinding().root
            errorEnabled = false
            transition = EdgeToEdgeConfig.of(true)
        }
    }

    /**
     * Matches raw view ids: one asks the presenter to save, one opens the bottom menu, one closes
     * the activity.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            2131298508 -> saveAvatar()
            2131297552 -> showMoreMenu()
            2131297306 -> finish()
        }
    }

    private fun saveAvatar() {
        mPresenter.saveAvatar(adapter.getItem(currentPosition).headUrlAlias)
    }

    private fun showMoreMenu() {
        val bindMenu = ThreeTextBinding.inflate(LayoutInflater.from(this))
        val dialog = CustomDialog.Builder(this, bindMenu.root).gravity(Gravity.BOTTOM).fullWidth(true)
            .animation(2131951913).create()
        // The dialog closes right away while the save keeps running in its own coroutine.
        bindMenu.text3.setOnClickListener {
            runOnCoroutine {
                loadAvatar()
            }
            dialog.dismiss()
        }
        bindMenu.text2.setOnClickListener {
            // Deletes by the id of the item at currentPosition as it stood when the menu item was
            // tapped.
            mPresenter.deleteHistoryAvatar(adapter.getItem(currentPosition).id)
            dialog.dismiss()
        }
        bindMenu.text1.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun createPresenter() = HistoryAvatarPresenter()
    /**
     * Hands the new avatar URL back to the caller under avatar_url with RESULT_OK, then closes.
     */
    override fun onAvatarChanged(avatar: String) {
        // 返回结果
        setResult(RESULT_OK, Intent().putExtra("avatar_url", avatar))
        finish()
    }

    override fun onUpdateAvatarClicked() {
        // 直接关闭预览界面
        finish()
    }

    /**
     * Does not suspend itself: Glide loads the image asynchronously, and the save runs later from
     * onResourceReady.
     */
    private suspend fun loadAvatar() {
        Glide.with(this).asBitmap().load(adapter.getItem(currentPosition).headUrlAlias)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    runOnCoroutine {
                        showLoading(getString(2131887520))
                        val isSaved = SaveToAlbumHelper.saveImage(this@HistoryAvatarPreviewActivity, resource)
                        // Keeps the loading indicator up 200 ms past the save before the result
                        // toast appears.
                        delay(200.milliseconds)
                        hideLoading()
                        showSaveResult(isSaved)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun showSaveResult(isSaved: Boolean) {
        // Shows one of two message resources, depending on whether the album write succeeded.
        showToast(if (isSaved) 2131887519 else 2131887518)
    }

    fun getViewBinding(): ImageRecyclerBinding {
        return binding
    }

}
