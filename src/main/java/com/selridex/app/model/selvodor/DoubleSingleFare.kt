package com.selridex.app.model.selvodor

/**
 * A return journey priced as two singles: the outward and the inward single fare, either of which
 * may be absent, and whether one of them is an advance fare.
 */
class DoubleSingleFare(
    var outboundSingleFare: Fare? = null,
    var inboundSingleFare: Fare? = null,
    var hasAdvanceFare: Boolean = false
)
