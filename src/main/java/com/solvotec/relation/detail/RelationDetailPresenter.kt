/*
 * Drives the relation detail screen: each action runs in a coroutine, calls a relationship or love
 * manor endpoint, and turns the ApiResult into view callbacks or toasts. The loading indicator is
 * hidden as soon as the call returns, before the result is checked, so it never stays up on
 * failure. Only getRelationInfo can skip the indicator and read or set the shared loadSuccess
 * flag. The other actions react to their own result alone.
 */
package com.solvotec.relation.detail

import app.common.flow.ApiResult
import app.helper.TimeFormatHelper
import app.log.getString
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.relation.R
import netdata.NetData

class RelationDetailPresenter :BasePresenterImp<RelationDetailContract.RelationDetailView>(),RelationDetailContract.RelationDetailActions{

    // loadSuccess (from BasePresenterImp) is set after the first successful load. Later failures
    // then only show a toast and keep the displayed detail, instead of the LoadSir error page.
    override fun getRelationInfo(targetUserId: String?, userRelationId: Int?, showLoading: Boolean) {
        doOnCoroutine {
            if(showLoading){
                showLoading()
            }
            // Null arguments are replaced with fixed defaults, so the request is sent even when
            // one identifier is not known.
            val result = NetData.Relationship.getRelationInfo(targetUserId?:"",userRelationId?:-1)
            hidLoading()
            when(result){
                is ApiResult.Failure ->{
                    if(!loadSuccess){
                        mView?.showLoadSirError(result.exception.message?:"")
                    }
                    // This toast runs on every failure, including the first one, which has also
                    // just switched to the error page.
                    showToast(result.exception.message?:"")
                }

                is ApiResult.Success ->{
                    loadSuccess = true
                    mView?.showLoadSirSuccess()
                    mView?.showRelationDetail(result.data.dataValue)
                }
            }
        }
    }

    override fun checkExistLoveManorInvite(relationId:Int) {
        doOnCoroutine {
            showLoading()
            val result = NetData.LoveManor.getInviteWaitTime()
            hidLoading()
            when(result){
                is ApiResult.Failure -> {
                    showToast(result.exception.message?:"")
                }

                is ApiResult.Success -> {
                    // an invite for this relation that has not expired yet
                    val inviteRecord = result.data.list?.firstOrNull { it.relationIdValue == relationId && (it.expiredValue?:0) >= TimeFormatHelper.serverTimeSeconds }

                    if(inviteRecord == null){
                        mView?.showFinishApplyDialog()
                    }else{
                        mView?.showFinishApplyDialog(
                            existLoveManorInvite = true,
                            selfApplyLoveManor = inviteRecord.invitorUserId == UserInfoManager.getIdentity()
                        )
                    }
                }
            }
        }
    }

    override fun applyTerminateRelation(userRelationId: Int, isApply: Boolean) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Relationship.endRelation(userRelationId,isApply)
            hidLoading()
            when(result){
                is ApiResult.Failure ->{

                    // Only this code opens the dialog. The toast below still runs in every failure
                    // case, so the server message is shown as well.
                    if(result.exception.code == 17200){
                        //存在终止关系申请
                        mView?.showFinishApplyDialog(existFinishRelationApply = true)
                    }
                    showToast(result.exception.message?:"")
                }

                is ApiResult.Success ->{
                    // The flag passed to the server also picks the confirmation: true gives
                    // showApplySent, false gives showTerminateSent.
                    if(isApply) {
                        mView?.showApplySent()
                    }else{
                        mView?.showTerminateSent()
                    }
                }
            }
        }
    }

    override fun confirmTerminateRelation(userRelationId: Int) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Relationship.confirmEnd(userRelationId)
            hidLoading()
            when(result){
                is ApiResult.Failure -> {
                    showToast(result.exception.message?:"")
                }

                is ApiResult.Success -> {
                    // The success message comes from a local string resource rather than the
                    // server reply, and it is shown before the view is told to react.
                    showToast(getString(R.string.text_terminate_relationship_success))
                    mView?.showTerminateSuccess()
                }
            }
        }
    }

}
