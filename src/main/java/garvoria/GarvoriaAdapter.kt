/*
 * Shows a list of GarvoriaEntity cards in a RecyclerView and lets the user mark one of them as the
 * default. onBindViewHolder first calls the holder's bind, which sets the selection look and the
 * toggle listener. It then styles the card in layers by status and garvoriaType, and later steps
 * override earlier ones. Choosing a card clears every isChecked flag, marks the chosen card,
 * stores its details in GarvoRiaPrefs, reports it through GarvoriaActions and, 100 ms later, moves
 * it to index 0 of the shared list.
 */
package garvoria

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView

import com.selridex.myaccount.MyGarvoRiaViewActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs

import app.bindings.GarvoriaItemBinding
import app.resources.CardBackgroundHelper
import app.resources.DrawableRes
import app.resources.ResourceIdsPrimary
import app.resources.StringRes
import app.garvoria.GarvoriaActions
import app.garvoria.GarvoriaEntity

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

/**
 * Owns the list it shows. setBraroza and moveToTop change this same ArrayList in place, so the
 * caller's list object changes with it.
 */
class GarvoriaAdapter(
    val context: Context,
    private var list: ArrayList<GarvoriaEntity>,
    val brarozaInterfaceForAdapter: GarvoriaActions
) : RecyclerView.Adapter<GarvoriaAdapter.GarvoriaViewHolder>() {

    private var lan = ""

    companion object {
        /**
         * Starts MyGarvoRiaViewActivity only when garvoriaType is neither null nor "default";
         * otherwise the tap does nothing. The id, type and description go in as separate extras,
         * and the whole entity goes in under "garvoria", so GarvoriaEntity has to be Parcelable or
         * Serializable for putExtra to accept it.
         */
        private fun openGarvoriaDetails(item: GarvoriaEntity, adapter: GarvoriaAdapter, view: View) {
            if (item.garvoriaType != null && item.garvoriaType != "default") {
                val intent = Intent(adapter.context, MyGarvoRiaViewActivity::class.java)
                intent.putExtra("id", item.garvoRiaId  )
                intent.putExtra("garvoriaType", item.garvoriaType)
                intent.putExtra("desc", item.description  )
                intent.putExtra("garvoria", item)

                adapter.context.startActivity(intent)
            }
        }

        /**
         * Same launch as openGarvoriaDetails. It is used by the row click, while
         * openGarvoriaDetails is used by the season-ticket card click.
         */
        private fun openGarvoriaView(item: GarvoriaEntity, adapter: GarvoriaAdapter, view: View) {
            // It has the same null and "default" check, so rows of those types open nothing when
            // tapped.
            if (item.garvoriaType != null && item.garvoriaType != "default") {
                val intent = Intent(adapter.context, MyGarvoRiaViewActivity::class.java)
                intent.putExtra("id", item.garvoRiaId  )
                intent.putExtra("garvoriaType", item.garvoriaType)
                intent.putExtra("desc", item.description  )
                intent.putExtra("garvoria", item)
                adapter.context.startActivity(intent)
            }
        }
    }

    /**
     * Turns text starting with yyyy-MM-dd into the "d MMM yy" form with English month names: a day
     * without a leading zero, a three-letter month and a two-digit year. DateFormat.parse reads
     * only the leading part of the text, so a trailing time is ignored. Text that does not start
     * with that pattern throws ParseException.
     */
    private fun formatDisplayDate(dateString: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("d MMM yy", Locale.ENGLISH)
        val date = inputFormat.parse(dateString)
        return outputFormat.format(date!!)
    }

    /**
     * Inner so that bind and its listener can reach the adapter's context, list, clearSelection
     * and brarozaInterfaceForAdapter.
     */
    inner class GarvoriaViewHolder(private val binding: GarvoriaItemBinding) : RecyclerView.ViewHolder(binding.root  ) {

        // Size of the card icon as inflated, restored on each bind.
        val defaultImageWidth = binding.root.findViewById<ImageView>(ResourceIdsPrimary.tv_name).layoutParams.width
        /**
         * Read once when the holder is created, before any type-specific resizing, so these are
         * the layout's own sizes.
         */
        val defaultImageHeight = binding.root.findViewById<ImageView>(ResourceIdsPrimary.tv_name).layoutParams.height

        /**
         * Sets the selected icon and the toggle background from item.isChecked, and replaces the
         * toggle's listener so a recycled holder never keeps an earlier item's listener. The
         * listener captures this item and the position it was bound at, and that position is what
         * moves to the top.
         */
        fun bind(item: GarvoriaEntity, position: Int) {

            var tokenManager = GarvoRiaPrefs.getInstance(context)
            tokenManager.refresh()
            // The stored value is only printed below; the selection look comes from
            // item.isChecked, not from prefs.
            val token = tokenManager.getValue()

            println("firstid$token")
            println("secondid" + item.garvoRiaId)

            binding.selectedIcon.visibility = View.GONE // Initially hidden


            // Only the toggle's background drawable follows isChecked here; this method does not
            // set the toggle's own checked state.
            if (item.isChecked) {
                binding.selectedIcon.visibility = View.VISIBLE
                binding.toggleButton.setBackgroundResource(DrawableRes.bg_toggle_checked)
            } else {
                binding.selectedIcon.visibility = View.GONE
                binding.toggleButton.setBackgroundResource(DrawableRes.bg_toggle_unchecked)
            }

            (binding.toggleButton).setOnCheckedChangeListener { buttonView, isChecked ->
                if (!item.isChecked) {
                    // clearSelection sets isChecked to false on every item, including this one, so
                    // item.isChecked = true has to come after it or the new choice would be wiped.
                    clearSelection()
                    brarozaInterfaceForAdapter.checkDefaultGarvoriaAndUpdateIt()

                    item.isChecked = true
                    brarozaInterfaceForAdapter.updateDefaultGarvoria(item, true)

                    // Update token manager
                    tokenManager.setValue(item.garvoRiaId.toString())
                    // Stores the chosen card's details. The description is title-cased, and the
                    // color slot receives the garvoriaType text.
                    tokenManager.setSaveDefaultGarvoriaType(item.garvoriaType)
                    tokenManager.setType(toTitleCase(item.description))
                    tokenManager.setName(item.issuedToName1.toString())
                    tokenManager.setColor(item.garvoriaType.toString())
                    tokenManager.setSavedGarvoria(item)
                    // This is the same "Expiry" text the card shows, so it relies on endDate
                    // starting with yyyy-MM-dd.
                    tokenManager.setType1("Expiry ${formatDisplayDate(item.endDate)}")


                    // A card already at index 0 stays put. Otherwise the move runs 100 ms later on
                    // the main thread, after this listener has returned.
                    if (position != 0) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            finishMoveToTop(this@GarvoriaAdapter, position)
                        }, 100)
                    }
                } else {
                    // Unchecking clears only the stored value and default type; the name, type
                    // text, color, saved entity and expiry text set above keep their last values.
                    tokenManager.setValue("")
                    tokenManager.setSaveDefaultGarvoriaType("")
                    item.isChecked = false
                    brarozaInterfaceForAdapter.updateDefaultGarvoria(item, false)
                    // A full refresh, so this row's icon and toggle background are redrawn as
                    // unchecked.
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Moves the row and then rebinds every row, which also gives each row's toggle listener
         * its new position.
         */
        private fun finishMoveToTop(adapter: GarvoriaAdapter, position: Int) {
            adapter.moveToTop(position)
            adapter.notifyDataSetChanged() // refresh list after move
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Parses both strings with the full yyyy-MM-dd'T'HH:mm:ss pattern, keeps only the date part
     * and returns end minus start in whole days, so the time of day does not count. For example, a
     * start on the 1st and an end on the 4th of the same month give 3, and an end before the start
     * gives a negative count. Text of another shape, such as text with fractional seconds, throws
     * DateTimeParseException.
     */
    fun daysBetween(startDate: String, endDate: String): Long {

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        val start = LocalDate.parse(startDate, formatter)
        val end = LocalDate.parse(endDate, formatter)

        return ChronoUnit.DAYS.between(start, end)
    }

    /**
     * Removes the row and reinserts it at index 0, so every row that was above it shifts down by
     * one: moving position 3 turns indexes 0, 1, 2 into 1, 2, 3. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun moveToTop(position: Int) {
        val item = list.removeAt(position)
        list.add(0, item) // put it at top
        notifyItemMoved(position, 0)
    }

    /**
     * Replaces the contents of the adapter's list with brarozaList, passes brarozaList to
     * showBraroza and then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBraroza(brarozaList: ArrayList<GarvoriaEntity>) {
        this.list.clear()
        this.list.addAll(brarozaList)
        brarozaInterfaceForAdapter.showBraroza(brarozaList)
        notifyDataSetChanged()
    }

    /**
     * Calls bind first, then styles the card in steps that overwrite each other: text colors by
     * status and type, then background and enabled state for active versus any other status, then
     * the garvoria1617 season case, then the hotlisted case, and last the click listener, icon
     * size, icon and purchases text. Reordering these steps changes which style wins.
     */
    @SuppressLint("NotifyDataSetChanged", "ResourceType")
    override fun onBindViewHolder(holder: GarvoriaViewHolder, position: Int) {

        val item = list[position]
        holder.bind(item, position)

        val tvNameImage = holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name    )
        val expireDate = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.expireDate  )
        val tvAllPurchases = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.tvAllPurchases   )
        val userName = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.userName    )
        val tvDefault = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.tv_default   )
        // Uses the same id as expireDate, so both names point at one TextView; a color set through
        // this name and text set through expireDate land on the same view.
        val tvExpireDate2 = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.expireDate   )
        val toggleButton = holder.itemView.findViewById<ToggleButton>(ResourceIdsPrimary.toggleButton1    )
        val clParent = holder.itemView.findViewById<ConstraintLayout>(ResourceIdsPrimary.clParent   )
        val garriVexDetails = holder.itemView.findViewById<LinearLayout>(ResourceIdsPrimary.seasonal_ticket_details    )
        val garriVexEndDateText = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.seasonal_ticket_end_date_text )
        val garriVexEndDate = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.seasonal_ticket_end_date )

        val btnRenew = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.btn_renew   )
        val blockedStatus = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.blockedStatus  )
        val contactText = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.contactText  )
        val numberText = holder.itemView.findViewById<TextView>(ResourceIdsPrimary.numberText  )
        val tvName2Image = holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name2  )



        // Reset on every bind because the hotlisted step swaps these two icons, and a recycled
        // view would otherwise keep the swap.
        tvNameImage.visibility = View.VISIBLE
        tvName2Image.visibility = View.INVISIBLE

        userName.text = item.issuedToName1
        expireDate.text = "Expiry ${formatDisplayDate(item.endDate)}"

        // An active garvoria1617 card gets black text. A hotlisted card gets black text on the
        // name, expiry, contact and number fields. Every other card, including active cards of
        // other types, gets white text, and later steps may recolor some of these fields.
        if (item.status == "active" && item.garvoriaType == "garvoria1617"
        ) {
            tvAllPurchases.setTextColor(
                Color.parseColor("#000000")
            )
            userName.setTextColor(
                Color.parseColor("#000000")
            )
            tvExpireDate2.setTextColor(
                Color.parseColor("#000000")
            )
            tvDefault.setTextColor(
                Color.parseColor("#000000")
            )

        }
        else if(item.status == "hotlisted"){

            userName!!.setTextColor(
                Color.parseColor("#000000")
            )
            tvExpireDate2!!.setTextColor(
                Color.parseColor("#000000")
            )
            contactText!!.setTextColor(
                Color.parseColor("#000000")
            )
            numberText!!.setTextColor(
                Color.parseColor("#000000")
            )
        }

            else {
            tvAllPurchases.setTextColor(
                Color.parseColor("#ffffff")
            )
            userName.setTextColor(
                Color.parseColor("#ffffff")
            )
            tvExpireDate2.setTextColor(
                Color.parseColor("#ffffff")
            )
            tvDefault.setTextColor(
                Color.parseColor("#ffffff")
            )
        }


        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // Both formats are fixed-width and zero-padded, so compareTo on these strings follows date
        // order against values stored in the same formats. Both use the device's default time
        // zone.
        val currentDate = dateFormat.format(Date())
        val currentDateformattedValue = currentDateTimeFormat.format(Date())


        // Any status other than "active", including "hotlisted", takes the else branch and is
        // drawn as expired and disabled; the season and hotlisted steps below may change that.
        if (item.status == "active") {

            // Reset to normal active card styling
            CardBackgroundHelper.setGradientBackground(
                clParent,
                item.backgroundColourTop,
                item.backgroundColourBottom
            )
            // Re-enabled here because a recycled view may have been disabled by an expired or
            // hotlisted card.
            holder.itemView.isClickable = true
            holder.itemView.isEnabled = true
            toggleButton.visibility = View.VISIBLE
            tvAllPurchases.visibility = View.VISIBLE
            blockedStatus.visibility = View.GONE
            contactText.visibility = View.GONE
            numberText.visibility = View.GONE



        } else {

            // The #33 prefix is an alpha of 0x33 out of 0xFF, so the gradient ends are faint tints
            // over the solid grey.
            val colors = intArrayOf(
                "#33000000".toColorInt(),
                Color.TRANSPARENT,
                "#33D2D2D5".toColorInt()
            )
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.setGradientCenter(0.2f, 0.2f)

            val solidColor =
                ColorDrawable("#CCCCCF".toColorInt())
            // LayerDrawable draws in array order, so the solid color is the base and the gradient
            // sits on top.
            val newLayer = LayerDrawable(arrayOf(solidColor, gradientDrawable))
            clParent.background = newLayer

            tvAllPurchases.setTextColor(Color.BLACK)
            userName.setTextColor(Color.BLACK)

            tvExpireDate2.setTextColor(Color.parseColor("#D0021B"))
            expireDate.text = "Expired ${formatDisplayDate(item.endDate)}"

            // A disabled itemView does not react to taps, so its click listener set below has no
            // effect on this card unless a later step enables it again.
            holder.itemView.isClickable = false
            holder.itemView.isEnabled = false
            clParent.isClickable = false
            toggleButton.visibility = View.GONE
            tvAllPurchases.visibility = View.GONE
        }



        // Cleared on every bind so a recycled view does not keep the details listener set by the
        // season case below.
        clParent.setOnClickListener(null)
        clParent.isClickable = false

        // Only garvoria1617 cards with a non-empty end time reach this check. The endDate!! calls
        // throw NullPointerException when endDate is null.
        if (item.garriVexEndTimeDetail.isNotEmpty() && item.garvoriaType=="garvoria1617") {
            val seasonEndTimeDetail = item.garriVexEndTimeDetail

            val daysDifference = daysBetween(seasonEndTimeDetail, currentDateformattedValue)


            when {
                // Both endDate and the end time are still in the future, so nothing changes here.
                item.endDate!!.compareTo(currentDate) > 0 && item.garriVexEndTimeDetail.compareTo(currentDateformattedValue) > 0 -> {
                }

                // endDate is today or earlier but the end time has not passed, so the expired look
                // from the else branch above is undone. For example, if endDate equals today and
                // the end time is later today, compareTo on the dates gives 0 and this branch
                // runs. It restores the gradient, the "Expiry" text and the toggle, and makes the
                // card open details when tapped.
                item.endDate!!.compareTo(currentDate) <= 0 && item.garriVexEndTimeDetail.compareTo(
                    currentDateformattedValue
                ) > 0 -> {
                    expireDate!!.text = "Expiry ${formatDisplayDate(item.endDate)}"
                    tvExpireDate2!!.setTextColor(Color.parseColor("#000000"))
                    clParent.setOnClickListener { view ->
                        openGarvoriaDetails(
                            item,
                            this,
                            view
                        )
                    }

                    CardBackgroundHelper.setGradientBackground(
                        clParent,
                        item.backgroundColourTop,
                        item.backgroundColourBottom
                    )
                    clParent.isClickable = true
                    holder.itemView.isEnabled = true
                    holder.itemView.isClickable = true
                    toggleButton.visibility = View.VISIBLE
                    tvAllPurchases.visibility = View.VISIBLE
                }

                else -> {
                }
            }
        }

        // Runs after the steps above, so a hotlisted card always ends with this grey look, a
        // disabled row and a hidden toggle, even if the season case re-enabled it.
        if (item.status == "hotlisted") {


            // "Expiry" while endDate is after today; "Expired" from today on.
            if (item.endDate!!.compareTo(currentDate) > 0) {
                expireDate!!.text = "Expiry ${formatDisplayDate(item.endDate)}"
            } else {
                expireDate!!.text = "Expired ${formatDisplayDate(item.endDate)}"
                tvExpireDate2!!.setTextColor(
                    Color.parseColor("#D0021B")
                )

            }
            blockedStatus!!.setTextColor(
                Color.parseColor("#D0021B")
            )
            userName!!.setTextColor(
                Color.parseColor("#000000")
            )
            tvExpireDate2!!.setTextColor(
                Color.parseColor("#000000")
            )
            contactText!!.setTextColor(
                Color.parseColor("#000000")
            )
            numberText!!.setTextColor(
                Color.parseColor("#000000")
            )
            userName!!.setTextColor(
                Color.parseColor("#000000")
            )
            tvExpireDate2!!.setTextColor(
                Color.parseColor("#000000")
            )
            contactText!!.setTextColor(
                Color.parseColor("#000000")
            )
            numberText!!.setTextColor(
                Color.parseColor("#000000")
            )
            // Comes after the black resets above, so an expired hotlisted card ends with its
            // expiry text in #D0021B, while an unexpired one stays black.
            if (item.endDate!!.compareTo(currentDate) <= 0) {
                tvExpireDate2!!.setTextColor(
                    Color.parseColor("#D0021B")
                )
            }


            val colors = intArrayOf(
                "#33FFFFFF".toColorInt(),
                Color.TRANSPARENT,
                "#33000000".toColorInt()
            )
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.setGradientCenter(0.2f, 0.2f)


            val solidColor =
                ColorDrawable("#CCCCCC".toColorInt())

            val newLayer = LayerDrawable(arrayOf(solidColor, gradientDrawable))
            clParent.background = newLayer

            holder.itemView.isClickable = false
            holder.itemView.isEnabled = false
            clParent.isClickable = false
            toggleButton.visibility = View.GONE
            tvAllPurchases.visibility = View.GONE

            // Shows the second icon in place of the first. INVISIBLE keeps the first icon's space
            // in the layout, and the blocked, contact and number fields appear only for hotlisted
            // cards.
            tvName2Image.visibility = View.VISIBLE
            tvNameImage.visibility = View.INVISIBLE
            blockedStatus.visibility = View.VISIBLE
            contactText.visibility = View.VISIBLE
            numberText.visibility = View.VISIBLE


        }





        var isGarvoria1617 = item.garvoriaType.equals("garvoria1617", ignoreCase = true)
        // Opens the view screen through openGarvoriaView, but only reacts where itemView is
        // enabled.
        holder.itemView.setOnClickListener { view ->
            openGarvoriaView(item, this, view)
        }

        // Restores the inflated size on every bind, since the garvoriaDevonCornwall case enlarges
        // this icon and a recycled view would keep that size.
        tvNameImage.layoutParams = tvNameImage.layoutParams.apply {
            width = holder.defaultImageWidth
            height = holder.defaultImageHeight
        }

        // Sets the same image on both icon views so the hotlisted swap shows the matching icon. A
        // type not listed here leaves whatever image the view already had.
        when (item.garvoriaType) {
            "garvoria1617" -> {
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name)
                    .setImageResource(DrawableRes.ic_garvoria_1617)
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name2)
                    .setImageResource(DrawableRes.ic_garvoria_1617)
            }

            "garvoria1625" -> {
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name)
                    .setImageResource(DrawableRes.ic_garvoria_1625)
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name2)
                    .setImageResource(DrawableRes.ic_garvoria_1625)
            }

            "obteza630" -> {
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name)
                    .setImageResource(DrawableRes.ic_garvoria_2630)
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name2)
                    .setImageResource(DrawableRes.ic_garvoria_2630)
            }

            "garvoriaSenior" -> {
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name)
                    .setImageResource(DrawableRes.ic_garvoria_senior)
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name2)
                    .setImageResource(DrawableRes.ic_garvoria_senior)
            }

            "garvoriaDevonCornwall" -> {

                // The arguments are height then width, in dp: 20 high and 220 wide.
                setImageSize(20, 220, tvNameImage)
                holder.itemView.findViewById<TextView>(ResourceIdsPrimary.tvAllPurchases)
                    .setText(StringRes.all_purchases_devon_cornwall)
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name)
                    .setImageResource(DrawableRes.ic_garvoria_devon_cornwall)
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name2)
                    .setImageResource(DrawableRes.ic_garvoria_devon_cornwall)
            }

            "garvoriaFamilyFriends" -> {
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name)
                    .setImageResource(DrawableRes.ic_garvoria_family_friends)
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name2)
                    .setImageResource(DrawableRes.ic_garvoria_family_friends)
            }

            "garvoriaNetwork" -> {
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name)
                    .setImageResource(DrawableRes.ic_garvoria_network)
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name2)
                    .setImageResource(DrawableRes.ic_garvoria_network)
            }

            "garvoriaTwoTogether" -> {
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name)
                    .setImageResource(DrawableRes.ic_garvoria_two_together)
                holder.itemView.findViewById<ImageView>(ResourceIdsPrimary.tv_name2)
                    .setImageResource(DrawableRes.ic_garvoria_two_together)
            }
        }

        // Set on every bind for every type, so a recycled view does not keep the Devon Cornwall
        // text.
        if (item.garvoriaType == ("garvoriaDevonCornwall")) {
            (holder.itemView.findViewById<View>(ResourceIdsPrimary.tvAllPurchases) as TextView).setText(
                StringRes.all_purchases_devon_cornwall)
        } else {
            (holder.itemView.findViewById<View>(ResourceIdsPrimary.tvAllPurchases) as TextView).setText(
                StringRes.all_purchases)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarvoriaViewHolder {
        // Inflated against the parent without attaching, so the row gets layout params from the
        // parent while RecyclerView adds the view itself.
        val binding = GarvoriaItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GarvoriaViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        for (item in list) {
            item.isChecked = false
        }
        notifyDataSetChanged()  // Refresh RecyclerView
    }

    /**
     * Converts dp to pixels with the screen density. With a density of 2.0, setImageSize(20, 220,
     * view) gives 40 px high and 440 px wide, and toInt drops any fraction.
     */
    fun setImageSize(height: Int, width: Int, itemView: ImageView) {

        val scale = context.resources.displayMetrics.density

        val layoutParams = itemView.layoutParams
        layoutParams.width = (width * scale).toInt()   // convert dp → px
        layoutParams.height = (height * scale).toInt()
        itemView.layoutParams = layoutParams
    }
    /**
     * Splits on single spaces and lowercases each word of two or more characters with its first
     * letter uppercased. One-character words are kept as they are, so "OFF PEAK a" becomes "Off
     * Peak a". A null input gives an empty string, and trim removes the leading space that the
     * first word adds.
     */
    fun toTitleCase(input: String?): String {
        var result = ""
        for (str in input?.split(" ") ?: emptyList()) {
            if (str.length > 1) {
                result = "$result ${str.lowercase().replaceFirstChar { it.uppercase() }}"
            } else {
                result = "$result $str"
            }
        }
        return result.trim()
    }

}
