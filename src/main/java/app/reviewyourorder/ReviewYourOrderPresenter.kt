package app.reviewyourorder

import helpers.ErrorContentHelper
import com.selridex.app.model.TicketType
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PromoStatus
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AddPromoResponseData
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.RemovePromoResponseData
import com.selridex.net.models.UserFriendlyException
import app.tickets.basket.ReviewOrderBuilder
import kotlin.jvm.internal.Ref
import seats.SeatPickerRequest

open class ReviewYourOrderPresenter {

    /**
     * Wraps createLeg as a (String, Int) function so it can be passed wherever a leg factory
     * lambda is expected.
     */
    object LegFactory : (String, Int) -> SeatPickerRequest {

        fun createLeg(direction: String, index: Int): SeatPickerRequest {
            return SeatPickerRequest(direction, index)
        }

        override fun invoke(p1: String, p2: Int): SeatPickerRequest {
            return createLeg(p1, p2)
        }
    }

}

/**
 * A deferred ticket fetch. When invoked, it runs OutboundTicketAction inside the ticket error
 * handling of ErrorContentHelper.
 */
class TicketLookup(
    val ticketService: TicketService?,
    val rootService: TicketService,
    val ticketAndRsvData: TicketAndReservationData,
    val presenter: ReviewYourOrderPresenter,
    val bData: BasketData,
    val changeJourney: Boolean,
    val isOutward: Boolean,
    val isReturn: Boolean,
    val bSteps: List<BookingStep>
) : () -> Any? {
    private val reviewOrderPresenter: ReviewYourOrderPresenter = presenter
    private val basketData: BasketData = bData
    private val ralriLin: Boolean = changeJourney
    private val outwardOnly: Boolean = isOutward
    private val returnOnly: Boolean = isReturn
    private val steps: List<BookingStep> = bSteps

    override fun invoke(): Any? {
        // rootService is used only when ticketService is null.
        return ErrorContentHelper.withTicketErrorHandling(
                ticketService ?: rootService,
                ticketAndRsvData,
                OutboundTicketAction(
                        reviewOrderPresenter,
                        basketData,
                        ralriLin,
                        outwardOnly,
                        returnOnly,
                        steps)
        )
    }

    class OutboundTicketAction(
        private val reviewOrderPresenter: ReviewYourOrderPresenter,
        private val basketData: BasketData,
        private val ralriLin: Boolean,
        private val outwardOnly: Boolean,
        private val returnOnly: Boolean,
        private val steps: List<BookingStep>
    ) : (TicketService, TicketAndReservationData) -> Unit {

        /**
         * Nothing is built or shown when getView() returns null.
         */
        override fun invoke(obService: TicketService, tAndReseponse: TicketAndReservationData) {
            (reviewOrderPresenter.getView() as ReviewYourOrderPresenterView?)?.let {
                val ticketAndReservationData = tAndReseponse
                val ticketsData = obService

                // This starts null. Only the open-return branch below sets a return service on the
                // builder.
                val returnTicketsData: TicketService? = null
                val view = it

                val builderData = ReviewOrderBuilder.BuilderData(
                    basketData,
                    ticketsData,
                    returnTicketsData,
                    ticketAndReservationData,
                    view,
                    ralriLin,
                    outwardOnly,
                    returnOnly,
                    steps,
                    reviewOrderPresenter.selectedPaymentMethod,
                    reviewOrderPresenter.isDeliveryComplete(basketData),
                    reviewOrderPresenter.isChangeOutwardSelected,
                    reviewOrderPresenter.isChangeReturnSelected,
                    reviewOrderPresenter.isReturnOfReturn()
                )
                // journeyType is a string compared with the paramName of each TicketType. Any type
                // other than these three falls to the last branch.
                val reviewOrderItems = if (basketData.journeyType == TicketType.SEASON.paramName || basketData.journeyType == TicketType.FLEXI.paramName) {
                    reviewOrderPresenter.adapterDataBuilder.buildSeasonItems(builderData)
                } else if (basketData.journeyType == TicketType.OPEN_RETURN.paramName) {
                    // The return leg runs the opposite way to the outbound one
                    builderData.setReturnTicketService(obService.copy(
                            departureLocation = obService.arrivalLocation,
                            arrivalLocation = obService.departureLocation
                    ))
                    // This must come after setReturnTicketService so the builder sees the swapped
                    // return service.
                    reviewOrderPresenter.adapterDataBuilder.buildSingleTicketItems(builderData)
                } else {
                    reviewOrderPresenter.adapterDataBuilder.buildOpenReturnItems(builderData)
                }
                view.showFareList(reviewOrderItems)


            }
        }

    }
}

/**
 * Equality here is identity, because every step is an object.
 */
object IsIdleStep : (BookingStep) -> Boolean {
    override fun invoke(step: BookingStep): Boolean {
        return step == BookingStep.IdleStep
    }
}

object IsCancelledStep : (BookingStep) -> Boolean {
    override fun invoke(step: BookingStep): Boolean {
        return step == BookingStep.CancelledStep
    }
}

/**
 * Returns true only when the two fulfilment types differ, so the same type passed twice gives
 * false.
 */
object DeliveryOptionChanged :
    (FulfilmentType, FulfilmentType) -> Boolean {

    override fun invoke(currentDeliveryOption: FulfilmentType, previousDeliveryOption: FulfilmentType): Boolean {
        return currentDeliveryOption != previousDeliveryOption
    }
}

/**
 * Only a UserFriendlyException updates the response and the promo state. Any other throwable just
 * reloads the basket.
 */
class AddPromoErrorHandler(
        private val responseRef: Ref.ObjectRef<AddPromoResponseData>,
        private val presenter: ReviewYourOrderPresenter,
        private val promoCode: String
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.let {
            if (it is UserFriendlyException) {
                // The message is empty when there are no errors or the first error has no
                // description.
                responseRef.element.errorMessage = it.errors?.firstOrNull()?.errorDesc ?: ""
                presenter.promoCodeHelper.setPromoCode(promoCode)
                presenter.promoCodeHelper.setPromoStatus(PromoStatus.PROMOAPPLIEDERROR)
                presenter.promoCodeHelper.setErrorMessage(it.errors?.firstOrNull()?.errorDesc ?: "")
            }
        }
        // The basket is reloaded for every throwable, not only user-friendly ones.
        presenter.reloadBasket()
    }

}

/**
 * Same flow as AddPromoErrorHandler, but it sets the removed-error status.
 */
class RemovePromoErrorHandler(
        private val responseRef: Ref.ObjectRef<RemovePromoResponseData>,
        private val presenter: ReviewYourOrderPresenter,
        private val promoCode: String
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.let {
            if (it is UserFriendlyException) {
                responseRef.element.errorMessage = it.errors?.firstOrNull()?.errorDesc ?: ""
                presenter.promoCodeHelper.setPromoCode(promoCode)
                presenter.promoCodeHelper.setPromoStatus(PromoStatus.PROMOREMOVEDERROR)
                presenter.promoCodeHelper.setErrorMessage(it.errors?.firstOrNull()?.errorDesc ?: "")
            }
        }
        presenter.reloadBasket()
    }

}

/**
 * Unlike RemovePromoErrorHandler, this records no promo code and never reloads the basket.
 */
class RemovePromoStatusErrorHandler(
        private val responseRef: Ref.ObjectRef<RemovePromoResponseData>,
        private val presenter: ReviewYourOrderPresenter
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.let {
            if (it is UserFriendlyException) {
                // The message is empty when there are no errors or the first error has no
                // description.
                responseRef.element.errorMessage = it.errors?.firstOrNull()?.errorDesc ?: ""
                presenter.promoCodeHelper.setPromoStatus(PromoStatus.PROMOREMOVEDERROR)
                presenter.promoCodeHelper.setErrorMessage(it.errors?.firstOrNull()?.errorDesc ?: "")
            }
        }
    }

}
