package xr

/**
 * The backend answered 401: the session token is missing or no longer valid.
 */
class UnauthorizedException : Exception("Unauthorized")
