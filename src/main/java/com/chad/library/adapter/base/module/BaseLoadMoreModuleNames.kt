package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.listener.OnLoadMoreListener

// BaseLoadMoreModule's members under the short names the obfuscated callers use.

fun BaseLoadMoreModule.x(): Boolean = isLoading

fun BaseLoadMoreModule.a(listener: OnLoadMoreListener?) = setOnLoadMoreListener(listener)

fun BaseLoadMoreModule.y() = loadMoreComplete()

fun BaseLoadMoreModule.A(gone: Boolean) = loadMoreEnd(gone)

fun BaseLoadMoreModule.C() = loadMoreFail()

fun BaseLoadMoreModule.F(auto: Boolean) { isAutoLoadMore = auto }

fun BaseLoadMoreModule.G(enable: Boolean) { isEnableLoadMore = enable }

fun BaseLoadMoreModule.I(enable: Boolean) { isEnableLoadMoreIfNotFullPage = enable }

fun BaseLoadMoreModule.K(count: Int) { preLoadNumber = count }
