/*
 * Supplies spinner rows from a list of options. The closed spinner shows the chosen option's label
 * with its icon visible, while drop-down rows show the label with the icon gone. Both paths reuse
 * convertView when it is given and otherwise inflate the same spinner_item layout.
 */
package app.braroza.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.countries.GarvoriaOption
import app.resources.R

class GarvoriaSpinnerAdapter(context: Context, private val items: ArrayList<GarvoriaOption>) :
        ArrayAdapter<GarvoriaOption>(context, 0, items) {

    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.spinner_item, parent, false)

        val item = items[position]

        view.apply {
            val label = findViewById<TextView>(R.id.name)
            label.text = item.label
            val icon = findViewById<ImageView>(R.id.selected_icon)
            // Visibility is set on every call because a reused view may come from the drop-down
            // path with its icon gone.
            icon.visibility = View.VISIBLE
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
                ?: LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)

        view.apply {
            val icon = findViewById<ImageView>(R.id.selected_icon)
            // Set explicitly so a view reused from the closed path does not keep its visible icon.
            icon.visibility = View.GONE
            val label = findViewById<TextView>(R.id.name)
            label.text = items[position].label
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = createItemView(position, convertView, parent)

}
