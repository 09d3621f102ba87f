package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeData

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are non-null, so every instance needs a departure time and both stations.
 */
class TicketJourneyData(
    @c_2("departureTime")
    var departureTime: String,
    @c_2("departureTrainStation")
    var departureTrainStation: TrainCodeData,
    @c_2("arrivalTrainStation")
    var arrivalTrainStation: TrainCodeData
)
