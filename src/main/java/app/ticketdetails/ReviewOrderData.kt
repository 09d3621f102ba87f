/*
 * Defines each row of a review-order list as one sealed family. Every subclass passes its own
 * layout resource up to ReviewOrderItem, holds the values that layout shows, and overrides
 * getSummary. Most subclasses are data classes, so their equality compares every constructor
 * property, which ReviewOrderDiffCallback relies on.
 */
package app.ticketdetails

import androidx.annotation.LayoutRes
import flavour.FlavourProvider
import app.reviewyourorder.BookingStep
import app.text.SpanStyleKey
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedKMMTicket
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PromoCodeHelperClass
import com.firsthulltrains.R

/**
 * Being sealed, all subclasses live in this file, so a when over ReviewOrderData can cover every
 * case without an else branch.
 */
sealed class ReviewOrderData(@LayoutRes override val layoutRes: Int) : ReviewOrderItem(layoutRes) {
    data class ReviewOrderHeaderData(
        val ticketName: String,
        val passengers: String,
        val price: String,
        val priceLabelOne: String?,
        val priceLabelTwo: String?,
        val isCojVersion: Boolean,
    ) : ReviewOrderData(R.layout.item_ticket_details_review_order_header) {

        /**
         * For example, "Anytime" and "£12.50" give "Anytime + £12.50".
         */
        override fun getSummary(): String = "$ticketName + $price"
    }

    /**
     * This is a plain class, not a data class, so two LoginData instances are equal only if they
     * are the same object.
     */
    class LoginData : ReviewOrderData(R.layout.item_ticket_details_review_order_login) {
        override fun getSummary(): String = "LoginData"
    }

    data class ConfirmChangeData(
        val label: String,
    ) : ReviewOrderData(R.layout.item_ticket_details_review_order_confirm_change) {

        override fun getSummary(): String = label
    }

    /**
     * The mutable vars are constructor properties too, so they take part in equals and hashCode,
     * and changing one alters how the diff sees this row. The two prices default to 0.0, the vars
     * default to null, and ralriLinFlow has no default.
     */
    data class PriceData(
        val trainCost: String?,
        val caltaRenCost: String?,
        val firstBusCost: String?,
        val travelCardCost: String?,
        val adminFeeAvoidanceMessageVisible: Boolean,
        val adminFee: String?,
        val ticketDifference: String?,
        val discount: String?,
        val totalToPay: String,
        val totalToPayLabelStart: String?,
        val isRefund: Boolean,
        val unDiscountedPrice: Double?=0.0,
        val discountedPrice: Double?=0.0,
        val flavourProvider: FlavourProvider,
        val promoCodeHelperClass: PromoCodeHelperClass,
        val promoCode: String,
        val kmmTicketsList: List<DiscountMappedKMMTicket>,
        var outwardCostDiscounted:Double?=null,
        var returnCostDiscounted:Double?=null,
        var outwardCostUndiscounted:Double?=null,
        var returnCostUndiscounted:Double?=null,
        var isPromoAppliedOn:String?=null,
        var discountPercent:Long?=null,
        var ralriLinFlow:Boolean
    ) : ReviewOrderData(R.layout.item_ticket_details_review_order_price) {

        /**
         * A null trainCost prints as null, for example "null + £8.00".
         */
        override fun getSummary(): String = "$trainCost + $totalToPay"
    }

    /**
     * Equality is by identity, so a freshly built instance never equals the previous one, even
     * with the same enabled value.
     */
    class GooglePayData(
        val enabled: Boolean,
    ) : ReviewOrderData(R.layout.item_ticket_details_review_order_google_pay) {
        override fun getSummary(): String = "${enabled}"
    }

    data class PayPalData(
        val enabled: Boolean,
        val paymentButtonType: BookingStep,
    ) : ReviewOrderData(R.layout.item_ticket_details_review_order_pay_pal) {
        override fun getSummary(): String = "$paymentButtonType"
    }

    data class NectarData(
        val points: CharSequence,
    ) : ReviewOrderData(R.layout.item_ticket_details_review_order_nectar) {

        override fun getSummary(): String = "$points"
    }

    data class CardPayData(
        val enabled: Boolean,
        val paymentButtonType: BookingStep,
    ) : ReviewOrderData(R.layout.item_ticket_details_review_order_card_pay) {
        override fun getSummary(): String = "$paymentButtonType"
    }

    data class PreviousPaymentData(
        val priceToPay: Int,
        val label: String?,
        val subLabel: String?,
        val cardResId: Int?,
        val buttonText: String,
    ) : ReviewOrderData(R.layout.item_ticket_details_review_order_previous_payment) {
        override fun getSummary(): String = "$label $priceToPay"
    }

    data class RefundInstructionsData(
        val refundToText: String,
        val refundToSpanStyles: Map<SpanStyleKey, List<String>>,
        val refundContactText: String,
        val refundContactSpanStyles: Map<SpanStyleKey, List<String>>,
    ) : ReviewOrderData(R.layout.item_ticket_details_review_order_refund_instructions) {
        override fun getSummary(): String = "$refundToText $refundContactText"
    }
}
