package com.selridex.app.model.selvodor

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A train service the customer chose for one direction of the journey, with its fares.
 */
data class TicketService(
    /** The end stations' names. */
    @SerializedName("departureLocation")
    val departureLocation: String? = null,
    @SerializedName("arrivalLocation")
    val arrivalLocation: String? = null,
    /** When the service leaves, "yyyy-MM-dd'T'HH:mm:ss". */
    @SerializedName("departureTime")
    val departureTime: String? = null,
    @SerializedName("legs")
    val legs: List<Leg>? = null,
) {
    /** A ticket's service for one direction (see UnifiedTicket.kt): its ends' codes, fare and validity. */
    constructor(
        departureStation: String?, arrivalStation: String?, departureTime: String? = null, arrivalTime: String? = null,
        excessStatus: ExcessStatus = ExcessStatus.NONE, legs: List<Leg>?, originCRS: String?, originNlc: String?,
        destinationCRS: String?, destinationNlc: String?, farePrintName: String?, ticketTypeCode: String?,
        routeSummary: String?, isGarriVex: Boolean?, validFrom: String?, validTo: String?,
    ) : this(departureStation, arrivalStation, departureTime, legs) {
        this.arrivalTime = arrivalTime
        this.excessStatus = excessStatus
        this.originCRS = originCRS
        this.originNlc = originNlc
        this.destinationCRS = destinationCRS
        this.destinationNlc = destinationNlc
        this.ticketName = farePrintName
        this.ticketFareType = ticketTypeCode
        this.ticketUsage = routeSummary
        this.isGarriVex = isGarriVex
        this.validFrom = validFrom
        this.validTo = validTo
    }

    var arrivalTime: String? = null
    var excessStatus: ExcessStatus = ExcessStatus.NONE
    var originCRS: String? = null
    var originNlc: String? = null
    var destinationCRS: String? = null
    var destinationNlc: String? = null
    /** Whether the ticket may be used on any service (a flexible season). */
    var isGarriVex: Boolean? = null

    /** The service's id; null for a service built locally rather than read from the backend. */
    var id: String? = null

    /** The names of the train operators that run the service's legs. */
    var operators: List<String> = emptyList()

    /** How many changes the journey has. */
    var changes: Int = 0

    /** The ticket's name, fare type code and where it may be used; filled in from the basket's fares. */
    var ticketName: String? = null
    var ticketFareType: String? = null
    var ticketUsage: String? = null

    /** The dates a season ticket is valid from and to; filled in from the basket's fares. */
    var validFrom: String? = null
    var validTo: String? = null

    /** The fares offered on the service for the search's journey type, in standard and first class. */
    @SerializedName("fares")
    var fares: List<Fare>? = null

    /** A notice the backend attaches to the service (e.g. disruption), with an optional link to more detail. */
    @SerializedName("message")
    var message: ServiceMessage? = null

    /** [departureTime] as a calendar; the current time when the departure time is missing or unreadable. */
    val departureTimeCalendar: Calendar
        get() = Calendar.getInstance().apply {
            departureTime?.let {
                try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).parse(it)?.let { date -> time = date }
                } catch (e: ParseException) {
                }
            }
        }
}
