/*
 * Presenter for joining a group from an invite link: it loads the invite's group details, fills in
 * local aliases for the people listed, joins with the group number and invite code, and sends
 * entered text through a translation request before handing it back to the view. Each request runs
 * in doOnCoroutine. A failure shows a toast and returns before the view gets any data.
 */
package com.solvotec.chat.invite

import app.common.flow.ApiResult
import app.helper.RouterHelper
import app.storage.UserAliasHelper
import ads.service.TranslateAdServiceProvider
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.TranslateType
import netdata.NetData

/**
 * 群聊,收到链接邀请加群
 */
class GroupChatInvitePresenter : BasePresenterImp<GroupChatInviteContract.InviteView>(), GroupChatInviteContract.InvitePresenter {

    /**
     * Built on first use without locking. If the router returns no provider this is null, and the
     * ad handling after translation is skipped.
     */
    private val mTranslateRewardAdService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.getTranslateRewardAbility()
    }

    override fun joinByGroupNumber(groupNumber: String?, inviteCode: Int?) {
        // A null or empty group number, or an invite code that is null or 0, does nothing and
        // shows no loading.
        if (!groupNumber.isNullOrEmpty() && inviteCode != null && inviteCode != 0) {

            doOnCoroutine {
                showLoading()
                // The invite code is sent as its decimal string, so 1234 becomes "1234".
                val result = NetData.joinGroup(groupNumber, inviteCode.toString())
                hidLoading()

                if (result is ApiResult.Failure) {
                    showToast(result.exception.message ?: "")
                    return@doOnCoroutine
                }
                // Any result that is not a Failure is cast to Success, and its status updates the
                // view.
                mView?.updateOperateState((result as ApiResult.Success).data.status)
            }
        }
    }

    override fun saveGroupText(content: String?, isGroupName: Boolean) {
        if (!content.isNullOrEmpty()) {
            // Loading starts before the coroutine launches. It is hidden only after the
            // translation and the ad handling finish.
            showLoading()
            doOnCoroutine {
                val resourceName = "2"
                val result = NetData.Translate.translateText(
                    originalText = content,
                    translateType = TranslateType.Other,
                    resourceName = resourceName,
                )
                mTranslateRewardAdService?.handleTranslateResult(result, resourceName)
                hidLoading()

                if (result is ApiResult.Failure) {
                    showToast(result.exception.message ?: "")
                    // For code 16000 the view also opens the help page, after the toast.
                    if (result.exception.code == 16000) {
                        mView?.openHelpPage()
                    }
                    return@doOnCoroutine
                }
                // isGroupName is passed back so the view knows which field the trimmed text
                // belongs to.
                mView?.onInputConfirmed((result as ApiResult.Success).data.trimmedText, isGroupName)
            }
        }
    }

    override fun loadInviteInfo(groupInviteCode: Int?) {
        if (groupInviteCode == null || groupInviteCode == 0) {
            return
        }

        doOnCoroutine {
            val result = NetData.fetchShareInfo(groupInviteCode.toString())
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                showLoadFailure(result.exception.message ?: "")
                return@doOnCoroutine
            }
            val groupInviteData = (result as ApiResult.Success).data
            // A set keeps each identity once. Missing identities all collapse into one
            // empty-string entry.
            val ids = mutableSetOf<String>()
            val inviter = groupInviteData.inviterUser
            ids.add(inviter?.identity ?: "")

            val owner = groupInviteData.ownerInfo
            ids.add(owner?.identity ?: "")

            groupInviteData.managers?.let { list ->
                for (item in list) {
                    ids.add(item.identity)
                }
            }

            groupInviteData.groupInfo?.memberList?.let { list ->
                for (item in list) {
                    ids.add(item.userInfo?.identity ?: "")
                }
            }

            // One batched alias lookup covers everyone. A null map leaves every alias null.
            val map = UserAliasHelper.getAliases(ids.toList())
            inviter?.let {
                // Aliases are written onto the objects inside groupInviteData, so the view
                // receives them with the group info.
                inviter.localAlias = map?.get(it.identity)
            }
            owner?.let {
                owner.localAlias = map?.get(it.identity)
            }
            groupInviteData.managers?.forEach {
                it.localAlias = map?.get(it.identity)
            }
            groupInviteData.groupInfo?.memberList?.forEach {
                it.userInfo?.let { userInfo ->
                    userInfo.localAlias = map?.get(userInfo.identity)
                }
            }

            // The group info is shown first, then the load state is switched to success.
            mView?.showGroupInfo(groupInviteData)
            mView?.showLoadSirSuccess()
        }
    }
}
