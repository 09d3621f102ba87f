/*
 * Spinner adapter that shows each ITSO smartcard as the smartcard logo beside the card's masked
 * number, placed into a formatted string resource. The closed spinner and its open dropdown both
 * build their rows through createItemView, so the two always look the same, and positions index
 * straight into the list given to the constructor.
 */
package itso.smartcard.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import app.binding.ItsoSmartcardItemBinding

import com.selridex.main.tabs.tickets.rail.screens.itsodelivery.net.model.ITSOSmartcardUnmaskedMasked
import com.firsthulltrains.R

class ItsoSmartcardAdapter(
        context: Context,
        private val list: List<ITSOSmartcardUnmaskedMasked>
) : ArrayAdapter<ITSOSmartcardUnmaskedMasked>(context, 0, list) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }

    /**
     * Inflates with parent but attachToRoot false, so the row's layout params are resolved against
     * the parent while attaching is left to the spinner. Reads list[position] directly, so
     * position must lie within the list.
     */
    private fun createItemView(position: Int, parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItsoSmartcardItemBinding.inflate(layoutInflater, parent, false)
        binding.icon.setImageResource(R.drawable.ic_itso_smartcard_logo_24)
        binding.text.text =
                parent.context.getString(R.string.itso_delivery_smartcard_masked, list[position].itsoSmartcardMasked)
        return binding.root
    }
}
