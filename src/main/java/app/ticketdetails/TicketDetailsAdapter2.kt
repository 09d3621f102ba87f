/*
 * Builds and refreshes a RecyclerView list of ticket detail rows. Each row's view type is a layout
 * resource id, and the adapter turns it into the view holder bound to that layout, passing the
 * shared listener and resource provider to the holders that need them. When a new list arrives,
 * updateItems diffs it against the current items, sends the resulting change notifications, and
 * then stores the new list. getDataSet and setDataSet read and write the same items property that
 * the diff compares against.
 */
package app.ticketdetails

import providers.ResourceProvider

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import app.binding.BikeReservationItemBinding
import app.binding.BodyTextBinding
import app.binding.ChangeJourneyBinding
import app.binding.CollectionReferenceBinding
import app.binding.DelayRepayItemBinding
import app.binding.DetailsHeaderBinding
import app.binding.ExcessBannerBinding
import app.binding.FooterBinding
import app.binding.HeaderIconsBinding
import app.binding.IconHeadlineBinding
import app.binding.JourneyDescriptionBinding
import app.binding.JourneyDescriptionChipBinding
import app.binding.LinkableTextBinding
import app.binding.ListDividerBinding
import app.binding.ListDividerSurfaceBinding
import app.binding.PostSalesErrorBinding
import app.binding.PostSalesOptionsLoaderBinding
import app.binding.RefreshButtonBinding
import app.binding.RefundRequestBinding2
import app.binding.RefundSummaryBinding2
import app.binding.ReviewOrderHeaderBinding
import app.binding.SeasonJourneyDescriptionBinding
import app.binding.SelectionBannerBinding
import app.binding.TermsAndConditionsBinding
import app.binding.UpgradeAvailableBinding

import app.booking.views.BikeInfoViewHolder
import app.booking.views.BodyTextViewHolder
import app.booking.views.ClaimViewHolder
import app.booking.views.ClickableItemViewHolder
import app.booking.views.DiscountSummaryViewHolder
import app.booking.views.IconHeadlineViewHolder
import app.booking.views.JourneyCardViewHolder
import app.booking.views.JourneyDetailsViewHolder
import app.booking.views.LineItemViewHolder
import app.booking.views.LinkableTextViewHolder
import app.booking.views.ListDividerSurfaceViewHolder
import app.booking.views.ListDividerViewHolder
import app.booking.views.ListItemViewHolder
import app.booking.views.ListItemViewHolder2
import app.booking.views.LoadingSpinnerViewHolder
import app.booking.views.MessagingBannerViewHolder2
import app.booking.views.OperatorChipViewHolder
import app.booking.views.PostSalesErrorViewHolder
import app.booking.views.PromoBannerViewHolder
import app.booking.views.ReferenceViewHolder
import app.booking.views.RefundSummaryViewHolder
import app.booking.views.SubHeaderViewHolder
import app.booking.views.SubHeaderViewHolder2
import app.booking.views.TermsAndConditionsViewHolder
import app.booking.views.UpgradeViewHolder

import com.firsthulltrains.R

import ui.holder.BaseViewHolder as BaseAdapterViewHolder
import app.recyclerview.BaseRecyclerAdapter
import app.recyclerview.BaseViewData

/**
 * dataSet is passed both to the base adapter and to the items override below, so both start from
 * the same list; an empty default gives an adapter with no rows.
 */
class TicketDetailsAdapter2(
    dataSet: List<BaseViewData> = emptyList(),
    private val listener: SelvoDorView,
    private var resourceProvider: ResourceProvider
) : BaseRecyclerAdapter<BaseAdapterViewHolder<BaseViewData>, BaseViewData>(dataSet) {

    /**
     * Overrides the base property, so whatever the base adapter reads through items sees the list
     * last stored by setDataSet.
     */
    override var items: List<BaseViewData> = dataSet

    /**
     * Returns the list currently held, which updateItems uses as the old side of the diff.
     */
    fun getDataSet(): List<BaseViewData> {
        return items
    }

    // An unknown view type yields null, which fails the non-null cast.
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(view: View, viewType: Int): BaseAdapterViewHolder<BaseViewData> {
        // The viewType is matched against layout resource ids, so each branch must bind the view
        // with the binding class generated for that same layout; pairing a layout with another
        // binding would fail when bind looks up its child views.
        return when (viewType) {
            R.layout.item_ticket_details_review_order_header -> SubHeaderViewHolder(
                ReviewOrderHeaderBinding.bind(view)
            )
            // This holder and the bike reservation one below are also handed the adapter itself,
            // alongside the listener.
            R.layout.item_ticket_refresh_button -> LoadingSpinnerViewHolder(
                RefreshButtonBinding.bind(view), listener, this
            )
            R.layout.item_ticket_selection_banner -> PromoBannerViewHolder(
                SelectionBannerBinding.bind(view), listener
            )
            R.layout.item_ticket_details_bike_reservation -> LineItemViewHolder(
                BikeReservationItemBinding.bind(view)
            )
            R.layout.item_ticket_details_change_journey -> ListItemViewHolder(
                ChangeJourneyBinding.bind(view), listener
            )
            R.layout.item_ticket_details_collection_reference_view -> ReferenceViewHolder(
                CollectionReferenceBinding.bind(view)
            )
            // This branch and the refund summary branch are the only ones that receive
            // resourceProvider.
            R.layout.item_ticket_details_delay_repay -> ClaimViewHolder(
                DelayRepayItemBinding.bind(view), listener, resourceProvider
            )
            R.layout.item_ticket_details_excess_banner -> MessagingBannerViewHolder2(
                ExcessBannerBinding.bind(view)
            )
            R.layout.item_ticket_details_footer -> DiscountSummaryViewHolder(
                FooterBinding.bind(view), listener
            )
            R.layout.item_ticket_details_header -> SubHeaderViewHolder2(
                DetailsHeaderBinding.bind(view)
            )
            R.layout.item_ticket_details_itso_ticket_status_view -> IconHeadlineViewHolder(
                IconHeadlineBinding.bind(view)
            )
            R.layout.item_ticket_details_journey_description_chip_view -> OperatorChipViewHolder(
                JourneyDescriptionChipBinding.bind(view), listener
            )
            R.layout.item_ticket_details_journey_description_header -> BodyTextViewHolder(
                BodyTextBinding.bind(view)
            )
            // This is the only branch that passes a literal extra argument, a fixed true, to its
            // holder.
            R.layout.item_ticket_details_journey_description_view -> JourneyDetailsViewHolder(
                JourneyDescriptionBinding.bind(view), true
            )
            R.layout.item_ticket_details_linkable_textview -> LinkableTextViewHolder(
                LinkableTextBinding.bind(view), listener
            )
            R.layout.item_ticket_details_list_divider -> ListDividerViewHolder(
                ListDividerBinding.bind(view)
            )
            R.layout.item_ticket_details_list_divider_surface -> ListDividerSurfaceViewHolder(
                ListDividerSurfaceBinding.bind(view)
            )
            R.layout.item_ticket_details_post_sales_error -> PostSalesErrorViewHolder(
                PostSalesErrorBinding.bind(view), listener
            )
            R.layout.item_ticket_details_post_sales_options_loader -> ListItemViewHolder2(
                PostSalesOptionsLoaderBinding.bind(view)
            )
            R.layout.item_ticket_details_refund_request -> ClickableItemViewHolder(
                RefundRequestBinding2.bind(view), listener
            )
            R.layout.item_ticket_details_refund_summary -> RefundSummaryViewHolder(
                RefundSummaryBinding2.bind(view), listener, resourceProvider
            )
            R.layout.item_ticket_details_season_journey_description -> JourneyCardViewHolder(
                SeasonJourneyDescriptionBinding.bind(view)
            )
            R.layout.item_ticket_details_seat_cycle_reservation_view -> BikeInfoViewHolder(
                HeaderIconsBinding.bind(view), listener, this
            )
            R.layout.item_ticket_details_terms_and_conditions -> TermsAndConditionsViewHolder(
                TermsAndConditionsBinding.bind(view), listener
            )
            R.layout.item_ticket_details_upgrade_available -> UpgradeViewHolder(
                UpgradeAvailableBinding.bind(view), listener
            )
            else -> null
        } as BaseAdapterViewHolder<BaseViewData>
    }

    override fun updateItems(adapterDataset: List<BaseViewData>) {
        // The old list must be read before setDataSet replaces it, or the diff would compare the
        // new list with itself and report no changes.
        val diffCallback = TicketDiffCallback(getDataSet(), adapterDataset)
        // Runs synchronously on the calling thread, so the cost of a large list falls on that
        // thread. The one-argument overload also looks for moved items.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // This sends the insert, remove, move and change notifications computed from the two
        // lists, in place of a full data-set-changed refresh.
        diffResult.dispatchUpdatesTo(this)
        // Stores the new list so later diffs and reads of items start from it.
        setDataSet(adapterDataset)
    }

    /**
     * Replaces the list without notifying the adapter; only updateItems pairs it with change
     * notifications, so any other caller must notify the adapter itself.
     */
    fun setDataSet(items: List<BaseViewData>) {
        this.items = items
    }
}
