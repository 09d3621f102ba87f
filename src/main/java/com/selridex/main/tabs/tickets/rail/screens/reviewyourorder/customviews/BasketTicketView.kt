package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.Gson
import com.selridex.app.model.selvodor.TicketService

/**
 * The basket's ticket card on the review and confirmation screens.
 */
class BasketTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shows the basket's tickets, one line each. [listener] and [actionListener] hear the card's
     * taps; the plain card has none.
     */
    fun bind(data: BasketData, listener: Listener?, actionListener: ActionListener?) {
        removeAllViews()
        val rows = android.widget.LinearLayout(context)
        rows.orientation = android.widget.LinearLayout.VERTICAL
        for (line in data.ticketLines) {
            rows.addView(android.widget.TextView(context).apply { text = line })
        }
        addView(rows)
    }

    /**
     * What a screen showing the card hears from it: the customer chose one of the fares shown.
     */
    interface Listener {
        fun onFareSelected(fare: com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData)
    }

    /**
     * The actions of the review-your-order screen around the card: its links, edit and terms
     * taps, the payment buttons, the seat picker and the screens the order leads to.
     */
    interface ActionListener {
        /** The customer asked to pick seats for a leg (journeyData) in the seat picker. */
        fun onSeatPickerRequested(journeyData: app.ticketdetails.ReviewOrderItem.JourneyData)

        /** Opens the seat picker on coachData for the given number of seats. */
        fun requestSeatsSelection(
            coachData: coach.CoachData,
            outboundSelectedSeats: Int,
            journeyData: app.ticketdetails.ReviewOrderItem.JourneyData,
            fareClassType: com.selridex.app.provider.model.FareClassType?
        )

        fun onPaymentButtonClicked(paymentButtonType: app.reviewyourorder.BookingStep)

        /** The payment button kind the customer chose; null when none is chosen. */
        fun onPaymentButtonTypeSelected(paymentButtonType: app.reviewyourorder.BookingStep?)

        fun onLinkClicked(url: String)

        fun onTermsClicked()

        fun onEditClicked()

        fun showJourneySummary(ticketService: com.selridex.app.model.selvodor.TicketService)

        fun showErrorWithCode(title: String, message: String, code: String)

        fun showMyAccount()

        fun hideLoading()

        fun showProgressPromo()

        fun showShowDetails()

        fun showSummary()

        fun showOpenSurvey()
    }

    /**
     * The basket bought and the services chosen for each way, as the confirmation reads them.
     */
    open class State(
        var basketData: com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData =
            com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData(),
        var outwardService: TicketService? = null,
        var returnService: TicketService? = null
    )

    /**
     * The basket as the card shows it; handed between screens in their arguments.
     */
    class BasketData() : State(), Parcelable {

        /** One line per ticket: what it is, where it goes, when it is valid and its price. */
        var ticketLines: ArrayList<String> = ArrayList()

        constructor(parcel: Parcel) : this() {
            parcel.readStringList(ticketLines)
            val gson = Gson()
            basketData = gson.fromJson(parcel.readString(),
                com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData::class.java)
            outwardService = parcel.readString()?.let { gson.fromJson(it, TicketService::class.java) }
            returnService = parcel.readString()?.let { gson.fromJson(it, TicketService::class.java) }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(ticketLines)
            val gson = Gson()
            parcel.writeString(gson.toJson(basketData))
            parcel.writeString(outwardService?.let { gson.toJson(it) })
            parcel.writeString(returnService?.let { gson.toJson(it) })
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BasketData> {
            override fun createFromParcel(parcel: Parcel): BasketData = BasketData(parcel)
            override fun newArray(size: Int): Array<BasketData?> = arrayOfNulls(size)
        }
    }
}
