/*
 * Extensions that test, cast and branch on an ApiResult, offered both as properties and as
 * functions.
 */
package com.solvotec.commonbase.kt

import app.common.flow.ApiResult
import app.net.ApiException

// Call-site helpers on a server call's ApiResult.

@get:JvmName("isSuccessValue")
val ApiResult<*>.isSuccess: Boolean get() = this is ApiResult.OK

/**
 * Renamed because an is-prefixed property's getter would otherwise share the JVM name of
 * isFailure(), as with isSuccess above.
 */
@get:JvmName("isFailureValue")
val ApiResult<*>.isFailure: Boolean get() = this is ApiResult.Error

fun ApiResult<*>.isSuccess(): Boolean = this is ApiResult.OK

fun ApiResult<*>.isFailure(): Boolean = this is ApiResult.Error

/**
 * Throws ClassCastException unless the result is OK.
 */
val <T> ApiResult<T>.successData: T get() = asSuccess().data

fun <T> ApiResult<T>.asSuccess(): ApiResult.OK<T> = this as ApiResult.OK<T>

fun ApiResult<*>.asFailure(): ApiResult.Error = this as ApiResult.Error

/**
 * Returns the same result so onSuccess and onFailure chain; at most one block runs.
 */
inline fun <T> ApiResult<T>.onSuccess(block: (T) -> Unit): ApiResult<T> {
    if (this is ApiResult.OK) block(data)
    return this
}

inline fun <T> ApiResult<T>.onFailure(block: (ApiException) -> Unit): ApiResult<T> {
    if (this is ApiResult.Error) block(exception)
    return this
}
