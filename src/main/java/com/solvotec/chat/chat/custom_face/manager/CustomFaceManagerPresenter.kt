/*
 * Runs the manager screen's delete and move actions on a background dispatcher and notifies the
 * view once withContext returns. Each action walks the given list item by item, touching the
 * stored file or the repository record keyed by the item's identity.
 */
package com.solvotec.chat.chat.custom_face.manager

import com.solvotec.commonbase.base.BasePresenterImp
import app.chat.entity.CustomFaceInfo
import app.helper.AppScopeHelper
import kotlinx.coroutines.withContext
import net.NetData
import app.storage.CustomFaceRepository
import app.log.FileHelper
import app.log.LogHelper

class CustomFaceManagerPresenter : BasePresenterImp<CustomFaceManagerContract.View>(), CustomFaceManagerContract.Presenter {
    /**
     * Missing paths are skipped and delete errors are only logged, so one bad file does not stop
     * the rest of the list.
     */
    private fun deleteCustomFaceFile(path: String) {
        if (FileHelper.isFile(path)) {
            try {
                FileHelper.deleteFile(path)
            } catch (e : Exception) {
                LogHelper.instance.logError("CustomFaceManagerPresenter", "delete custom face failure = ${e.message}")
            }
        }
    }

    override fun deleteCustomFace(customFaceList: List<CustomFaceInfo>) {
        doOnCoroutine {
            withContext(AppScopeHelper.commonDispatcher) {
                customFaceList.forEach { customFace ->
                    deleteCustomFaceFile(customFace.path)
                    CustomFaceRepository.deleteFaceAsync(customFace.identity)
                }
            }
            mView?.deleteCustomFaceComplete()
        }
    }

    override fun moveCustomFace(customFaceList: List<CustomFaceInfo>) {
        doOnCoroutine {
            withContext(AppScopeHelper.commonDispatcher) {
                // Walking the list backwards updates its first item last, giving it the newest
                // timestamp; items handled in the same millisecond get equal times.
                customFaceList.reversed().forEach { customFace ->
                    CustomFaceRepository.updateFaceTime(customFace.identity, System.currentTimeMillis())
                }
            }
            mView?.moveCustomFaceComplete()
        }
    }

    override fun setCustomFaceCount(count: Int) {
        doOnCoroutine {
            NetData.setStickerCount(count)
        }
    }
}
