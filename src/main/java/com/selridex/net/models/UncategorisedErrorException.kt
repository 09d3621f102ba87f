package com.selridex.net.models

/**
 * The backend listed errors that carry neither a known code nor a user-facing description.
 */
class UncategorisedErrorException(val errors: List<ErrorItem>) :
    Exception(errors.joinToString(",") { it.errorDesc ?: it.errorCode?.errorCode ?: "" })
