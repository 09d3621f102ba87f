package com.selridex.app.model.selvodor

/**
 * What the app sends to search for a change of journey.
 */
class RalriLinRequest
