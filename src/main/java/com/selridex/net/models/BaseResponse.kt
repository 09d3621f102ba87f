package com.selridex.net.models

import com.google.gson.annotations.SerializedName

/**
 * Common part of the customer backend's answers: the errors it lists and the HTTP status, which
 * the repository copies in from the transport after parsing.
 */
open class BaseResponse {

    @SerializedName("errors")
    private val errorList: List<ErrorItem>? = null

    /** HTTP status of the answer; not part of the JSON body. */
    @Transient
    var statusCode: Int = 0

    val errors: List<ErrorItem>
        get() = errorList ?: emptyList()

    /** A 2xx status. */
    val isSuccessful: Boolean
        get() = statusCode in 200..299

    /** Errors that carry a known code: they have their own title and description in the app. */
    val errorsCodes: List<FGErrorCode>
        get() = errors.mapNotNull { it.errorCode }

    /** Errors carrying a description meant for the user. */
    val userFriendlyErrors: List<ErrorItem>
        get() = errors.filter { !it.errorDesc.isNullOrBlank() }
}
