/*
 * Shows DirectoryMenuItem entries in a RecyclerView and picks each row's layout by the item's
 * concrete subclass. getItemViewType turns the item's class into a view type, onCreateViewHolder
 * maps it back to a text or directory-row holder, and onBindViewHolder passes the item to that
 * holder's bind. Submenu rows report taps through submenuCallback, action rows run their own
 * action, and one action row can open a tooltip balloon. updateDataset replaces the whole list and
 * redraws every row.
 */
package app.directory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.balloon.TooltipAnimation
import app.bindings.ItemDirectoryBinding
import app.bindings.ItemDirectoryHeaderBinding as ItemHeaderBinding
import app.bindings.ItemTextBinding
import app.directory.DirectoryMenuItem.DirectoryMenuItemAction as ActionItem
import app.directory.DirectoryMenuItem.DirectoryMenuItemSubmenu as SubmenuItem
import app.directory.DirectoryMenuItem.DirectoryMenuItemText as TextItem
import app.directory.DirectoryMenuItem.DirectoryMenuItemTextString as TextStringItem
import app.resources.ColorRes
import app.resources.DrawableRes
import app.resources.LayoutRes
import app.resources.ResourceIdsPrimary
import app.resources.StringRes
import com.skydoves.balloon.Balloon

/**
 * context is used for balloon sizing and resources, hintEnabled gates the tooltip icon, and
 * submenuCallback receives a submenu's items and its title string id.
 */
class DirectoryAdapter(
    myDataset: List<DirectoryMenuItem>,
    private var context: Context,
    private var hintEnabled: Boolean,
    private var submenuCallback: (List<DirectoryMenuItem>, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataset: List<DirectoryMenuItem> = myDataset

    /**
     * The view type is the hash of the item's runtime class, so all items of one subclass share a
     * type; onCreateViewHolder must compare against the same class hashes, and a subclass with no
     * branch there falls to the default header holder.
     */
    override fun getItemViewType(position: Int): Int {
        return dataset[position].javaClass.hashCode()
    }

    /**
     * Common base so onBindViewHolder can call bind without knowing the row kind; the default bind
     * does nothing.
     */
    open inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(directoryAdapterData: DirectoryMenuItem) {}
        fun getItemView(): View = itemView
    }

    inner class TextViewHolder(private val textView: TextView) : BaseViewHolder(textView) {
        /**
         * Header and plain text rows share this holder: a TextItem sets text from a string
         * resource id, a TextStringItem from a literal string, and any other item leaves the view
         * as it was.
         */
        override fun bind(directoryAdapterData: DirectoryMenuItem) {
            when (directoryAdapterData) {
                is TextItem -> textView.setText(directoryAdapterData.stringId)
                is TextStringItem -> textView.setText(directoryAdapterData.text)
                else -> Unit
            }
        }
    }

    inner class OptionViewHolder(binding: ItemDirectoryBinding) : BaseViewHolder(binding.root) {

        private val binding: ItemDirectoryBinding

        init {
            this.binding = binding
        }

        override fun bind(directoryAdapterData: DirectoryMenuItem) {
            when (directoryAdapterData) {
                is SubmenuItem -> {
                    // Submenu rows always hide the badge; icon and click listener are set anew on
                    // each bind because a recycled row keeps whatever the previous item set.
                    binding.badge.setVisibility(View.GONE)
                    binding.title.setText(directoryAdapterData.stringId)
                    binding.icon.setImageResource(directoryAdapterData.iconId)
                    if (directoryAdapterData.actionIconId != null) {
                        binding.actionIcon.setImageResource(directoryAdapterData.actionIconId)
                    } else {
                        // Clearing the drawable stops a recycled row from showing the action icon
                        // of the item it held before.
                        binding.actionIcon.setImageDrawable(null)
                    }
                    getItemView().setOnClickListener(View.OnClickListener { view: View? ->
                        onItemClick(
                            directoryAdapterData,
                            view
                        )
                    })
                }
                else -> Unit
            }
        }

        private fun onItemClick(directoryAdapterData: DirectoryMenuItem, view: View?) {
            // The cast holds because this listener is attached only in the SubmenuItem branch of
            // bind.
            val submenuItem = directoryAdapterData as SubmenuItem
            submenuCallback.invoke(submenuItem.submenu, submenuItem.stringId)
        }
    }

    inner class GarvoriaViewHolder(binding: ItemDirectoryBinding) : BaseViewHolder(binding.root) {
        private val binding: ItemDirectoryBinding

        init {
            this.binding = binding
        }

        override fun bind(directoryAdapterData: DirectoryMenuItem) {
            when (directoryAdapterData) {
                is ActionItem -> {
                    binding.title.setText(directoryAdapterData.stringId)
                    // The hint icon appears only for the discounted_adult_braroza item and only
                    // while hints are enabled.
                    if (directoryAdapterData.stringId == StringRes.discounted_adult_braroza && isHintEnabled()) {
                        binding.hintIcon.setVisibility(View.VISIBLE)
                        binding.hintIcon.setOnClickListener { view: View ->
                            showGarvoriaBalloon(
                                view
                            )
                        }
                    } else {
                        // INVISIBLE keeps the icon's space in the layout, unlike GONE used for the
                        // badge.
                        binding.hintIcon.setVisibility(View.INVISIBLE)
                    }
                    binding.icon.setImageResource(directoryAdapterData.iconId)
                    if (directoryAdapterData.actionIconId != null) {
                        binding.actionIcon.setImageResource(directoryAdapterData.actionIconId)
                    } else {
                        binding.actionIcon.setImageDrawable(null)
                    }
                    getItemView().setOnClickListener { view -> invokeAction(directoryAdapterData, view) }
                    // A null descriptionId hides the badge; otherwise the badge gets that string
                    // and is made visible again, since a recycled row may have hidden it.
                    if (directoryAdapterData.descriptionId == null) {
                        binding.badge.setVisibility(View.GONE)
                    } else {
                        binding.badge.setText(directoryAdapterData.descriptionId)
                        binding.badge.setVisibility(View.VISIBLE)
                    }
                }
                else -> Unit
            }
        }

        /**
         * Runs the action item's own lambda; the cast holds because this listener is set only for
         * ActionItem rows, and the view argument is not used.
         */
        private fun invokeAction(directoryAdapterData: DirectoryMenuItem, view: View) {
            (directoryAdapterData as ActionItem).action.invoke()
        }

        /**
         * Builds a new balloon on each tap, puts a fixed message into its balloon_text view, and
         * passes the tapped hint icon to the balloon.
         */
        private fun showGarvoriaBalloon(view: View) {
            val balloon = createBalloon()
            val textAboutGarvoria = balloon.R().requireViewById<TextView>(ResourceIdsPrimary.balloon_text)
            textAboutGarvoria.text = "You have a garvoria due to expire or has expired"
            balloon.B0(view)
        }
    }

    private fun createBalloon(): Balloon {
        // Balloon width is the screen width less 30dp; for example 1080px wide at density 3 gives
        // 1080 - 90 = 990px.
        val screenWidth = context.resources.displayMetrics.widthPixels
        val margin = dpToPx(context, 30)
        val balloonWidth = screenWidth - margin
        val iconArrow = DrawableRes.balloon_arrow
        return Balloon.Builder(context)
            .U0(10)
            .T0(0.93f)
            .d1(1f)
            .c1(balloonWidth)
            .Y0(LayoutRes.balloon_layout)
            .R0(ResourcesCompat.getDrawable(context.resources, iconArrow, null))
            .b1(dpToPx(context, 11))
            .a1(dpToPx(context, 25))
            .W0(TooltipAnimation.FADE)
            .V0(ContextCompat.getColor(context, ColorRes.balloon_background))
            .a()
    }

    /**
     * Scales dp by display density and truncates toward zero: 11dp at density 2.625 is 28.875,
     * giving 28px.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Inverse of getItemViewType: each branch matches one subclass's class hash; action and
     * submenu items share the directory row layout but get different holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == ActionItem::class.java.hashCode()) {
            val itemBinding = ItemDirectoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = GarvoriaViewHolder(itemBinding)
        } else if (viewType == TextItem::class.java.hashCode()) {
            val textBinding: ItemHeaderBinding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val view: TextView = textBinding.getRoot()
            holder = TextViewHolder(view)
        } else if (viewType == TextStringItem::class.java.hashCode()) {
            val textBinding: ItemTextBinding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val view: TextView = textBinding.getRoot()
            holder = TextViewHolder(view)
        } else if (viewType == SubmenuItem::class.java.hashCode()) {
            val itemBinding = ItemDirectoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = OptionViewHolder(itemBinding)
        } else {
            // Unknown view types get a header row, which TextViewHolder leaves blank for items it
            // does not recognise.
            val textBinding: ItemHeaderBinding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val view: TextView = textBinding.getRoot()
            holder = TextViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created in onCreateViewHolder extends BaseViewHolder, so this check passes
        // for all rows from this adapter.
        if (holder is BaseViewHolder) {
            holder.bind(dataset[position])
        }
    }

    override fun getItemCount(): Int = if (dataset.isEmpty()) 0 else dataset.size

    fun isHintEnabled() = hintEnabled

    /**
     * Keeps the given list itself rather than a copy and redraws all rows, since no per-item
     * change information is available.
     */
    fun updateDataset(adapterDataset: List<DirectoryMenuItem>) {
        dataset = adapterDataset
        notifyDataSetChanged()
    }
}
