/*
 * Fills a list with unbound rows inflated from the same item layout that GarvoriaAdapter uses, so
 * these rows have the same shape as real cards.
 */
package garvoria

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.bindings.GarvoriaItemBinding

/**
 * Always shows three garvoria-layout rows with no data bound, so each row shows the layout's
 * default content.
 */
class PlaceholderAdapter  : RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {

    /**
     * The count is a constant, so the list never grows or shrinks.
     */
    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Left empty, so a recycled row keeps whatever its views already show.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {

        val binding = GarvoriaItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return PlaceholderViewHolder(binding)
    }

    /**
     * Keeps only the root view; the binding is not stored as a property.
     */
    class PlaceholderViewHolder(binding: GarvoriaItemBinding) : RecyclerView.ViewHolder(binding.root  )

}
