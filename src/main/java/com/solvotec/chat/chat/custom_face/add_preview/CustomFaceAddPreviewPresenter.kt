/*
 * Saves a custom face on the common dispatcher, then reports back to the view. After a successful
 * save it reads the face count for the current identity and sends it to NetData. The toast and
 * saveCustomFaceResult follow in both outcomes.
 */
package com.solvotec.chat.chat.custom_face.add_preview

import app.helper.AppScopeHelper
import app.storage.CustomFaceRepository
import com.solvotec.chat.R
import com.solvotec.chat.chat.custom_face.helper.CustomFaceHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.withContext
import netdata.NetData

class CustomFaceAddPreviewPresenter : BasePresenterImp<CustomFaceAddPreviewContract.View>(),
	CustomFaceAddPreviewContract.Presenter {

	override fun saveCustomFace(srcPath: String) {
		doOnCoroutine {
			val isSuccess = withContext(AppScopeHelper.instance.commonDispatcher) {
				CustomFaceHelper.saveCustomFace(srcPath)
			}
			if (isSuccess) {
				val count = withContext(AppScopeHelper.instance.commonDispatcher) {
					CustomFaceRepository.getFaceCount(UserInfoManager.getIdentity())
				}
				// A null count skips the sticker-count update, but the save is still reported as
				// successful.
				count?.let { setCustomFaceCount(it) }
			}
			showToast(if (isSuccess) R.string.SaveSucceed else R.string.Failed)
			mView?.saveCustomFaceResult(isSuccess)
		}
	}

	override fun setCustomFaceCount(count: Int) {
		doOnCoroutine {
            NetData.setStickerCount(count)
		}
	}
}
