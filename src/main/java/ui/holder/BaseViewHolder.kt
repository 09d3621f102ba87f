/*
 * Base RecyclerView holder whose subclasses fill their view from one typed item.
 */
package ui.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
