package app.helper

import android.annotation.SuppressLint
import android.content.Context
import app.api.AppConfig
import app.api.AppMemoryCache
import app.base.BaseApplication
import app.log.LogHelper
import app.model.UserAliasInfo
import app.model.UserAliasesData
import app.storage.UserAliasHelper
import app.util2.NetworkHelper
import android.telephony.TelephonyManager
import com.solvotec.commonbase.constant.isVpn
import com.solvotec.commonbase.constant.simConfig
import app.common.flow.ApiResult as NetResult
import com.solvotec.commonbase.kt.isFailure
import com.solvotec.commonbase.kt.isSuccess
import com.solvotec.commonbase.kt.successData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import netdata.NetData

object AppInitHelper {

    /**
     * 初始化配置
     */
    fun CoroutineScope.initConfig() {
        // Jobs run concurrently with no ordering between them.
        this.async { InitAppConfigJob() }.start()
        this.async { InitRoomConfigJob() }.start()
        this.async { InitClientConfigJob() }.start()
        this.async { InitChargeConfigJob() }.start()
        this.async { InitLocalAliasMapJob() }.start()
        this.async {
            // Failure is caught and logged here so it stays inside this job.
            runCatching {
                NetData.User.callInitBlackList()
            }.onFailure {
                LogHelper.logError("AppInitHelper", "initBlackList error $it")
            }
        }.start()
    }

    fun initNetType() {
        AppConfig.setRuntimeState(NetworkHelper.getNetworkType())
    }

    suspend fun initUserAlias() {
        val localAliasMap = UserAliasHelper.loadAliasMap()
        // 需要删除的别名
        val needRemove = arrayListOf<String>()
        // 最多请求四次，成功即停止
        val trySize = 4
        var apiResult: NetResult<UserAliasesData>? = null
        // Up to four calls, stopping at the first success. If all fail, local aliases are left
        // untouched.
        for (i in 0 until trySize) {
            apiResult = NetData.User.getAliases()
            if (apiResult.isSuccess()) {
                break
            }
        }
        if (apiResult == null || apiResult.isFailure) {
            return
        }
        // A null list counts as empty, so every local alias gets removed.
        val serverAliases = apiResult.successData.aliasList ?: listOf()
        // If identityValue repeats, the last entry wins.
        val serverAliasMap = serverAliases.associateBy { it.identityValue }
        // 最终的处理结果
        val result = mutableMapOf<String, UserAliasInfo>()
        // Local keys the server no longer has are removed. For example, local {a→x, b→y} and
        // server {a→z, c→w} give needRemove [b] and save a→z, c→w.
        localAliasMap.forEach { (key, value) ->
            val userAlias = serverAliasMap[key]
            if (userAlias == null) {
                needRemove.add(key)
            } else {
                if (userAlias.aliasValue != value) {
                    result[key] = UserAliasInfo(key, userAlias.aliasValue)
                }
            }
        }

        // Every server alias ends up in the result. Entries whose value changed were already added
        // above, and the rest are added here, so the saved list always mirrors the server.
        serverAliasMap.forEach { (key, value) ->
            if (result[key] == null) {
                result[key] = value
            }
        }

        UserAliasHelper.saveAliases(result.values.toList())
        UserAliasHelper.removeAliases(needRemove)
    }

    suspend fun refreshH5ChargeUrl() {
        val result = NetData.WalletApi.getYeecoinTopupPage()
        if (result.isFailure) {
            return
        }
        val channelUrl = result.successData.pageUrl
        AppMemoryCache.setUserId(channelUrl)
    }

    fun refreshIsVpn() {
        isVpn = try {
            NetworkHelper.isConnected
        } catch (e: Exception) {
            LogHelper.logError(
                "AppInitHelper",
                "get isUsingVPN failure ${e.message}"
            )
            false
        }
        LogHelper.logInfo("AppInitHelper", "refreshIsVpn isVpn $isVpn")
    }
    @SuppressLint("MissingPermission")
    fun refreshSimConfig() {
        val tempSimConfig = arrayListOf<String>()
        val telManager =
            BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simOperator = telManager.simOperator
        // Order is fixed: SIM operator first, then network operator.
        tempSimConfig.add(simOperator)
        val networkOperator = telManager.networkOperator
        tempSimConfig.add(networkOperator)
        simConfig = tempSimConfig
        LogHelper.logInfo("AppInitHelper", "refreshSimConfig simConfig $simConfig")
    }

}
