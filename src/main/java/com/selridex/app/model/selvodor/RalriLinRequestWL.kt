package com.selridex.app.model.selvodor

/**
 * The change-of-journey search body as the white-label checkout sends it
 * (TransportApi.searchChangeJourneyWl). It carries what the app's RalriLinRequest holds.
 */
class RalriLinRequestWL(val request: RalriLinRequest)
