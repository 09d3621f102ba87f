package com.selridex.app.model.selvodor

/** A place reserved on a leg: its coach and seat (empty when only a count is reserved), of what type. */
data class Reservation(
    val coach: String,
    val placeId: String,
    val reservationType: String?,
    val placeReserved: Int?,
)
