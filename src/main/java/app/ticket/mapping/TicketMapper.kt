/*
 * Turns a list of KmmTicket records from a tickets or wallet response into one Attributes bundle,
 * with the tickets split into lists by delivery type. toAttributes groups the tickets by
 * deliveryType and then builds each of five lists with a per-ticket builder, run through
 * mapTicketsByType. That wrapper catches each failure, so a bad ticket drops out alone and the
 * rest of its list is still built. The builders share private helpers that convert legs,
 * reservations, portions and age groups, and the e-ticket builder hands the ticket portion to the
 * injected TicketPortionMapper. toDiscountMappedTickets is a separate, flat copy of fare and promo
 * fields that has no grouping or error handling.
 */
package app.ticket.mapping

import com.selridex.app.model.Addon
import com.selridex.app.model.PassengerBus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedKMMTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JourneyLeg
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JourneyLegReservation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JourneyLegReservationPlace
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Passenger
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.RestrictionLeg
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodDepartureInformation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toDiscountMappedDeliveryType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toDiscountMappedTicketPortion
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toRefundStatus
import logging.Logger
import reporting.CrashReporter
import ticket.DeliveryType
import ticket.KmmPassenger
import ticket.KmmTicket
import ticket.Leg
import ticket.LegReservation
import ticket.Portion
import ticket.TicketsResponse
import ticket.WalletResponse

/**
 * Holds no state besides its two injected collaborators, so each call is independent and the order
 * of calls does not matter.
 */
class TicketMapper(
    private val ticketPortionMapper: TicketPortionMapper,
    private val crashReporter: CrashReporter,
) {
    /**
     * Uses only the response's ticket list; it is the same path as toAttributesFromWalletResponse.
     */
    fun toAttributesFromResponse(response: TicketsResponse): Attributes {
        return toAttributes(response.tickets)
    }

    fun toAttributesFromWalletResponse(walletResponse: WalletResponse): Attributes {
        return toAttributes(walletResponse.tickets)
    }

    /**
     * Every list in the result holds only the tickets that were built successfully, in their input
     * order, and a list is empty when no ticket has that type.
     */
    fun toAttributes(tickets: List<KmmTicket>): Attributes {
        // Logs the whole list through its toString on every call, not just a count.
        Logger.d("walletResponseMapToAttributes: %s", tickets.toString())

        // groupBy keeps the input order within each group. A ticket whose deliveryType is not one
        // of the five read below ends up in none of the output lists.
        val ticketsMap = tickets.groupBy({ it.deliveryType }, { it })

        val eTickets = ticketsMap.mapTicketsByType(DeliveryType.E_TICKET) { it.buildETicket() }
        val todTickets = ticketsMap.mapTicketsByType(DeliveryType.TOD) { it.buildTodTicket() }
        val directFulfillmentTickets = ticketsMap.mapTicketsByType(DeliveryType.DIRECT_FULFILMENT) {
            it.buildDirectFulfillmentTicket()
        }
        val actionListTickets = ticketsMap.mapTicketsByType(DeliveryType.ACTION_LIST) { it.buildActionListTicket() }
        // buildAddon throws nothing itself, so add-ons are dropped only if a property access or
        // constructor fails.
        val addOns = ticketsMap.mapTicketsByType(DeliveryType.ADDON) { it.buildAddon() }

        return Attributes(
            eTickets = eTickets,
            addOns = addOns,
            todTickets = todTickets,
            actionListTickets = actionListTickets,
            directFulfillmentTickets = directFulfillmentTickets,
        )
    }

    // Tickets that fail to map are dropped; skipped tickets are only reported once their details were fetched.
    private fun <T : Any> Map<DeliveryType, List<KmmTicket>>.mapTicketsByType(
        deliveryType: DeliveryType,
        transformFun: (KmmTicket) -> T?,
    ): List<T> {
        // A delivery type with no tickets gives an empty list, not null. mapNotNull removes both
        // failed tickets, for which getOrNull gives null, and any builder result that is null.
        return this[deliveryType].orEmpty().mapNotNull {
            // runCatching catches any Throwable from the builder, so no single ticket can abort
            // the mapping of the others.
            runCatching { transformFun(it) }.onFailure { exception ->
                when (exception) {
                    is SkippedTicketException -> {
                        Logger.d(exception.message.toString())
                        // A ticket skipped because its details have not been fetched yet is only
                        // logged at debug level. The skip is reported to crashReporter only when
                        // details were fetched but still lacked both portions.
                        if (it.hasFetchedDetails) {
                            crashReporter.report(exception)
                        }
                    }

                    else -> {
                        // Any other failure, for example the IllegalStateException from
                        // buildETicket, is always logged as an error and reported.
                        Logger.e(exception)
                        crashReporter.report(exception)
                    }
                }
            }.getOrNull()
        }
    }

    /**
     * Requires both validFrom and validTo. If either is missing it throws IllegalStateException
     * rather than SkippedTicketException, so the drop is logged as an error and reported even for
     * tickets whose details were not fetched.
     */
    private fun KmmTicket.buildETicket(): Ticket {
        if (validFrom == null || validTo == null) {
            throw IllegalStateException(
                "mapToETicket failed for KmmTicket with uniqueId:$ticketKey",
            )
        }

        // For TOD journey types ticketPortion stays null and TicketPortionMapper is never called;
        // a null or non-TOD journey type goes through the mapper.
        val isTicketTypeTod = ticketTypeJourneyType?.isTod == true
        val ticketPortion = if (isTicketTypeTod) {
            null
        } else {
            ticketPortionMapper.toTicketPortion(this.ticketPortion)
        }
        // When outwardLegs is null, the safe call skips mapRestrictionLegs, so legs is null rather
        // than empty and journeyDate below is null too.
        val legs = outwardLegs?.mapRestrictionLegs()
        return Ticket(
            id = id,
            reference = bookingReference,
            null,
            null,
            type = when {
                // Advance takes precedence over season: a ticket flagged as both becomes ADVANCE.
                // A null flag counts as false, so a ticket with neither flag set is FLEXIBLE.
                isAdvanced == true -> Ticket.TicketType.ADVANCE
                isSeason == true -> Ticket.TicketType.SEASON
                else -> Ticket.TicketType.FLEXIBLE
            },
            journeyDate = legs?.firstOrNull()?.aimedDepartureTime,
            tripId = tripId.toInt(),
            excess = isExcess,
            excessReference = excessReference,
            origin = originName,
            originAtco = originNlc,
            originCrs = originCrs,
            destination = destinationName,
            destinationAtco = destinationNlc,
            destinationCrs = destinationCrs,
            ticketName = ticketTypeName,
            ticketCode = ticketTypeCode,
            destinationPrintName = destinationPrintName,
            originPrintName = this.originPrintName,
            ticketPrintName = this.ticketTypePrintName,
            ticketPortion = ticketPortion,
            todCollectionStationName = todCollectionStationName,
            printSummary = routePrintSummary,
            purchasedSummary = routeSummary,
            validitySummary = garvoriaName,
            discountPrintName = garvoriaPrintName,
            restrictionSummary = restrictions,
            readyToUseTo = readyToUseTo?.toString(),
            readyToUseFrom = readyToUseFrom?.toString(),
            validFrom = validFrom?.toString(),
            validTo = validTo?.toString(),
            legs = legs,
            adultsCount = adultsCount?.toInt() ?: 0,
            purchaseDate = purchasedDate?.toString(),
            ticketPrice = ticketPrice,
            ageGroup = passenger?.ageGroup.toAgeGroup(),
            barcodeValue = barcodeValue.orEmpty(),
            reservationTypes = reservationTypes,
            passenger = Passenger(
                fareType = passenger?.fareType,
                busNumber = passenger?.busNumber,
            ),
            refundStatus = refundStatus?.code?.toRefundStatus(),
            fare = bookingPrice ?: 0L,
            adrEligible = isAdrEligible,
            breakJourney = breakJourney,
        ).apply {
            // amended is assigned after construction rather than passed to the constructor; a null
            // isAmended becomes false.
            amended = isAmended ?: false
        }
    }

    /**
     * Needs at least one of outwardPortion and returnPortion. With only one present, the absent
     * direction maps to null through toTodDepartureInformation instead of failing.
     */
    private fun KmmTicket.buildTodTicket(): TodTicket {
        if (outwardPortion == null && returnPortion == null) {
            throw SkippedTicketException(
                "KmmTicket id=$ticketKey, type=${deliveryType.code} skipped. Ticket is missing details.",
            )
        }
        // departure repeats the outbound information only for TOD journey types; for any other
        // type it is null, and arrival is always null.
        val isTicketTypeTod = ticketTypeJourneyType?.isTod == true
        // fare gets bookingPrice converted with toInt and stays null when the price is missing.
        // ticketInformationTitle gets the raw bookingPrice, which falls back to 0L.
        return TodTicket(
            id = id,
            reference = bookingReference,
            null,
            type = ticketTypeJourneyType?.name,
            purchaseDate = purchasedDate?.toString(),
            origin = originName,
            originAtco = originNlc,
            originCrs = originCrs,
            destination = destinationName,
            destinationCrs = destinationCrs,
            destinationAtco = destinationNlc,
            todCollectionStationName = todCollectionStationName,
            outbound = outwardPortion.toTodDepartureInformation(),
            outwardLegs = outwardLegs?.mapJourneyLegs(),
            inbound = returnPortion.toTodDepartureInformation(),
            returnLegs = returnLegs?.mapJourneyLegs(),
            departure = if (isTicketTypeTod) outwardPortion.toTodDepartureInformation() else null,
            arrival = null,
            ageGroup = null,
            fare = bookingPrice?.toInt(),
            tripId = tripId.toInt(),
            adultCount = adultsCount?.toInt(),
            childCount = childrenCount?.toInt(),
            refundStatus = refundStatus?.code?.toRefundStatus(),
            ticketInformationTitle = bookingPrice ?: 0L,
            reservationTypes = reservationTypes,
            isAdrEligible = isAdrEligible,
        ).apply {
            // As for e-tickets, a null isAmended becomes false.
            amended = isAmended ?: false
        }
    }

    /**
     * Follows the same portion rule as buildTodTicket, but todCollectionStationName carries
     * smartcardFulfilmentReference and ticketNumber carries smartcardNumber. Unlike the TOD
     * builder, it never sets amended.
     */
    private fun KmmTicket.buildDirectFulfillmentTicket(): DirectFulfillmentTicket {
        if (outwardPortion == null && returnPortion == null) {
            throw SkippedTicketException(
                "KmmTicket id=$ticketKey, type=${deliveryType.code} skipped. Ticket is missing details.",
            )
        }
        val isTicketTypeTod = ticketTypeJourneyType?.isTod == true
        return DirectFulfillmentTicket(
            id = id,
            reference = bookingReference,
            type = ticketTypeJourneyType?.name,
            purchaseDate = purchasedDate?.toString(),
            origin = originName,
            originAtco = originNlc,
            originCrs = originCrs,
            destination = destinationName,
            destinationCrs = destinationCrs,
            destinationAtco = destinationNlc,
            todCollectionStationName = smartcardFulfilmentReference,
            ticketNumber = smartcardNumber,
            outbound = outwardPortion.toTodDepartureInformation(),
            outwardLegs = outwardLegs?.mapJourneyLegs(),
            inbound = returnPortion.toTodDepartureInformation(),
            returnLegs = returnLegs?.mapJourneyLegs(),
            departure = if (isTicketTypeTod) outwardPortion.toTodDepartureInformation() else null,
            arrival = null,
            fare = bookingPrice?.toInt(),
            adultCount = adultsCount?.toInt(),
            childCount = childrenCount?.toInt(),
            tripId = tripId.toInt(),
            refundStatus = refundStatus?.code?.toRefundStatus(),
            ticketInformationTitle = bookingPrice?.toInt(),
            reservationTypes = reservationTypes,
            isAdrEligible = isAdrEligible,
            deliveryType = deliveryType,
            excessReference = excessReference,
        )
    }

    /**
     * Uses the same rule that at least one portion is needed, throwing SkippedTicketException
     * otherwise. It maps no legs or reservation fields, and ticketPrice carries
     * smartcardCollectionLocation.
     */
    private fun KmmTicket.buildActionListTicket(): ActionListTicket {
        if (outwardPortion == null && returnPortion == null) {
            throw SkippedTicketException(
                "KmmTicket id=$ticketKey, type=${deliveryType.code} skipped. Ticket is missing details.",
            )
        }

        val isTicketTypeTod = ticketTypeJourneyType?.isTod == true

        return ActionListTicket(
            id = id,
            reference = bookingReference,
            type = ticketTypeJourneyType?.name,
            purchaseDate = purchasedDate?.toString(),
            origin = originName,
            destination = destinationName,
            ticketPrice = smartcardCollectionLocation,
            ticketNumber = smartcardNumber,
            outbound = outwardPortion.toTodDepartureInformation(),
            inbound = returnPortion.toTodDepartureInformation(),
            departure = if (isTicketTypeTod) outwardPortion.toTodDepartureInformation() else null,
            arrival = null,
            fare = bookingPrice?.toInt(),
            tripId = tripId.toInt(),
            refundStatus = refundStatus?.code?.toRefundStatus(),
            ticketInformationTitle = bookingPrice?.toInt(),
            isAdrEligible = isAdrEligible,
            originNlc = originNlc,
            destinationNlc = destinationNlc,
            originCrs = originCrs,
            destinationCrs = destinationCrs,
        )
    }

    /**
     * Arguments are positional, so their order must match Addon's constructor. PassengerBus is
     * created only when the passenger has a busNumber, and a missing passenger leaves the age
     * label and bus null.
     */
    private fun KmmTicket.buildAddon(): Addon {
        return Addon(
            id,
            purchasedDate?.toString(),
            readyToUseFrom?.toString(),
            readyToUseTo?.toString(),
            ticketTypeName,
            passenger?.ageGroup?.label,
            originPrintName,
            passenger?.busNumber?.let { PassengerBus(it) },
        )
    }

    /**
     * A null age group, or any group other than ADULT and CHILD, maps to UNKNOWN instead of
     * failing.
     */
    private fun KmmPassenger.AgeGroup?.toAgeGroup(): Ticket.AgeGroup {
        return when (this) {
            KmmPassenger.AgeGroup.ADULT -> Ticket.AgeGroup.ADULT
            KmmPassenger.AgeGroup.CHILD -> Ticket.AgeGroup.CHILD
            else -> Ticket.AgeGroup.UNKNOWN
        }
    }

    /**
     * A reservation whose places is null keeps a null places list rather than an empty one; all
     * other fields are copied unchanged.
     */
    private fun List<LegReservation>.mapJourneyLegReservation(): List<JourneyLegReservation> {
        return map {
            JourneyLegReservation(
                places = it.places?.map { place ->
                    JourneyLegReservationPlace(
                        name = place.name,
                        code = place.code,
                    )
                },
                reference = it.reference,
                count = it.count,
                quantity = it.quantity,
                adultCount = it.adultCount,
                childCount = it.childCount,
                status = it.status,
            )
        }
    }

    /**
     * A null receiver counts as empty, so the result is never null, and a missing id or name
     * becomes an empty string. origin, originCrs and status come only from the first reservation
     * and its first place. For example, reservations [r1 with places [A, B], r2] give origin
     * A.name and status r1.status, while B and r2 are ignored.
     */
    private fun List<Leg>?.mapRestrictionLegs(): List<RestrictionLeg> {
        return this.orEmpty().map {
            RestrictionLeg(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                code = it.code,
                fare = it.fare?.toString(),
                returnFare = it.fareReturn?.toString(),
                validity = it.validity,
                origin = it.reservations?.firstOrNull()?.places?.firstOrNull()?.name,
                originCrs = it.reservations?.firstOrNull()?.places?.firstOrNull()?.code,
                status = it.reservations?.firstOrNull()?.status,
            )
        }
    }

    /**
     * A missing portion gives null, which is how a ticket with only one direction ends up with a
     * null outbound or inbound.
     */
    private fun Portion?.toTodDepartureInformation(): TodDepartureInformation? {
        if (this == null) return null

        return TodDepartureInformation(
            stationName = departureStation,
            aimedDeparture = aimedDeparture?.toString(),
            aimedArrival = aimedArrival?.toString(),
            scheduledDeparture = scheduledDeparture?.toString(),
            scheduledArrival = scheduledArrival?.toString(),
            isDeparture = isDeparture,
            hasTicket = hasTicket,
            validFromDate = validFrom?.toString(),
            validToDate = validTo?.toString(),
        )
    }

    /**
     * Unlike mapRestrictionLegs, a null list stays null and missing ids and names are not
     * defaulted. Each leg's reservations are converted in full rather than reduced to the first
     * place.
     */
    private fun List<Leg>?.mapJourneyLegs(): List<JourneyLeg>? {
        return this?.map {
            JourneyLeg(
                code = it.code,
                ruleIdentifier = it.id,
                name = it.name,
                outboundFare = it.fare?.toString(),
                returnFare = it.fareReturn?.toString(),
                validity = it.validity,
                reservations = it.reservations?.mapJourneyLegReservation(),
            )
        }
    }

    /**
     * Maps every ticket whatever its delivery type, one output per input in the same order. An
     * exception here is not caught and propagates to the caller.
     */
    fun toDiscountMappedTickets(tickets: List<KmmTicket>) = tickets.map {
        DiscountMappedKMMTicket(
            discountPercent = it.discountPercent,
            baseTotalFareReturn = it.baseTotalFareReturn,
            baseTotalFare = it.baseTotalFare,
            totalFareReturn = it.totalFareReturn,
            totalFare = it.totalFare,
            isPromoApplied = it.isPromoApplied,
            bookingPrice = it.bookingPrice,
            bookingReference = it.bookingReference,
            promoAppliedOn = it.promoAppliedOn,
            ticketPortion = it.ticketPortion.toDiscountMappedTicketPortion(),
            deliveryType = it.deliveryType.toDiscountMappedDeliveryType(),
        )
    }
}
