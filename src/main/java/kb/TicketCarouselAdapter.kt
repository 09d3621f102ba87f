/*
 * Shows each ticket as one carousel page, with its name, its details text and an Aztec barcode
 * drawn at 300 by 300 from its code. The details and info buttons go to the presenter of the
 * hosting TicketCarouselActivity. The context passed in must be that activity, because binding
 * casts it to reach the presenter.
 */
package kb

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.utils.BarcodeGenerator
import com.firsthulltrains.R
import com.google.zxing.BarcodeFormat
import com.selridex.feature.ticketdetails.ticketcarousel.mvp.TicketCarouselActivity

/** The carousel's pages: a ticket's name, route and Aztec barcode, with its details and info buttons. */
class TicketCarouselAdapter(private val context: Context) : RecyclerView.Adapter<TicketCarouselAdapter.Page>() {

    private var items: List<TicketViewData> = emptyList()

    fun setItems(items: List<TicketViewData>) {
        this.items = items
    }

    /**
     * Returns null for a position outside the list, e.g. position 3 of a three-item list, instead
     * of throwing.
     */
    fun getItem(position: Int): TicketViewData? = items.getOrNull(position)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Page(LayoutInflater.from(context).inflate(R.layout.item_ticket_carousel, parent, false))

    override fun onBindViewHolder(holder: Page, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // A null code becomes empty.
        val code = item.barcode.code.orEmpty()
        view.findViewById<TextView>(R.id.carouselTicketName).text = item.barcode.ticketName
        view.findViewById<TextView>(R.id.carouselTicketRoute).text = item.details
        // With an empty code the image is cleared to no bitmap and no barcode is generated.
        view.findViewById<ImageView>(R.id.carouselBarcode).setImageBitmap(
            if (code.isEmpty()) null else BarcodeGenerator.generate(code, BarcodeFormat.AZTEC, 300, 300, false))
        // This cast throws ClassCastException if the adapter was built with any context other than
        // a TicketCarouselActivity.
        val presenter = (context as TicketCarouselActivity).presenter
        // The listeners capture the item bound at this position. Rebinding a recycled page
        // replaces them, so a tap always reports the ticket the page currently shows.
        view.findViewById<View>(R.id.carouselDetailsButton).setOnClickListener { presenter.onTicketDetailsClicked(item) }
        view.findViewById<View>(R.id.carouselInfoButton).setOnClickListener { presenter.onTicketInfoClicked(item) }
    }

    class Page(view: View) : RecyclerView.ViewHolder(view)
}
