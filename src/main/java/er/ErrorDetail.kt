package er

/**
 * One error listed by the backend, as code and description ("" where missing).
 */
data class ErrorDetail(val code: String, val description: String)
