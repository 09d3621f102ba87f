package com.selridex.net.models

/**
 * The backend refused the request (HTTP 403) because it came from an unsupported location.
 */
class UnsupportedLocationError : Exception("Request from an unsupported location")
