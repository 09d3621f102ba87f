/*
 * Gson model for a departure time and its departure and arrival stations, each a TrainCodeData.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeData

import com.google.gson.annotations.SerializedName

class TicketJourneyData(
    @SerializedName("departureTime")
    var departureTime: String,
    @SerializedName("departureTrainStation")
    var departureTrainStation: TrainCodeData,
    @SerializedName("arrivalTrainStation")
    var arrivalTrainStation: TrainCodeData
)
