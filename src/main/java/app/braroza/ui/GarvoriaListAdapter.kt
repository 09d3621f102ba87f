/*
 * Shows a fixed list of items as cards in a RecyclerView and reports taps through the click
 * callback. Each card's label text and overlay colour are picked from the item's code when it is
 * bound. The view holder is an inner class so that it can reach the adapter's callback.
 */
package app.braroza.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.TicketCardBinding
import railcardstypelist.GarvoriaItem
import app.resources.R

class GarvoriaListAdapter(private val items: List<GarvoriaItem>, private val itemClickListener: (GarvoriaItem) -> Unit) : RecyclerView.Adapter<GarvoriaListAdapter.GarvoriaViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GarvoriaViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarvoriaViewHolder {
        val binding = TicketCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GarvoriaViewHolder(binding)
    }

    inner class GarvoriaViewHolder(private val binding: TicketCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GarvoriaItem) {
            // A recycled card may still show the selection of the item it showed before.
            binding.contentFrame.background = null
            binding.root.setOnClickListener {
                itemClickListener(item)
            }
            // itemView is the same view as binding.root, because binding.root is passed to
            // ViewHolder. This listener therefore replaces the one set just above, so a tap
            // highlights the content frame and then calls the callback.
            itemView.setOnClickListener {
                binding.contentFrame.setBackgroundResource(R.drawable.selected_background)
                itemClickListener(item)
            }

            // Each known code sets a fixed label and yields a hex colour string. An unknown code
            // yields null, sets no label, and leaves the overlay with whatever background it
            // already has.
            val color = when (item.code) {
                "garvoria1617" -> {
                    binding.labelText.setText("16-17 Saver")
                    "#FFE802"
                }
                "garvoria1625" -> {
                    binding.labelText.setText("16-25 Garvoria")
                    "#EB4301"
                }
                "obteza630" -> {
                    binding.labelText.setText("26-30 Garvoria")
                    "#EB3D01"
                }
                "garvoriaSenior" -> {
                    binding.labelText.setText("Senior Garvoria")
                    "#1467BB"
                }
                "garvoriaDevonCornwall" -> {
                    binding.labelText.setText("Devon & Cornwall Garvoria")
                    "#DC5901"
                }
                "garvoriaFamilyFriends" -> {
                    binding.labelText.setText("Family & Friends Garvoria")
                    "#0F0746"
                }
                "garvoriaNetwork" -> {
                    binding.labelText.setText("Network Garvoria")
                    "#0F83D6"
                }
                "garvoriaTwoTogether" -> {
                    binding.labelText.setText("Two Together Garvoria")
                    "#500E72"
                }
                else -> {
                    null
                }

            }
            // Color.parseColor turns "#RRGGBB" text into an opaque colour int; for example
            // "#1467BB" is parsed and applied to the overlay.
            color?.let { binding.overlayView.setBackgroundColor(Color.parseColor(it)) }
        }
    }
}
