package com.solvotec.home

import com.solvotec.commonbase.utils.UserInfoManager
import flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.SpHelper
import kotlinx.coroutines.withContext
import app.log.DeviceRuntimeUtils
import app.log.LogHelper
import app.model2.DeviceRuntimeState
import netdata.NetData
import app.permission.PermissionHelper

class HomePresenter {


    class DeviceRuntimeStateLambda : suspend () -> DeviceRuntimeState {
        override suspend fun invoke(): DeviceRuntimeState {
            return DeviceRuntimeUtils.collectDeviceInfo()
        }
    }

    class NotificationOpenedLambda : suspend () -> Boolean {
        override suspend fun invoke(): Boolean {
            return PermissionHelper.isAvailable()
        }
    }

    class NotificationPermissionCheck {
        // Reports the push permission state only when it differs from the last stored one.
        suspend operator fun invoke() {
            val opened =
                withContext(AppScopeHelper.getCommonDispatcher()) {
                    NotificationOpenedLambda().invoke()
                }
            // Mapped to 1 or 0 to compare with the stored integer.
            val currentOpenStatus = if (opened) 1 else 0
            // The last state is keyed by the user's identity, so each account is compared against
            // its own history.
            val lastOpenStatus =
                SpHelper.getLastNotificationPermission(UserInfoManager.getIdentity())
            LogHelper.logInfo(
                "HomePresenter",
                "checkNotificationPermission " +
                    "opened = $opened, " +
                    "currentOpenStatus = $currentOpenStatus " +
                    "lastOpenStatus = $lastOpenStatus",
            )
            if (lastOpenStatus != currentOpenStatus) {
                val result = NetData.Config2.updatePushStatus(opened)
                // On failure return before storing, so the stored state stays stale and the next
                // check reports again.
                if (result is ApiResult.Failure) {
                    return
                }
                // Stored only after a non-failure result; this is what stops repeat reports of an
                // unchanged state.
                SpHelper.setLastNotificationPermission(
                    UserInfoManager.getIdentity(),
                    currentOpenStatus,
                )
            }
        }
    }


    class InitStepOne(
        private val presenter: HomePresenter,
    ) : suspend () -> Unit {

        /**
         * Unlike the Result tasks, an exception from initHomeData propagates to the caller.
         */
        override suspend fun invoke() {
            presenter.initHomeData()
        }
    }


    class UpdateDefaultTabTask(
        private val presenter: HomePresenter,
    ) :
        suspend () -> Result<Unit> {

        override suspend fun invoke(): Result<Unit> {
            // Failures are logged and returned as a Result rather than thrown, so the caller
            // decides whether one failed step stops the rest.
            val result = runCatching {
                presenter.updateDefaultTab()
            }

            result.onFailure {
                LogHelper.logError("HomePresenter", "updateDefaultTab error $it")
            }

            return result
        }
    }

    class RefreshUserInfoTask(
        private val presenter: HomePresenter,
    ) : suspend () -> Result<Unit> {


        override suspend fun invoke(): Result<Unit> {
            val result = runCatching {
                presenter.refreshUserInfo()
            }
            result.onFailure {
                LogHelper.logError("HomePresenter", "refreshUserInfo error $it")
            }

            return result
        }

    }

    class RefreshRelationDescDataTask(
        private val presenter: HomePresenter,
    ) : suspend () -> Result<Unit> {


        override suspend fun invoke(): Result<Unit> {
            val result = runCatching {
                presenter.refreshRelationDescData()
            }
            result.onFailure {
                LogHelper.logError("HomePresenter", "refreshRelationDescData error $it")
            }
            return result
        }
    }

    class InitBuiltRelationDataTask(
        private val presenter: HomePresenter,
    ) : suspend () -> Result<Unit> {

        override suspend fun invoke(): Result<Unit> {
            val result = runCatching {
                presenter.initBuiltRelationData()
            }
            result.onFailure {
                LogHelper.logError("HomePresenter", "initBuiltRelationData error $it")
            }
            return result
        }
    }


    class RefreshBubbleTask(
        private val presenter: HomePresenter,
    ) : suspend () -> Unit {
        /**
         * Exceptions propagate here too; nothing is caught or logged.
         */
        override suspend fun invoke() {
            presenter.refreshSelfUserBubble()
        }
    }
}
