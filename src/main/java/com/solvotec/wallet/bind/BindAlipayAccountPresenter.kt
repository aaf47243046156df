/*
 * Runs the bind flow's network calls inside doOnCoroutine and shows loading before each request.
 * getAlipayUserCertifyLink passes a link to the view only when both its certify code and deep link
 * URL are non-empty. checkVerifyResult chains two requests. It checks the certify result first,
 * and only on success does it bind the account and then tell the view through onBindSuccess. Each
 * failure hides loading and shows a toast.
 */
package com.solvotec.wallet.bind

import com.solvotec.commonbase.base.BasePresenterImp
import app.common.flow.ApiResult
import netdata.NetData
import res.getString

class BindAlipayAccountPresenter :
    BasePresenterImp<BindAlipayAccountContract.BindAlipayAccountView>(),
    BindAlipayAccountContract.BindAlipayAccountPresenterApi {

    override fun getAlipayUserCertifyLink(name: String, idCard: String) {
        doOnCoroutine {
            showLoading()
            when (val response = NetData.certifyAlipayUser(name, idCard)) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(response.exception.message)
                }
                is ApiResult.Success -> {
                    val link = response.data
                    // An empty code or URL ends the request with only loading hidden and no toast;
                    // a complete link is handed to the view without hiding loading here.
                    if (link.certifyCode.isEmpty() || link.deepLinkUrl.isEmpty()) {
                        hidLoading()
                    } else {
                        mView?.openCertifyLink(link)
                    }
                }
            }
        }
    }

    override fun checkVerifyResult(alipayAccount: String, certifyId: String) {
        doOnCoroutine {
            showLoading()
            when (val verifyResponse = NetData.getAlipayCertifyResult(certifyId)) {
                is ApiResult.Failure -> {
                    hidLoading()
                    // The failure text joins a resource string and the exception message with a
                    // space.
                    showToast("${getString(2131886242)} ${verifyResponse.exception.message}")
                }
                is ApiResult.Success -> {
                    val verifyResult = verifyResponse.data
                    if (!verifyResult.isSuccessValue()) {
                        hidLoading()
                        showToast(2131886242)
                    } else {
                        showToast(2131886243)
                        // Reached only when isSuccessValue is true. The toast above is followed by
                        // either the bind success toast or the bind error message.
                        when (val bindResponse = NetData.bindAlipayAccount(alipayAccount)) {
                            is ApiResult.Failure -> {
                                showToast(bindResponse.exception.message)
                                hidLoading()
                            }
                            is ApiResult.Success -> {
                                showToast(2131886577)
                                hidLoading()
                                mView?.onBindSuccess()
                            }
                        }
                    }
                }
            }
        }
    }
}
