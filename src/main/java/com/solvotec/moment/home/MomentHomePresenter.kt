/*
 * Loads the moment feed page by page, turns each supported item into a MixMoment, attaches locally
 * stored aliases to authors and commenters, and passes the result to the view. The pageIndex field
 * is the shared paging state: a refresh always asks for page 1 and resets it, while a load-more
 * asks for the current value and moves it forward. The loadSuccess flag decides whether a failed
 * load shows a full error page or only a toast. Blocking a user calls the server first and updates
 * the local blacklist only after that call succeeds.
 */
package com.solvotec.moment.home

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.MixMomentType
import com.solvotec.commonbase.type.MomentType
import com.solvotec.moment.R
import com.solvotec.moment.list.MixMoment
import app.common.flow.ApiResult
import app.helper.BlackListHelper
import netdata.NetData
import app.storage.UserAliasHelper

class MomentHomePresenter : BasePresenterImp<MomentHomeContract.MomentHomeView>(),
    MomentHomeContract.Presenter {
    /**
     * Next page for load-more. For example, a refresh loads page 1 and sets this to 2, then a
     * load-more fetches page 2 and sets it to 3.
     */
    private var pageIndex = 1

    override fun loadMoments(isRefresh: Boolean) {
        doOnCoroutine {
            val response = NetData.Moment.getMomentFlow(
                if (isRefresh) 1 else pageIndex
            )

            if (response is ApiResult.Failure) {
                // The error page appears only while nothing has loaded yet, so a failed load-more
                // keeps the list already shown.
                if (!loadSuccess) {
                    mView?.showLoadSirError(response.exception.message)
                }
                mView?.finishRefresh()
                showToast(response.exception.message)
                return@doOnCoroutine
            }

            loadSuccess = true
            showLoadSuccess()

            val resultData = mutableListOf<MixMoment>()

            val data = response.data
            val list = data.moments


            // The linked set keeps each author and commenter identity once, so aliases are fetched
            // in a single lookup.
            val uids = linkedSetOf<String>()
            list.forEach { item ->
                val user = item.user
                uids.add(user.identity)
                item.comments?.forEach {
                    val uidCo = it?.commentInfo?.user?.identity
                    if (uidCo.isNullOrEmpty().not()) {
                        uids.add(uidCo!!)
                    }
                }

               val momentType =  when(item.type) {
                    MomentType.Text.type ->  MixMomentType.Text
                    MomentType.Video.type ->  MixMomentType.Video
                    MomentType.Pic.type -> MixMomentType.Pic
                    else -> null
                }

                // Unsupported types are left out of resultData, but their identities were already
                // collected above.
                if(momentType == null) {
                    return@forEach
                }

                val localFoldText = mView?.exposureHelper?.getFoldText(momentType, item.text)
                item.localFoldText = localFoldText

                resultData.add(
                    MixMoment(momentType, item, null, item.user)
                )
            }

            val map = UserAliasHelper.getAliases(uids.toList())
            if (map.isNullOrEmpty().not()) {
                // This loop walks the raw list rather than resultData, so skipped items also get
                // aliases.
                list.forEach { item ->
                    item?.user?.let { user ->
                        user.localAlias = map?.get(user.identity)
                    }
                    item?.comments?.forEach {
                        it?.commentInfo?.user?.let { user ->
                            user.localAlias = map?.get(it?.commentInfo?.user?.identity)
                        }
                    }

                }
            }
            uids.clear()

            if (isRefresh){
                pageIndex = 2
            }else if (!data.isLast()){
                pageIndex++
            }
            mView?.showMoments(resultData, isRefresh, data.isLast())
        }
    }

    override fun loadFirstPage() {
        loadMoments(true)
    }
    override fun removeMomentsByUser(identity: String) {
        doOnCoroutine {
            val resp = NetData.User.blockUser(identity, true)
            // The loading indicator is hidden before the result is checked, so it closes on both
            // success and failure.
            hidLoading()
            if (resp is ApiResult.Failure) {
                showToast(resp.exception.message)
            } else {
                BlackListHelper.instance.block(identity)
                showToast(R.string.daren_block_tip)
            }
        }
    }
}
