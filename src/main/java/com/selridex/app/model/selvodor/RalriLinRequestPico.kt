package com.selridex.app.model.selvodor

/**
 * The change-of-journey search body as the PICO checkout sends it (TransportApi.searchChangeJourney).
 * It carries what the app's RalriLinRequest holds.
 */
class RalriLinRequestPico(val request: RalriLinRequest)
