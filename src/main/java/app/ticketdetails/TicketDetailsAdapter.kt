/*
 * Turns a list of ticket details rows into RecyclerView view holders and updates that list in
 * place. The view type of each row is a layout resource id, and createViewHolder binds the created
 * view to the holder for that layout. Holders that react to taps get the single SelvoDorView
 * listener passed to the adapter. updateItems diffs the stored items against a new list, sends the
 * changes to this adapter, and only then stores the new list, so the next diff starts from the
 * list now shown.
 */
package app.ticketdetails

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.binding.ExtraItemBinding
import app.binding.InfoIconBinding
import app.binding.JourneyDescriptionChipBinding
import app.binding.BodyTextBinding
import app.binding.JourneyDescriptionBinding
import app.binding.LinkableTextBinding
import app.binding.ListDividerBinding
import app.binding.ListDividerSurfaceBinding
import app.binding.PrimaryButtonBinding
import app.binding.SingleButtonBinding as ConfirmChangeBinding
import app.binding.ButtonBinding as GooglePayBinding
import app.binding.ReviewOrderHeaderBinding
import app.binding.TwoButtonBinding as LoginBinding
import app.binding.NectarPointsBinding
import app.binding.ActionBinding as PayPalBinding
import app.binding.PaymentMethodBinding as PreviousPaymentBinding
import app.binding.PromoCodeSummaryBinding
import app.binding.RefundInstructionsBinding
import app.binding.SeasonJourneyDescriptionBinding
import app.binding.DetailsHeaderBinding
import app.binding.MessagingBannerBinding
import app.booking.views.ActionViewHolder
import app.booking.views.LegViewHolder
import app.booking.views.ReturnJourneyViewHolder
import app.booking.views.TicketViewHolder
import app.booking.views.ValidityRangeViewHolder
import app.booking.views.ButtonViewHolder
import app.booking.views.LabelLogoViewHolder
import app.booking.views.LinkableTextViewHolder
import app.booking.views.ListDividerSurfaceViewHolder
import app.booking.views.ListDividerViewHolder
import app.booking.views.PaymentMethodViewHolder
import app.booking.views.PrimaryButtonViewHolder
import app.booking.views.PromoViewHolder
import app.booking.views.JourneyCardViewHolder
import app.booking.views.JourneyDetailsViewHolder
import app.booking.views.LabelViewHolder
import app.booking.views.ExtraViewHolder
import app.booking.views.MessagingBannerViewHolder
import app.booking.views.OperatorChipViewHolder
import app.booking.views.BodyTextViewHolder
import app.booking.views.SingleButtonViewHolder
import app.booking.views.SubHeaderViewHolder
import app.booking.views.SubHeaderViewHolder2
import app.booking.views.TwoButtonViewHolder
import app.booking.views.RefundInstructionsViewHolder
import app.recyclerview.BaseRecyclerAdapter
import ui.holder.BaseViewHolder as BaseAdapterViewHolder
import com.firsthulltrains.R

/**
 * The constructor list is passed to the base adapter and also becomes the starting value of items,
 * so the first call to updateItems diffs against it.
 */
class TicketDetailsAdapter(
    dataSet: List<BaseTicketDetailsAdapterData> = emptyList(),
    private val listener: SelvoDorView,
) : BaseRecyclerAdapter<BaseAdapterViewHolder<in BaseTicketDetailsAdapterData>, BaseTicketDetailsAdapterData>(dataSet) {
    /**
     * This is the baseline that ReviewOrderDiffCallback compares against, and it is replaced only
     * at the end of updateItems.
     */
    override var items: List<BaseTicketDetailsAdapterData> = dataSet

    /**
     * The branches build unrelated holder classes, so the result of the when is cast to a holder
     * over the base data type. The suppression covers that unchecked generic cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(view: View, viewType: Int): BaseAdapterViewHolder<BaseTicketDetailsAdapterData> = when (viewType) {
        R.layout.item_ticket_details_journey_description_view -> {
            val myBinding = JourneyDescriptionBinding.bind(view)
            // Named argument syntax passes the listener here, while the other holders that need it
            // take it by position.
            JourneyDetailsViewHolder(myBinding, false, listener = listener)
        }
        R.layout.item_ticket_details_season_journey_description -> {
            val myBinding = SeasonJourneyDescriptionBinding.bind(view)
            JourneyCardViewHolder(myBinding)
        }
        R.layout.item_review_order_messaging_banner -> {
            val myBinding = MessagingBannerBinding.bind(view)
            MessagingBannerViewHolder(myBinding)
        }
        // Operator chips receive the listener, but the plain body text header below is built
        // without one.
        R.layout.item_ticket_details_journey_description_chip_view -> {
            val myBinding = JourneyDescriptionChipBinding.bind(view)
            OperatorChipViewHolder(myBinding, listener)
        }
        R.layout.item_ticket_details_journey_description_header -> {
            val myBinding = BodyTextBinding.bind(view)
            BodyTextViewHolder(myBinding)
        }
        R.layout.item_ticket_details_header -> {
            val myBinding = DetailsHeaderBinding.bind(view)
            SubHeaderViewHolder2(myBinding)
        }
        R.layout.item_ticket_details_extra -> {
            val myBinding = ExtraItemBinding.bind(view)
            ExtraViewHolder(myBinding)
        }
        R.layout.item_ticket_details_extra_info -> {
            val myBinding = InfoIconBinding.bind(view)
            LabelViewHolder(myBinding)
        }
        R.layout.item_ticket_details_review_order_header -> {
            val myBinding = ReviewOrderHeaderBinding.bind(view)
            SubHeaderViewHolder(myBinding)
        }
        R.layout.item_ticket_details_list_divider -> {
            val myBinding = ListDividerBinding.bind(view)
            ListDividerViewHolder(myBinding)
        }
        R.layout.item_ticket_details_list_divider_surface -> {
            val myBinding = ListDividerSurfaceBinding.bind(view)
            ListDividerSurfaceViewHolder(myBinding)
        }
        // From here to the confirm change branch, every holder gets the listener so that login,
        // payment, promo, refund and confirm rows can report user actions.
        R.layout.item_ticket_details_review_order_login -> {
            val myBinding = LoginBinding.bind(view)
            TwoButtonViewHolder(myBinding, listener)
        }
        R.layout.item_ticket_details_review_order_pay_pal -> {
            val myBinding = PayPalBinding.bind(view)
            ActionViewHolder(myBinding, listener)
        }
        R.layout.item_ticket_details_review_order_price -> {
            val myBinding = PromoCodeSummaryBinding.bind(view)
            PromoViewHolder(myBinding, listener)
        }
        R.layout.item_ticket_details_review_order_google_pay -> {
            val myBinding = GooglePayBinding.bind(view)
            ButtonViewHolder(myBinding, listener)
        }
        R.layout.item_ticket_details_review_order_card_pay -> {
            val myBinding = PrimaryButtonBinding.bind(view)
            PrimaryButtonViewHolder(myBinding, listener)
        }
        // The points row is built without the listener, unlike the payment rows around it.
        R.layout.item_ticket_details_review_order_nectar -> {
            val myBinding = NectarPointsBinding.bind(view)
            LabelLogoViewHolder(myBinding)
        }
        R.layout.item_ticket_details_review_order_refund_instructions -> {
            val myBinding = RefundInstructionsBinding.bind(view)
            RefundInstructionsViewHolder(myBinding, listener)
        }
        R.layout.item_ticket_details_review_order_previous_payment -> {
            val myBinding = PreviousPaymentBinding.bind(view)
            PaymentMethodViewHolder(myBinding, listener)
        }
        R.layout.item_ticket_details_review_order_confirm_change -> {
            val myBinding = ConfirmChangeBinding.bind(view)
            SingleButtonViewHolder(myBinding, listener)
        }
        R.layout.item_ticket_details_linkable_textview -> {
            val myBinding = LinkableTextBinding.bind(view)
            LinkableTextViewHolder(myBinding, listener)
        }
        // These four review order holders take the raw view instead of a generated binding object,
        // and only the leg holder also takes the listener.
        R.layout.item_review_order_ticket -> TicketViewHolder(view)
        R.layout.item_review_order_validity_range -> ValidityRangeViewHolder(view)
        R.layout.item_review_order_leg -> LegViewHolder(view, listener)
        R.layout.item_review_order_return_journey -> ReturnJourneyViewHolder(view)
        else -> null
    } as BaseAdapterViewHolder<BaseTicketDetailsAdapterData>


    override fun updateItems(adapterDataset: List<BaseTicketDetailsAdapterData>) {
        // The old side must still be the shown list, so this is built before items is replaced.
        val orderDiff = ReviewOrderDiffCallback(
            oldViewData = items,
            newViewData = adapterDataset
        )

        // calculateDiff runs on the calling thread, and dispatchUpdatesTo turns the result into
        // insert, remove, move and change notifications. For example, old rows [A, B, C] and new
        // rows [A, C, D] give one removal for B and one insertion for D, provided the callback
        // matches A and C across both lists.
        DiffUtil.calculateDiff(orderDiff).dispatchUpdatesTo(this)

        // Storing the new list makes it the baseline for the next call. Passing the same list
        // again gives an empty diff and no notifications.
        items = adapterDataset
    }
}
