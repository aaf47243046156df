/*
 * Receives a loaded bitmap, saves it as JPEG to the given path on the common dispatcher, and only
 * when the save reports success asks the fragment's presenter to send it through sendVideo with
 * the picked media info.
 */
package com.solvotec.chat.family.container

import android.graphics.Bitmap
import app.helper.AppScopeHelper
import app.helper.PicLoaderHelper
import app.util2.ImageHelper
import com.bumptech.glide.request.transition.Transition
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.media.picker.PickedMediaInfo
import kotlinx.coroutines.withContext
import ui.dialog.launch

// 加载Bitmap的Target处理
class BitmapTarget (
    private val fragment: FamilyChatContainerFragment,
    private val info: PickedMediaInfo,
    private val path: String,
) : PicLoaderHelper.BitmapTarget() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        fragment.launch(CoroutineRunTime.Started) {
            // 选取后就保存好图片 再进行发送
            val result = withContext(AppScopeHelper.instance.commonDispatcher) {
                ImageHelper.saveBitmap(resource, path, Bitmap.CompressFormat.JPEG, false)
            }
            if (result) {
                // Passes the saved file path rather than the bitmap, so the presenter works from
                // what was just written.
                fragment.mPresenter.sendVideo(info, path)
            }
        }
    }
}
