/*
 * Keeps a user's custom faces as LiveData for the UI. Loading fetches an observable list from the
 * repository off the main thread, then adds it as a source of the mediator, so each change is
 * forwarded to the mediator's observers.
 */
package com.solvotec.chat.chat.custom_face.manager

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.chat.entity.CustomFaceInfo
import app.helper.AppScopeHelper
import app.storage.CustomFaceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomFaceManagerVM : ViewModel() {

    private val mCustomFaceLiveData = MediatorLiveData<List<CustomFaceInfo>>()

    val customFaceLiveData: MediatorLiveData<List<CustomFaceInfo>>
        get() = mCustomFaceLiveData

    fun loadCustomFaceInfoByDb(userId: String) {
        AppScopeHelper.launch {
            val customFaceList = CustomFaceRepository.observeFaces(userId) ?: return@launch
            withContext(Dispatchers.Main) {
                // addSource has to be called on the main thread, which is why this block switches
                // to Dispatchers.Main; a null result from the repository ends the load before this
                // with no update.
                mCustomFaceLiveData.addSource(customFaceList) { list ->
                    mCustomFaceLiveData.postValue(list)
                }
            }
        }
    }
}
