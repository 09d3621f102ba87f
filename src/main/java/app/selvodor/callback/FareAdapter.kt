/*
 * Draws six kinds of row from one list and keeps the chosen fare in a single field, selected,
 * which is compared by object identity. submitItems replaces the rows and callbacks. A fare tap
 * goes through onFareTapped, which reports the removal of the old choice before the new selection.
 * The clear button resets the choice and reports onSelectionCleared. Every change of choice
 * redraws the whole list, because the chosen icon, the progress bar and the choice row's buttons
 * all depend on selected.
 */
package app.selvodor.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.firsthulltrains.R
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import config.ConfigManager
import flavour.FlavourProvider
import formatting.TicketFormatter

/**
 * The fare list of the fare choice screen. A tap on a fare chooses it (the fare chosen before is
 * removed first) and a tap on the chosen fare removes it; the choice row confirms or clears.
 * Every change goes to the callbacks handed over with the items.
 */
class FareAdapter(
        private val configManager: ConfigManager,
        private val flavourProvider: FlavourProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<FareListItem> = emptyList()
    private var callbacks: FareSelectionCallbacks? = null

    /** The chosen row: a [Fare] or a [DoubleSingleFare]; null when none is chosen. */
    private var selected: Any? = null

    /** Shows [newItems]; the choice is kept when the chosen fare is still listed. */
    fun submitItems(newItems: List<FareListItem>, callbacks: FareSelectionCallbacks) {
        items = newItems
        this.callbacks = callbacks
        // Identity check: the choice survives only if the very same Fare or DoubleSingleFare
        // object is among the new rows. An equal but newly built object clears it, and no removed
        // callback is called.
        if (selected != null && newItems.none { it is FareListItem.FareItem && it.choice() === selected }) {
            selected = null
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Covers every sealed row class, so a new row class will not compile until it gets a view type
     * here.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is FareListItem.StdPremiumBanner -> TYPE_BANNER
        is FareListItem.Spacer -> TYPE_SPACER
        is FareListItem.WarningItem -> TYPE_WARNING
        is FareListItem.FareItem -> TYPE_FARE
        is FareListItem.ChoiceItem -> TYPE_CHOICE
        is FareListItem.Footer -> TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            TYPE_BANNER -> R.layout.item_fare_std_premium_banner
            TYPE_SPACER -> R.layout.item_fare_spacer
            TYPE_WARNING -> R.layout.item_fare_warning
            TYPE_FARE -> R.layout.item_fare
            TYPE_CHOICE -> R.layout.item_fare_choice
            else -> R.layout.item_fare_footer
        }
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is FareListItem.StdPremiumBanner -> {
                view.setBackgroundResource(item.backgroundResId)
                view.findViewById<TextView>(R.id.fareBannerTitle).setText(item.titleResId)
                view.findViewById<TextView>(R.id.fareBannerDescription).setText(item.descriptionResId)
                view.findViewById<TextView>(R.id.fareBannerAmount).text = item.amountText
            }
            is FareListItem.WarningItem -> view.findViewById<TextView>(R.id.fareWarningText).setText(item.textResId)
            is FareListItem.FareItem -> bindFare(view, item)
            is FareListItem.ChoiceItem -> {
                view.findViewById<Button>(R.id.fareChoiceConfirm).apply {
                    // Both buttons are enabled only while a fare is chosen; confirm goes straight
                    // to the callback and leaves the choice as it is.
                    isEnabled = selected != null
                    setOnClickListener { item.callback.onSelectionConfirmed() }
                }
                view.findViewById<Button>(R.id.fareChoiceClear).apply {
                    isEnabled = selected != null
                    setOnClickListener {
                        // The choice is dropped and the list redrawn before the callback, and only
                        // onSelectionCleared is called, not onFareRemoved or
                        // onDoubleSingleFareRemoved.
                        selected = null
                        notifyDataSetChanged()
                        item.callback.onSelectionCleared()
                    }
                }
            }
            is FareListItem.Spacer, is FareListItem.Footer -> Unit
        }
    }

    private fun bindFare(view: View, item: FareListItem.FareItem) {
        val context = view.context
        val choice = item.choice()
        // A row with neither a fare nor a double single has a null choice and never shows as
        // chosen.
        val isSelected = choice != null && choice === selected
        view.findViewById<TextView>(R.id.fareHeader).apply {
            visibility = if (item.addHeader) View.VISIBLE else View.GONE
            setText(if (item.hasStandardPremium || flavourProvider.hasStandardPremium())
                R.string.fare_list_header_std_premium else R.string.fare_list_header)
        }
        // A double single lists its outbound and inbound singles and drops a null leg; otherwise
        // the list is the single fare, or empty when there is none.
        val fares = item.doubleSingle?.let { listOfNotNull(it.outboundSingleFare, it.inboundSingleFare) }
                ?: listOfNotNull(item.fare)
        view.findViewById<TextView>(R.id.fareName).text = if (item.doubleSingle != null) {
            // The leg names are joined with " + ", a null name counting as empty, and placed in
            // the fare_double_single_name text.
            context.getString(R.string.fare_double_single_name,
                    fares.joinToString(" + ") { it.name.orEmpty() })
        } else item.fare?.name
        view.findViewById<TextView>(R.id.fareUsage).text = fares.firstOrNull()?.usage
        view.findViewById<TextView>(R.id.fareAdvanceType).apply {
            text = item.advanceFareType
            visibility = if (item.advanceFareType.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.fareUpgrade).apply {
            text = item.upgradeText
            visibility = if (item.upgradeText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.farePrice).text = if (item.unavailableFare) {
            context.getString(R.string.fare_unavailable)
        } else TicketFormatter.formatPence(fares.sumOf { it.priceInPence })
        view.findViewById<ImageView>(R.id.fareSelectedIcon).visibility =
                if (isSelected) View.VISIBLE else View.INVISIBLE
        view.findViewById<View>(R.id.fareProgress).visibility =
                if (isSelected && item.showLoading && !item.unavailableFare) View.VISIBLE else View.GONE
        view.isSelected = isSelected
        view.isEnabled = !item.unavailableFare
        view.alpha = if (item.unavailableFare) UNAVAILABLE_ALPHA else 1f
        // Unavailable rows and rows without a choice get a null listener, which also clears any
        // listener left by a recycled row.
        view.setOnClickListener(if (item.unavailableFare || choice == null) null else View.OnClickListener {
            onFareTapped(item, choice)
        })
    }

    private fun onFareTapped(item: FareListItem.FareItem, choice: Any) {
        val previous = selected
        // Any old choice is reported removed first, even when the same row is tapped again.
        if (previous != null) notifyRemoved(item.callback, previous)
        // Example: with A chosen, tapping A calls onFareRemoved(A) and leaves nothing chosen;
        // tapping B calls onFareRemoved(A) and then onFareSelected(B).
        if (previous === choice) {
            selected = null
        } else {
            selected = choice
            when (choice) {
                is DoubleSingleFare -> item.callback.onDoubleSingleFareSelected(choice)
                is Fare -> item.callback.onFareSelected(choice)
            }
        }
        notifyDataSetChanged()
    }

    private fun notifyRemoved(callback: FareSelectionCallbacks, choice: Any) {
        when (choice) {
            is DoubleSingleFare -> callback.onDoubleSingleFareRemoved(choice)
            is Fare -> callback.onFareRemoved(choice)
        }
    }

    /**
     * When a row carries both, the double single is the choice.
     */
    private fun FareListItem.FareItem.choice(): Any? = doubleSingle ?: fare

    /**
     * The view type numbers only need to differ; UNAVAILABLE_ALPHA halves an unavailable row's
     * opacity.
     */
    private companion object {
        const val TYPE_BANNER = 0
        const val TYPE_SPACER = 1
        const val TYPE_WARNING = 2
        const val TYPE_FARE = 3
        const val TYPE_CHOICE = 4
        const val TYPE_FOOTER = 5
        const val UNAVAILABLE_ALPHA = 0.5f
    }
}
