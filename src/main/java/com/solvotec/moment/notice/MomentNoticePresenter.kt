/*
 * Loads interaction notices page by page, inserts section header rows, fills in user aliases and
 * passes the result to the view; it also performs follows. The stored page and the three section
 * flags persist between calls, so headers inserted on earlier pages are not repeated. A refresh
 * resets all of them. Failures are shown as a toast and reported to the view through
 * finishLoading.
 */
package com.solvotec.moment.notice

import app.storage.UserAliasHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.moment.R
import app.api.AppConfig
import app.model2.InteractItem
import app.model2.InteractPage
import remote.Api.Moment
import remote.Api.User
import app.common.flow.ApiResult
import app.util2.TimeUtils
import utils.getResString

class MomentNoticePresenter : BasePresenterImp<MomentNoticeContract.View2>(),
    MomentNoticeContract.Presenter {
    private val pageSize = AppConfig.screenWidth
    /**
     * Next page to request on load-more; it changes only after a successful fetch.
     */
    private var page = 1
    /**
     * Each flag is set once its header row has been inserted and is cleared on refresh.
     */
    private var firstSectionAdded = false
    private var secondSectionAdded = false
    private var thirdSectionAdded = false

    override fun follow(identity: String, position: Int) {
        doOnCoroutine {
            showLoading()
            val result = User.follow(identity, true, 3)
            // Loading is hidden before the result is checked, so both outcomes clear it.
            hidLoading()
            if (result is ApiResult.Failure)
                return@doOnCoroutine showToast(result.exception.message)
            mView?.followSuccess(position)
        }
    }

    override fun getNotice(isRefresh: Boolean) {
        doOnCoroutine {
            // Shadows the stored page: a refresh always asks for page 1, and load-more asks for
            // the stored page.
            val page = if (isRefresh) 1 else page
            when (val result = Moment.getInteract(page)) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                    // The full-screen failure state appears only if no page has loaded yet; after
                    // that, a failure gives only a toast and a failed footer.
                    if (!loadSuccess) showLoadFailure(result.exception.message)
                    mView?.finishLoading()
                    return@doOnCoroutine
                }
                else -> {
                    // Resets all three flags: the also block clears the other two and yields false
                    // for the first.
                    if (isRefresh) firstSectionAdded = false.also {
                        secondSectionAdded = false
                        thirdSectionAdded = false
                    }
                    val data = (result as ApiResult.Success<InteractPage>).data
                    loadSuccess = true
                    val interacts = arrayListOf<InteractItem>()
                    val associatedIdentities = mutableSetOf<String>()
                    data.getInteracts().forEach { item ->
                        val interactTime = item.createTime * 1000

                        // insert special interact time range item in the interacts if the condition meet.
                        associatedIdentities.add(item.moment?.user?.identity ?: "")

                        // The identities of each moment author and related user are collected into
                        // a set, so each one is looked up once in the alias request below.
                        item.getRelatedUsers()?.forEach { associatedIdentities.add(it.identity) }

                        // An approval header is inserted before the first pending item.
                        if (!firstSectionAdded && item.isPending()) {
                            firstSectionAdded = true
                            interacts.add(InteractItem().apply {
                                localTag = getResString(R.string.time_item_approval)
                            })
                        }

                        // While no approval header exists, the first item from the current week
                        // gets a recent header.
                        if (!firstSectionAdded && !secondSectionAdded && TimeUtils.isSameWeek(interactTime)) {
                            secondSectionAdded = true
                            interacts.add(InteractItem().apply {
                                localTag = getResString(R.string.time_item_recent)
                            })
                        }
                        // While no header exists, an item that is neither pending nor from this
                        // week gets the early header. For example, if a refresh's first item is
                        // pending, only the approval header is added, since both later checks need
                        // firstSectionAdded to be false.
                        if (!firstSectionAdded && !secondSectionAdded && !thirdSectionAdded) {
                            thirdSectionAdded = true
                            interacts.add(InteractItem().apply {
                                localTag = getResString(R.string.time_item_early)
                            })
                        }
                        interacts.add(item)
                    }

                    // One alias lookup covers all collected identities, and its result is read by
                    // identity.
                    val unlockedUsers = UserAliasHelper.getAliases(associatedIdentities.toList())

                    // Aliases are written onto the items of the page data; users missing from the
                    // result get a null alias.
                    data.getInteracts()?.forEach { item ->
                        item.moment?.user?.localAlias = unlockedUsers?.get(item.moment?.user?.identity)
                        item.relatedUsers?.forEach {
                            it.localAlias = unlockedUsers?.get(it.identity)
                        }
                    }

                    // Counts the rows built here, headers included. Fewer than 20 means the last
                    // page, and this value is passed to the view as notMore.
                    val hasMore = interacts.size < 20
                    // The stored page advances only when a full page came back. A refresh with 25
                    // rows sets it to 2, and a later load-more of 20 rows moves it to 3; a short
                    // page leaves it unchanged.
                    this@MomentNoticePresenter.page = if (isRefresh) {
                        if (hasMore) 1 else 2
                    } else {
                        if (hasMore) this@MomentNoticePresenter.page else this@MomentNoticePresenter.page + 1
                    }
                    mView?.showNotice(interacts, isRefresh, hasMore)
                    // Clears the loading state view after the rows are handed to the view.
                    showLoadSuccess()
                }
            }
        }
    }
}
