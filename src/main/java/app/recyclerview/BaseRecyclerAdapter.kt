package app.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.holder.BaseViewHolder

/**
 * A list adapter whose view types are the rows' layout ids: each row is inflated from its item's
 * layout and handed to the holder that createViewHolder builds for that layout.
 */
abstract class BaseRecyclerAdapter<VH : BaseViewHolder<in T>, T : BaseViewData>(dataSet: List<T>) :
    RecyclerView.Adapter<VH>() {

    /** The rows shown now. */
    open var items: List<T> = dataSet

    /** Builds the holder for a row inflated from the layout viewType. */
    abstract fun createViewHolder(view: View, viewType: Int): VH

    /** Replaces the rows; subclasses may dispatch finer changes than a full refresh. */
    open fun updateItems(adapterDataset: List<T>) {
        items = adapterDataset
        notifyDataSetChanged()
    }

    fun setData(data: List<T>) {
        updateItems(data)
    }

    override fun getItemViewType(position: Int): Int = items[position].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return createViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
