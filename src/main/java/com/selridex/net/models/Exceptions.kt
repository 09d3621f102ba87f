package com.selridex.net.models

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Turns a backend answer that lists errors into a failed stream: the errors travel on as a
 * UserFriendlyException, whose message is their descriptions.
 */
fun <T : BaseResponse> Observable<T>.failuresToException(): Observable<T> = map { it.throwIfFailed() }

/** The Single form of [failuresToException]. */
fun <T : BaseResponse> Single<T>.failuresToException(): Single<T> = map { it.throwIfFailed() }

private fun <T : BaseResponse> T.throwIfFailed(): T {
    if (errors.isNotEmpty()) {
        throw UserFriendlyException(errors)
    }
    return this
}
