/*
 * Shows the payment card rows, saved cards and the fixed entries, all with one layout, and passes
 * a tapped row's item to the listener given to setOnItemClick.
 */
package on

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.firsthulltrains.R
import javax.inject.Inject

/**
 * The payment cards list: one row per item, a tap hands the item to the click listener.
 */
class PaymentCardsAdapter @Inject constructor() : RecyclerView.Adapter<PaymentCardsAdapter.ViewHolder>() {

    private var items: List<PaymentCardListItem> = emptyList()
    private var onItemClick: ((PaymentCardListItem) -> Unit)? = null

    fun setItems(items: Array<PaymentCardListItem>) {
        // The array is copied into a list, and every row is redrawn because no per-row change is
        // worked out.
        this.items = items.toList()
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (PaymentCardListItem) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_card, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        when (item) {
            is SavedCardItem -> {
                val card = item.paymentCard
                // Card type and masked number are joined with a space and a null one is skipped: a
                // null type with "**** 1234" gives just "**** 1234".
                holder.title.text = listOfNotNull(card.cardType, card.maskedCardNumber).joinToString(" ")
                holder.subtitle.text = card.expiryDate?.let { context.getString(R.string.payment_cards_expires, it) }
                // Every branch sets the subtitle's visibility because holders are reused;
                // otherwise a fixed-entry row could keep a saved card's expiry line.
                holder.subtitle.visibility = if (card.expiryDate != null) View.VISIBLE else View.GONE
            }
            NewCardItem -> {
                holder.title.setText(R.string.payment_cards_new_card)
                holder.subtitle.visibility = View.GONE
            }
            PayWithoutSavingItem -> {
                holder.title.setText(R.string.payment_cards_pay_without_saving)
                holder.subtitle.visibility = View.GONE
            }
        }
        // The listener field is read at tap time, so a listener set after binding still gets taps;
        // with none set, a tap does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.cardTitle)
        val subtitle: TextView = view.findViewById(R.id.cardSubtitle)
    }
}
