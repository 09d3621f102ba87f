/*
 * Converts the wallet's ticket models (e-tickets, TOD tickets, direct-fulfilment smartcard tickets
 * and action-list tickets) into one UnifiedTicket shape. mapBaseTicket dispatches on the subtype
 * to the matching toUnifiedTicket. Each toUnifiedTicket works out an order id, a status and a
 * TicketType, then builds a Delivery for how the ticket reaches the passenger. It also builds
 * outbound and inbound TicketService values through the private service overloads, which build
 * their Leg lists and reservations. E-tickets are grouped with sibling tickets from the shared
 * list, which also supplies excess barcodes and refund counts. FlavourProvider decides which rules
 * set the ticket type, the price and which barcodes are kept.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import flavour.FlavourProvider
import helpers.ErrorContentHelper
import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.ExcessStatus
import com.selridex.app.model.selvodor.Leg
import com.selridex.app.model.selvodor.Reservation
import com.selridex.app.model.selvodor.TicketService
import ticket.JourneyType
import java.util.Locale

/**
 * Flattens every place of every reservation into its own Reservation, so a reservation with three
 * places yields three entries. Places missing a coach or a placeId are skipped. Null location,
 * time and operator strings become empty strings, and the mode is uppercased with Locale.ROOT so
 * the result does not depend on the device locale.
 */
private fun JourneyLeg.journeyLeg(): Leg {
    val reservationList = mutableListOf<Reservation>()
    reservations?.forEach { reservation ->
        reservation.places?.forEach { place ->
            val coach = place.coach
            val placeId = place.placeId
            if (coach != null && placeId != null) {
                reservationList.add(
                    Reservation(
                        coach = coach,
                        placeId = placeId,
                        reservationType = reservation.type,
                        placeReserved = reservation.placeReserved
                    )
                )
            }
        }
        // A "C" reservation without places still counts when a place is reserved
        if (reservation.type.equals("C", ignoreCase = true) &&
            reservation.places.isNullOrEmpty() &&
            reservation.placeReserved?.let { it >= 0 } == true
        ) {
            reservationList.add(
                Reservation(
                    coach = "",
                    placeId = "",
                    reservationType = reservation.type,
                    placeReserved = reservation.placeReserved
                )
            )
        }
    }
    // An empty reservation list is passed on as null, not as an empty list.
    return Leg(
        departureStation = departureLocation.orEmpty(),
        arrivalStation = arrivalLocation.orEmpty(),
        departureTime = departureTime.orEmpty(),
        arrivalTime = arrivalTime.orEmpty(),
        operatorName = operatorName.orEmpty(),
        transportMode = mode?.uppercase(Locale.ROOT),
        reservations = reservationList.ifEmpty { null }
    )
}

/**
 * Forwards the wallet's attributes to the Attributes overload, so a null WalletData behaves
 * exactly like null attributes.
 */
fun mapBaseTicket(baseTicket: BaseTicket, data: WalletData? = null, flavourProvider: FlavourProvider): UnifiedTicket? =
        mapBaseTicket(baseTicket, data?.attributes, flavourProvider)

/**
 * Ticket and TodTicket are grouped against attributes.tickets, so when that list is absent they
 * map to null without being converted. Action-list and direct-fulfilment tickets need no list. Any
 * other BaseTicket subtype throws IllegalArgumentException.
 */
fun mapBaseTicket(baseTicket: BaseTicket, attributes: Attributes? = null, flavourProvider: FlavourProvider): UnifiedTicket? = when (baseTicket) {
    is Ticket -> attributes?.tickets?.let { tickets -> baseTicket.toUnifiedTicket(tickets, flavourProvider) }
    is TodTicket -> attributes?.tickets?.let { tickets -> baseTicket.toUnifiedTicket(tickets, flavourProvider) }
    is ActionListTicket -> baseTicket.toUnifiedTicket(flavourProvider)
    is DirectFulfillmentTicket -> baseTicket.toUnifiedTicket(flavourProvider)
    else -> throw IllegalArgumentException("Unknown ticket type: $baseTicket")
}

/**
 * Builds one UnifiedTicket for the order this ticket belongs to, gathering every passenger ticket
 * of the same order and trip from the shared list. Returns null when the ticket has neither an
 * orderId nor a bookingReference, or when none of the gathered tickets is refundable.
 */
fun Ticket.toUnifiedTicket(tickets: List<Ticket>, flavourProvider: FlavourProvider): UnifiedTicket? {
    val id = orderId ?: bookingReference ?: return null

    // A null orderStatus defaults to ACTIVE. Any other value is uppercased and passed to the
    // enum's valueOf, which throws IllegalArgumentException for a name that is not a TicketStatus
    // constant.
    val ticketStatus = orderStatus?.uppercase()?.let { TicketStatus.valueOf(it) } ?: TicketStatus.ACTIVE
    // Matching uses the same key that produced id. With orderId null and bookingReference "B1",
    // siblings are selected by bookingReference "B1". When this ticket has a tripId, only siblings
    // with that same tripId are kept; a null tripId keeps the whole order.
    val journeyTickets = tickets.filter { ticketData ->
        if (this.orderId == null) ticketData.bookingReference == id else ticketData.orderId == id
    }.filter {
        (tripId != null && it.tripId == tripId) || tripId == null
    }

    // These unfiltered portion splits feed only the refund-status counts. Everything else below
    // works on the refundable subset.
    val outwardTickets = journeyTickets.filter { it.ticketPortion != Ticket.TicketPortion.RTN }
    val inwardTickets = journeyTickets.filter { it.ticketPortion == Ticket.TicketPortion.RTN }

    val allTicketsRefundable = journeyTickets.filter { it.isRefundable }
    var outBoundTicketsRefundable = allTicketsRefundable.filter { it.ticketPortion != Ticket.TicketPortion.RTN }
    var inBoundTicketsRefundable = allTicketsRefundable.filter { it.ticketPortion == Ticket.TicketPortion.RTN }

    // Only return portions are refundable: treat them as the outbound journey
    if (outBoundTicketsRefundable.isEmpty()) {
        outBoundTicketsRefundable = inBoundTicketsRefundable
        inBoundTicketsRefundable = emptyList()
    }
    // Only the outbound side is counted, so a return for one adult and one child gives 1 and 1,
    // not 2 and 2. Any ticket whose ageGroup is not ADULT is counted as a child.
    val adultTicketCount = outBoundTicketsRefundable.count { it.ageGroup == Ticket.AgeGroup.ADULT }
    val childTicketCount = outBoundTicketsRefundable.size - adultTicketCount

    if (outBoundTicketsRefundable.isNotEmpty()) {
        val firstOutboundTicket = outBoundTicketsRefundable.first()
        // Barcodes are looked up against the full shared list, not just this order's tickets, so
        // excess tickets from elsewhere in the wallet can be attached.
        val outbound = getBarcodes(outBoundTicketsRefundable, tickets, flavourProvider)
        val returnList = getBarcodes(inBoundTicketsRefundable, tickets, flavourProvider)
        val delivery = Delivery(
            deliveryMethod = Delivery.DeliveryMethod.ETICKET,
            outbound = outbound,
            inbound = returnList
        )

        val outboundService = service(outBoundTicketsRefundable)
        val inboundService = service(inBoundTicketsRefundable)

        // The checks run in order and the first match wins. If only return portions were
        // refundable, the swap above has emptied the inbound list, so such an order becomes
        // SINGLE. DOUBLE_SINGLE is chosen when the first outbound ticket is an SGL portion, and it
        // wins over the open-return checks.
        val ticketType = when {
            firstOutboundTicket.ticketType == Ticket.TicketType.SEASON -> TicketType.SEASON
            inBoundTicketsRefundable.isEmpty() -> TicketType.SINGLE
            isDoubleSingleReturnETicket(
                firstOutboundTicket,
                inBoundTicketsRefundable
            ) -> TicketType.DOUBLE_SINGLE

            // An inbound service with no legs is treated as an open return, the same as one with
            // no departure time.
            inboundService?.legs.isNullOrEmpty() -> TicketType.OPEN_RETURN
            // A missing or placeholder departure time marks an open return
            inboundService?.legs?.firstOrNull()?.departureTime.isNullOrEmpty() ||
                    inboundService?.legs?.firstOrNull()?.departureTime == "0001-01-01T00:00:00Z"
            -> TicketType.OPEN_RETURN

            else -> TicketType.RETURN
        }

        // For the flavourISellUK flavour the price is the ticket's own bookingPrice converted with
        // toInt. Otherwise it is summed over refundable tickets. With outbound prices 1000 and
        // 1000 and an inbound price of 500, an open return gives 2000, and any other type gives
        // 2500.
        val price = if (flavourProvider.flavourISellUK()) {
            this.bookingPrice.toInt()
        } else if (ticketType == TicketType.OPEN_RETURN) {
            outBoundTicketsRefundable.sumOf { it.price }
        } else {
            allTicketsRefundable.sumOf { it.price }
        }
        // allTicketsRefundable is never empty here because the outbound list is a non-empty subset
        // of it, so first() cannot throw. A missing tripId defaults to 1.
        return UnifiedTicket(
            id = allTicketsRefundable.first().id,
            orderId = id,
            orderStatus = ticketStatus,
            ticketState = this.state,
            ticketType = ticketType,
            adultTickets = adultTicketCount,
            childTickets = childTicketCount,
            0,
            price = price,
            tripId = tripId ?: 1,
            delivery = delivery,
            outbound = outboundService,
            inbound = inboundService,
            ticketStatusCount = getRetRefundStatusCount(outwardTickets, inwardTickets),
            terms = terms,
            purchaseDate = purchased,
            originNlc = this.originNlc,
            destinationNlc = this.destinationNlc,
            reservationTypes = reservationTypes
        )
    } else return null
}

/**
 * Builds the Leg at position index of the first ticket's legs. The reservations come from every
 * passenger ticket's leg at that same index, so each ticket adds at most one Reservation per leg.
 * The lambda reads coach, seat, type and placeReserved from that leg, and mapNotNull drops any
 * ticket whose helper call gives null.
 */
private fun journeyLeg(index: Int, leg: RestrictionLeg, tickets: List<Ticket>): Leg {
    val reservations = tickets.mapNotNull { ticketData ->
        val restrictionLeg = ticketData.legs?.getOrNull(index)
        ErrorContentHelper.safeLet(
            restrictionLeg?.coach,
            restrictionLeg?.seat,
            restrictionLeg?.type,
            restrictionLeg?.placeReserved
        ) { coach, seat, type, placeReserved ->
            Reservation(
                coach = coach,
                placeId = seat,
                reservationType = type,
                placeReserved = placeReserved
            )
        }
    }
    // Station names are taken as they are, while null times and operator become empty strings. The
    // mode is uppercased with Locale.ROOT.
    return Leg(
        departureStation = leg.originName,
        arrivalStation = leg.destinationName,
        departureTime = leg.aimedDepartureTime.orEmpty(),
        arrivalTime = leg.aimedArrivalTime.orEmpty(),
        operatorName = leg.operator.orEmpty(),
        transportMode = leg.mode?.uppercase(Locale.ROOT),
        reservations = reservations.ifEmpty { null }
    )
}

/**
 * Builds a direction's TicketService from its tickets, or null for an empty list. Station codes,
 * fare and route details come from the first ticket only, and the legs follow that ticket's legs
 * by index.
 */
private fun service(tickets: List<Ticket>): TicketService? {
    if (tickets.isNotEmpty()) {
        val ticket = tickets.first()
        // The service's departure time is that of the first leg and its arrival time is that of
        // the last leg. Both are null when the first ticket has no legs.
        val legs = ticket.legs?.mapIndexed { index, leg -> journeyLeg(index, leg, tickets) }?.toMutableList()
        val departureTime = legs?.firstOrNull()?.departureTime
        val arrivalTime = legs?.lastOrNull()?.arrivalTime
        val excessStatus = getExcessStatus(tickets)
        val originPrintName = ticket.originPrintName
        val destinationPrintName = ticket.destinationPrintName
        val originCRS = ticket.originCRS
        val originNlc = ticket.originNlc
        val destinationCRS = ticket.destinationCRS
        val destinationNlc = ticket.destinationNlc
        val farePrintName = ticket.farePrintName
        val routeSummary = ticket.routeSummary
        // The isGarriVex flag is true only for FLEXIBLE tickets.
        val isGarriVex = ticket.ticketType == Ticket.TicketType.FLEXIBLE
        // The date value is made into a timestamp by appending a midnight UTC time part. The same
        // suffix is used in mapToBarcode.
        val validFrom = "${ticket.validFrom}T00:00:00Z"
        val validTo = "${ticket.validTo}T00:00:00Z"
        val ticketTypeCode = ticket.ticketTypeCode

        return TicketService(
            departureStation = originPrintName,
            arrivalStation = destinationPrintName,
            departureTime = departureTime,
            arrivalTime = arrivalTime,
            excessStatus = excessStatus,
            legs = legs,
            originCRS = originCRS,
            originNlc = originNlc,
            destinationCRS = destinationCRS,
            destinationNlc = destinationNlc,
            farePrintName = farePrintName,
            ticketTypeCode = ticketTypeCode,
            routeSummary = routeSummary,
            isGarriVex = isGarriVex,
            validFrom = validFrom,
            validTo = validTo
        )
    } else {
        return null
    }
}

/**
 * Order matters: if any ticket is an excess, the result is IS_EXCESS even when others are amended.
 * isExcess is nullable, and only an explicit true counts.
 */
private fun getExcessStatus(tickets: List<Ticket>) = tickets.run {
    when {
        any { it.isExcess == true } -> ExcessStatus.IS_EXCESS
        any { it.isAmended } -> ExcessStatus.IS_AMENDED
        else -> ExcessStatus.NONE
    }
}

/**
 * Maps a smartcard load-to-card ticket. It returns null only when both orderId and
 * bookingReference are null, and it defaults missing adult, child and price values to 0.
 */
fun DirectFulfillmentTicket.toUnifiedTicket(
    flavourProvider: FlavourProvider
): UnifiedTicket? {
    val id = orderId ?: bookingReference ?: return null
    val ticketStatus = orderStatus?.uppercase()?.let { TicketStatus.valueOf(it) } ?: TicketStatus.ACTIVE
    val ticketType = getDirectFulfillmentTicketTicketType(flavourProvider)

    // The status text is matched exactly and is case sensitive. Both DirectSmartcardAcknowledged
    // and any unrecognised or null status become AVAILABLE_TO_LOAD.
    val deliveryState = when (status) {
        "FailedCtrSave" -> Delivery.ItsoTicketStatus.FAILED_CTR_SAVE
        "FulfilmentInProgress" -> Delivery.ItsoTicketStatus.FULFILMENT_IN_PROGRESS
        "Completed" -> Delivery.ItsoTicketStatus.COMPLETED
        "DirectSmartcardAcknowledged" -> Delivery.ItsoTicketStatus.AVAILABLE_TO_LOAD
        else -> Delivery.ItsoTicketStatus.AVAILABLE_TO_LOAD
    }

    val delivery = Delivery(
        deliveryMethod = Delivery.DeliveryMethod.LOAD_TO_CARD,
        journeyReference = bookingReference,
        smartCardNumber = smartcardNumber,
        smartCardReference = smartcardReference,
        itsoTicketStatus = deliveryState
    )

    // When seasonInformation exists it replaces outwardInformation, but the outward legs are still
    // used for reservations.
    val outboundService = if (this.seasonInformation != null) {
        service(this.seasonInformation, this, this.outwardLegs, true)
    } else {
        service(this.outwardInformation, this, this.outwardLegs, true)
    }

    // Passing false swaps departure and arrival, including the NLC and CRS codes, so the inbound
    // service runs from the ticket's arrival location back to its departure location.
    val inboundService = service(this.returnInformation, this, this.returnLegs, false)

    val adultTicketCount = this.adults ?: 0
    val childTicketCount = this.children ?: 0
    val price = this.price ?: 0
    // The excessRefrence value is exposed as the fulfilment error reason.
    val fulfillmentErrorReason = this.excessRefrence
    return UnifiedTicket(
        id = this.id,
        orderId = id,
        orderStatus = ticketStatus,
        ticketState = this.state,
        ticketType = ticketType,
        adultTickets = adultTicketCount,
        childTickets = childTicketCount,
        0,
        price = price,
        tripId = this.tripId ?: 1,
        delivery = delivery,
        outbound = outboundService,
        inbound = inboundService,
        purchaseDate = this.purchaseDate,
        reservationTypes = this.reservationTypes,
        fulfillmentErrorReason = fulfillmentErrorReason
    )
}

/**
 * For the flavourISellUK flavour the type comes from the journey-type mapping in
 * mapKmmTicketTypeJourneyToTicketTypeITSO. Otherwise a flexi ticket is FLEXI, and a null
 * journeyType is SINGLE. Any other journeyType is uppercased and passed to the enum's valueOf,
 * which throws IllegalArgumentException for an unknown name.
 */
fun DirectFulfillmentTicket.getDirectFulfillmentTicketTicketType(
    flavourProvider: FlavourProvider
): TicketType {
    if (flavourProvider.flavourISellUK()) {
        val journeyType = JourneyType.journeyType(this.journeyType)
        val ticketType = mapKmmTicketTypeJourneyToTicketTypeITSO(
            journeyType,
            this.returnInformation
        )
        return ticketType
    }
    var ticketType = when {
        isFlexiType -> TicketType.FLEXI
        else -> journeyType?.uppercase()?.let { TicketType.valueOf(it) } ?: TicketType.SINGLE
    }
    // A RETURN whose return fare text contains "single" in any case, for example "Off-Peak
    // Single", becomes DOUBLE_SINGLE.
    if (ticketType == TicketType.RETURN) {
        if (returnInformation?.ticketType?.contains("single", ignoreCase = true) == true) {
            ticketType = TicketType.DOUBLE_SINGLE
        }
    }
    return ticketType
}

/**
 * A null or unlisted journey type falls back to SINGLE.
 */
fun mapKmmTicketTypeJourneyToTicketTypeITSO(
    journeyType: JourneyType?,
    returnInformation: TodDepartureInformation?
): TicketType = when (journeyType) {
    JourneyType.SINGLE -> TicketType.SINGLE
    JourneyType.RETURN -> when {
        // The open-return check runs first, so a return with no usable return departure time is
        // OPEN_RETURN even when its return fare is a single.
        returnInformation?.departureTime.isNullOrEmpty() ||
                returnInformation?.departureTime == "0001-01-01T00:00:00Z" -> TicketType.OPEN_RETURN

        returnInformation?.ticketType?.contains("single", ignoreCase = true) == true -> TicketType.DOUBLE_SINGLE
        else -> TicketType.RETURN
    }

    JourneyType.SEASON_NORMAL -> TicketType.SEASON
    JourneyType.SEASON_FLEXI -> TicketType.FLEXI
    else -> TicketType.SINGLE
}

/**
 * Builds a TicketService with exactly one TRAIN leg spanning the whole direction, however many
 * journey legs are given. The reservations from all journey legs are merged into that one leg. A
 * null information value gives null.
 */
private fun service(
    information: TodDepartureInformation?,
    ticket: DirectFulfillmentTicket,
    journeyLegs: List<JourneyLeg>?,
    oWay: Boolean
): TicketService? {
    if (information == null) return null
    // With oWay false, each pair of ends is swapped so the service describes the journey back.
    val departureLocation = if (oWay) ticket.departureLocation else ticket.arrivalLocation
    val arrivalLocation = if (oWay) ticket.arrivalLocation else ticket.departureLocation
    val originNlc = if (oWay) ticket.departureNlc else ticket.arrivalNlc
    val destinationNlc = if (oWay) ticket.arrivalNlc else ticket.departureNlc
    val originCRS = if (oWay) ticket.departureCrs else ticket.arrivalCrs
    val destinationCRS = if (oWay) ticket.arrivalCrs else ticket.departureCrs

    val legs = mutableListOf<Leg>()
    val reservationDetails = mutableListOf<Reservation>()
    journeyLegs?.forEach { leg ->
        leg.reservations?.forEach { reservation ->
            val hasPlaces = !reservation.places.isNullOrEmpty()
            reservation.places?.forEach { place ->
                val coach = place.coach
                val placeId = place.placeId
                if (coach != null && placeId != null) reservationDetails.add(
                    Reservation(
                        reservationType = reservation.type,
                        placeReserved = reservation.placeReserved,
                        coach = coach,
                        placeId = placeId
                    )
                )
            }
            if (reservation.type.equals("C", ignoreCase = true) &&
                !hasPlaces &&
                reservation.placeReserved?.let { it >= 0 } == true
            ) reservationDetails.add(
                Reservation(
                    reservationType = reservation.type,
                    placeReserved = reservation.placeReserved,
                    coach = "",
                    placeId = ""
                )
            )
        }
    }

    // Null times in information become empty strings on the leg, while the service below keeps
    // them nullable.
    legs.add(
        Leg(
            departureStation = departureLocation,
            arrivalStation = arrivalLocation,
            transportMode = "TRAIN",
            reservations = reservationDetails.ifEmpty { null },
            departureTime = information.departureTime ?: "",
            arrivalTime = information.arrivalTime ?: ""
        )
    )
    journeyLegs?.map(JourneyLeg::journeyLeg) ?: listOf()

    return TicketService(
        departureStation = departureLocation,
        arrivalStation = arrivalLocation,
        departureTime = information.departureTime,
        arrivalTime = information.arrivalTime,
        legs = legs,
        originCRS = originCRS,
        originNlc = originNlc,
        destinationCRS = destinationCRS,
        destinationNlc = destinationNlc,
        farePrintName = information.ticketType ?: ticket.fareName,
        ticketTypeCode = information.ticketTypeCode,
        routeSummary = null,
        isGarriVex = information.departureIsFlexible,
        validFrom = information.validFromDate,
        validTo = information.validToDate
    )
}

/**
 * Returns null when both orderId and bookingReference are null. The shared ticket list is only
 * used to work out whether each direction is amended.
 */
fun TodTicket.toUnifiedTicket(tickets: List<Ticket>?, flavourProvider: FlavourProvider): UnifiedTicket? =
        (this.orderId ?: bookingReference)?.let { orderId ->
            val ticketStatus = orderStatus?.uppercase()?.let { TicketStatus.valueOf(it) } ?: TicketStatus.ACTIVE
            val ticketType = getTODTicketType()

            val delivery = Delivery(
                deliveryMethod = Delivery.DeliveryMethod.TOD,
                journeyReference = bookingReference,
                collectionReferenceNumber = collectAtLocation
            )

            // A season ticket uses the two-argument service, which has no times, no legs and no
            // excess status. Otherwise each outward JourneyLeg becomes its own Leg.
            val outboundService =
                    if (this.seasonInformation != null) service(this.seasonInformation, this)
                    else service(this.outwardInformation, this.outwardLegs, this, true, tickets)

            // The inbound service is null whenever returnInformation is null.
            val inboundService =
                    service(this.returnInformation, this.returnLegs, this, false, tickets)
            val adultCount = this.adults ?: 0
            val childCount = this.children ?: 0

            UnifiedTicket(
                id = this.id,
                orderId = orderId,
                orderStatus = ticketStatus,
                ticketState = state,
                ticketType = ticketType,
                adultTickets = adultCount,
                childTickets = childCount,
                0,
                price = price ?: 0,
                tripId = tripId ?: 1,
                delivery = delivery,
                outbound = outboundService,
                inbound = inboundService,
                purchaseDate = this.purchaseDate,
                reservationTypes = this.reservationTypes
            )
        }

/**
 * Builds a season TicketService: the ends are never swapped, the leg list is empty, no times are
 * set and isGarriVex is always true.
 */
private fun service(information: TodDepartureInformation?, ticket: TodTicket): TicketService? {
    if (information == null) return null
    val departureLocation = ticket.departureLocation
    val originNlc = ticket.departureNlc
    val originCRS = ticket.departureCrs
    val arrivalLocation = ticket.arrivalLocation
    val destinationNlc = ticket.arrivalNlc
    val destinationCRS = ticket.arrivalCrs
    val legs = mutableListOf<Leg>()
    return TicketService(
        departureStation = departureLocation,
        arrivalStation = arrivalLocation,
        legs = legs,
        originCRS = originCRS,
        originNlc = originNlc,
        destinationCRS = destinationCRS,
        destinationNlc = destinationNlc,
        farePrintName = information.ticketType ?: ticket.fareName,
        ticketTypeCode = information.ticketTypeCode,
        routeSummary = null,
        isGarriVex = true,
        validFrom = information.validFromDate,
        validTo = information.validToDate
    )
}

/**
 * Builds a direction's TicketService with one Leg per JourneyLeg through JourneyLeg.journeyLeg.
 * When oWay is false it swaps the ends, as the direct-fulfilment overload does.
 */
private fun service(
    information: TodDepartureInformation?,
    legs: List<JourneyLeg>?,
    ticket: TodTicket,
    oWay: Boolean,
    outOfStationTickets: List<Ticket>?
): TicketService? {
    if (information == null) return null
    val departureLocation =
            if (oWay) ticket.departureLocation else ticket.arrivalLocation
    val arrivalLocation =
            if (oWay) ticket.arrivalLocation else ticket.departureLocation
    val originNlc =
            if (oWay) ticket.departureNlc else ticket.arrivalNlc
    val destinationNlc =
            if (oWay) ticket.arrivalNlc else ticket.departureNlc
    val originCRS =
            if (oWay) ticket.departureCrs else ticket.arrivalCrs
    val destinationCRS =
            if (oWay) ticket.arrivalCrs else ticket.departureCrs
    // Null legs give an empty leg list, not null.
    val serviceLegs = legs?.map(JourneyLeg::journeyLeg) ?: listOf()
    // outOfStationTickets is the shared wallet list passed down from toUnifiedTicket. It is only
    // used here, to decide whether this direction is amended.
    val excessStatus = getExcessStatusTOD(ticket, outOfStationTickets, oWay)

    return TicketService(
        departureStation = departureLocation,
        arrivalStation = arrivalLocation,
        departureTime = information.departureTime,
        arrivalTime = information.arrivalTime,
        excessStatus = excessStatus,
        legs = serviceLegs.toMutableList(),
        originCRS = originCRS,
        originNlc = originNlc,
        destinationCRS = destinationCRS,
        destinationNlc = destinationNlc,
        farePrintName = information.ticketType ?: ticket.fareName,
        ticketTypeCode = information.ticketTypeCode,
        routeSummary = null,
        isGarriVex = information.departureIsFlexible,
        validFrom = information.validFromDate,
        validTo = information.validToDate
    )
}

/**
 * Returns NONE unless the TOD ticket is marked amended. In that case it keeps only the wallet
 * tickets whose excessReference equals this ticket's bookingReference, and the direction picks
 * which TodTicketUtils check decides IS_AMENDED.
 */
private fun getExcessStatusTOD(
    ticket: TodTicket,
    outOfStationTickets: List<Ticket>?,
    oWay: Boolean
): ExcessStatus {
    return if (ticket.isAmended) {
        // A null wallet list gives a null amendedTicketList, which is passed on to TodTicketUtils
        // as it is.
        val amendedTicketList =
                outOfStationTickets?.filter { it.excessReference == ticket.bookingReference }
        when (oWay) {
            true ->
                if (
                        TodTicketUtils.isOutwardAmended(amendedTicketList, ticket)
                ) ExcessStatus.IS_AMENDED else ExcessStatus.NONE

            false ->
                if (
                        TodTicketUtils.isReturnAmended(amendedTicketList, ticket)
                ) ExcessStatus.IS_AMENDED else ExcessStatus.NONE
        }
    } else ExcessStatus.NONE
}

/**
 * Builds an action-list TicketService with one TRAIN leg that has no reservations. The ends are
 * swapped when oWay is false, and null times become empty strings on the leg.
 */
private fun service(
    information: TodDepartureInformation?,
    ticket: ActionListTicket,
    oWay: Boolean
): TicketService? {
    if (information == null) return null
    val departureLocation = if (oWay) ticket.departureLocation else ticket.arrivalLocation
    val arrivalLocation = if (oWay) ticket.arrivalLocation else ticket.departureLocation
    val originNlc = if (oWay) ticket.departureNlc else ticket.arrivalNlc
    val destinationNlc = if (oWay) ticket.arrivalNlc else ticket.departureNlc
    val originCRS = if (oWay) ticket.departureCrs else ticket.arrivalCrs
    val destinationCRS = if (oWay) ticket.arrivalCrs else ticket.departureCrs

    val leg = Leg(
        departureStation = departureLocation,
        arrivalStation = arrivalLocation,
        transportMode = "TRAIN",
        departureTime = information.departureTime ?: "",
        arrivalTime = information.arrivalTime ?: ""
    )

    return TicketService(
        departureStation = departureLocation,
        arrivalStation = arrivalLocation,
        departureTime = information.departureTime,
        arrivalTime = information.arrivalTime,
        legs = mutableListOf(leg),
        originCRS = originCRS,
        originNlc = originNlc,
        destinationCRS = destinationCRS,
        destinationNlc = destinationNlc,
        farePrintName = information.ticketType ?: ticket.fareName,
        ticketTypeCode = information.ticketTypeCode,
        routeSummary = null,
        isGarriVex = information.departureIsFlexible,
        validFrom = information.validFromDate,
        validTo = information.validToDate
    )
}

/**
 * Returns null when both orderId and bookingReference are null. The passenger counts are fixed at
 * one adult and no children, whatever the ticket holds.
 */
fun ActionListTicket.toUnifiedTicket(
    flavourProvider: FlavourProvider
): UnifiedTicket? {
    val id = orderId ?: bookingReference ?: return null
    val ticketStatus = orderStatus?.uppercase()?.let { TicketStatus.valueOf(it) } ?: TicketStatus.ACTIVE
    val ticketType = getActionListTicketTicketType(flavourProvider)

    // Tickets collected at a station always start as AVAILABLE_TO_LOAD, with loadAtStation used as
    // the collection reference.
    val delivery = Delivery(
        deliveryMethod = Delivery.DeliveryMethod.LOAD_AT_STATION,
        collectionReferenceNumber = loadAtStation,
        smartCardNumber = smartcardNumber,
        itsoTicketStatus = Delivery.ItsoTicketStatus.AVAILABLE_TO_LOAD
    )

    // seasonInformation, when present, replaces outwardInformation for the outbound side.
    val outboundService = if (this.seasonInformation != null) {
        service(this.seasonInformation, this, true)
    } else {
        service(this.outwardInformation, this, true)
    }

    val inboundService = service(this.returnInformation, this, false)

    return UnifiedTicket(
        id = this.id,
        orderId = id,
        orderStatus = ticketStatus,
        ticketState = this.state,
        ticketType = ticketType,
        adultTickets = 1,
        childTickets = 0,
        0,
        price = this.price ?: 0,
        tripId = this.tripId ?: 1,
        delivery = delivery,
        outbound = outboundService,
        inbound = inboundService,
        purchaseDate = this.purchaseDate,
        reservationTypes = this.reservationTypes
    )
}

/**
 * Each kept ticket adds its own barcode, followed directly by its excess ticket's barcode when one
 * with a matching id is in allTickets. For tickets A, whose excessReference is X, and B, the order
 * is A, X, B. The excess lookup uses the full list, so an excess ticket is added even if it is
 * expired.
 */
private fun getBarcodes(tickets: List<Ticket>, allTickets: List<Ticket>, flavourProvider: FlavourProvider): List<Barcode>? {
    val outBoundBarcodes = mutableListOf<Barcode>()
    val updatedTickets = tickets.filter {
        // Expired tickets are dropped only when the flavour does not show expired tickets.
        !((!flavourProvider.showExpiredTickets()) && it.state == TicketState.EXPIRED)
    }
    updatedTickets.forEach { ticket ->
        outBoundBarcodes.add(ticket.mapToBarcode())
        ticket.excessReference?.let {
            allTickets.find { t -> t.id == ticket.excessReference }?.let { excessTicket ->
                outBoundBarcodes.add(excessTicket.mapToBarcode())
            }
        }
    }
    // A direction with no barcodes gives null rather than an empty list.
    return outBoundBarcodes.ifEmpty { null }
}

/**
 * Counts non-refundable tickets per direction. The inbound side is counted only for a
 * double-single return, that is when the first outward ticket is an SGL portion and inward tickets
 * exist. Returns null when neither direction has any.
 */
fun getRetRefundStatusCount(
    outwardTickets: List<Ticket>,
    inwardTickets: List<Ticket>?
): RefundStatusCount? {
    val outBoundFareName = outwardTickets.firstOrNull()?.fareName
    val inBoundFareName = inwardTickets?.firstOrNull()?.fareName

    // Each direction is labelled with the fare name of its first ticket.
    val outBoundRefundStatusCount =
            getRetRefundStatusCountListPerDirection(outwardTickets, outBoundFareName)

    val inboundFareRefundCount =
            if (isDoubleSingleReturnETicket(outwardTickets.firstOrNull(), inwardTickets))
                getRetRefundStatusCountListPerDirection(inwardTickets, inBoundFareName)
            else null

    if (outBoundRefundStatusCount != null || inboundFareRefundCount != null) {
        return when {
            outBoundRefundStatusCount != null -> {
                when {
                    inboundFareRefundCount != null -> {
                        // Different fare names are joined, for example "Anytime Single & Off-Peak
                        // Single". Equal names are kept once.
                        val fareName =
                                if (outBoundFareName != inBoundFareName) "$outBoundFareName & $inBoundFareName"
                                else outBoundFareName
                        // Counts are merged with maxOf, not added, because the same passengers
                        // travel both ways. Outbound 2 adults and 1 child with inbound 1 adult and
                        // 2 children gives 2 adults and 2 children.
                        val adultCount = maxOf(outBoundRefundStatusCount.adultCount, inboundFareRefundCount.adultCount)
                        val childCount = maxOf(outBoundRefundStatusCount.childCount, inboundFareRefundCount.childCount)

                        RefundStatusCount(
                            adultCount = adultCount,
                            childCount = childCount,
                            fareName = fareName
                        )
                    }
                    else -> {
                        outBoundRefundStatusCount
                    }
                }
            }
            else -> {
                inboundFareRefundCount
            }
        }
    } else return null
}

/**
 * Gives null when the list is null or has no non-refundable tickets. Tickets whose ageGroup is
 * neither ADULT nor CHILD are counted in neither total.
 */
fun getRetRefundStatusCountListPerDirection(
    tickets: List<Ticket>?,
    fareName: String?
): RefundStatusCount? {
    return tickets
        ?.filterNot { it.isRefundable }
        .takeIf { !it.isNullOrEmpty() }
        ?.run {
            val adultCount = count { it.ageGroup == Ticket.AgeGroup.ADULT }
            val childCount = count { it.ageGroup == Ticket.AgeGroup.CHILD }
            RefundStatusCount(
                adultCount = adultCount,
                childCount = childCount,
                fareName = fareName
            )
        }
}

/**
 * Matches journeyType case-insensitively as a string, so a null or unknown value becomes SINGLE
 * without throwing.
 */
fun TodTicket.getTODTicketType(): TicketType = when (journeyType?.uppercase()) {
    "SEASON" -> TicketType.SEASON
    "RETURN" -> {
        // A return is OPEN_RETURN unless its first return leg has a real departure time. The first
        // return leg's time is checked here, not returnInformation as in the flavour mapping.
        if (!returnLegs.isNullOrEmpty() &&
            !returnLegs.first().departureTime.isNullOrEmpty() &&
            returnLegs.first().departureTime != "0001-01-01T00:00:00Z"
        ) {
            // Two null ticketTypes count as equal. With equal types, a fare name containing
            // "single" still makes it DOUBLE_SINGLE.
            if (outwardInformation?.ticketType == returnInformation?.ticketType &&
                fareName?.contains("single", ignoreCase = true) != true
            ) TicketType.RETURN else TicketType.DOUBLE_SINGLE
        } else {
            TicketType.OPEN_RETURN
        }
    }

    else -> TicketType.SINGLE
}

/**
 * True only when inward tickets exist and the given ticket is an SGL portion. A null ticket gives
 * false.
 */
fun isDoubleSingleReturnETicket(ticket: Ticket?, inwardTickets: List<Ticket>?): Boolean =
        !inwardTickets.isNullOrEmpty() && ticket?.ticketPortion == Ticket.TicketPortion.SGL

/**
 * isExcess is derived from excessReference being set rather than from the ticket's isExcess flag.
 * The validity dates get the same midnight UTC suffix as in service.
 */
private fun Ticket.mapToBarcode(): Barcode {
    return Barcode(
        data = this.barcodeData,
        ageGroup = this.ageGroup,
        discount = this.discountPrintName,
        orderId = this.bookingReference,
        ticketNumber = this.ticketNumber,
        routePrintSummary = this.routePrintSummary,
        photoId = this.passenger?.photoId,
        ticketType = this.ticketType,
        fareName = this.fareName,
        reservation = this.reservation,
        ticketPortion = this.ticketPortion,
        isExcess = this.excessReference != null,
        excessReference = this.excessReference,
        validFromDate = "${this.validFrom}T00:00:00Z",
        validToDate = "${this.validTo}T00:00:00Z",
        discountName = this.discountName.toString()
    )
}

/**
 * Applies the same rules as getDirectFulfillmentTicketTicketType: the flavour mapping for
 * flavourISellUK, otherwise FLEXI, then the enum name from journeyType with valueOf, which throws
 * on an unknown name. A RETURN with a "single" return fare is DOUBLE_SINGLE.
 */
fun ActionListTicket.getActionListTicketTicketType(
    flavourProvider: FlavourProvider
): TicketType {
    if (flavourProvider.flavourISellUK()) {
        val journeyType = JourneyType.journeyType(this.journeyType)
        val ticketType = mapKmmTicketTypeJourneyToTicketTypeITSO(
            journeyType,
            this.returnInformation
        )
        return ticketType
    }
    var ticketType = when {
        isFlexiType -> TicketType.FLEXI
        else -> journeyType?.uppercase()?.let { TicketType.valueOf(it) } ?: TicketType.SINGLE
    }
    if (ticketType == TicketType.RETURN) {
        if (returnInformation?.ticketType?.contains("single", ignoreCase = true) == true) {
            ticketType = TicketType.DOUBLE_SINGLE
        }
    }
    return ticketType
}
