package com.selridex.app.model.selvodor

/** Whether a service's tickets were excessed (upgraded with an excess ticket) or amended. */
enum class ExcessStatus { IS_EXCESS, IS_AMENDED, NONE }
