/*
 * Renders the price summary of an order review and drives the promo code entry on it. bind shows
 * each optional price row only when its value is present and sets the total. Unless the flavour
 * hides promotions, it also lays out the outward, return or combined discount breakdown. It then
 * calls updatePromoState, which rebinds the click handlers and text watcher, reconciles the shared
 * promo helper status with the data's discount, and sets the input, status lines and buttons for
 * that status. Applying and removing codes is handed to the SelvoDorView listener with empty
 * callbacks, so the outcome shows when bind runs again with new data.
 */
package app.booking.views

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import ui.holder.BaseViewHolder
import app.binding.PromoCodeSummaryBinding as PriceDetailsBinding
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.SelvoDorView
import app.utils.WordUtilsExtended
import com.firsthulltrains.R
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PromoStatus
import timber.log.Timber

class PromoViewHolder(
    private val binding: PriceDetailsBinding,
    private val listener: SelvoDorView?
) : BaseViewHolder<ReviewOrderData.PriceData>(binding.root) {

    private val maxPromoLength = 100

    /**
     * Kept so that each rebind removes the previous watcher from etPromocode before adding a new
     * one; otherwise a recycled holder would stack watchers and run every one of them on each
     * keystroke.
     */
    private var promoWatcher: TextWatcher? = null

    /**
     * Runs on every bind through updatePromoState; setting a click listener replaces the previous
     * one, and the watcher is swapped explicitly below.
     */
    private fun bindClickListeners(){
        with(binding) {

            cvAddPromo.setOnClickListener {
                val promoText = etPromocode.text
                // An empty field shows the negative status line, with whatever text it last held,
                // instead of calling the listener.
                if (promoText.isEmpty()){
                    llPromocodeStatus.visibility = View.VISIBLE
                    promocodeTextNegative.visibility = View.VISIBLE
                }else{
                    //Add promotional
                    listener?.applyPromo(etPromocode.text.toString()) { }
                }

            }

            tickmarkPromoAdded.setBackgroundResource(R.drawable.add_promo_btn_bg)
            removePromoBtn.setOnClickListener {
                //Remove promotional
                listener?.removePromo(etPromocode.text.toString()) { }
            }

            // Reveals the input row and hides this link; clearing the text also runs the watcher,
            // which shows the add button with its empty background.
            addPromotionalCode.setOnClickListener {
                promoLl.visibility = View.VISIBLE
                it.visibility = View.GONE
                etPromocode.setText("")
            }

            promoWatcher?.let { etPromocode.removeTextChangedListener(it) }
            promoWatcher = object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                    Timber.d("do nothing")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // do nothing
                    Timber.d("do nothing")
                }

                // Empty text resets to the add state with the empty background and hides the tick;
                // non-empty text only switches the background, leaving visibility as the status
                // branch set it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Switch the add button background depending on whether etPromocode is empty
                    when (s.isNullOrEmpty()) {
                        true -> {
                            cvAddPromo.setBackgroundResource(R.drawable.add_promo_btn_empty_bg)
                            cvAddPromo.visibility = View.VISIBLE
                            tickmarkPromoAdded.visibility = View.GONE
                        }
                        false -> {
                            cvAddPromo.setBackgroundResource(R.drawable.add_promo_btn_bg)
                        }
                    }
                }
            }.also { etPromocode.addTextChangedListener(it) }
        }
    }

    /**
     * Shows the combined struck-through and final price in place of the per-leg row and the plain
     * train price; a percentage of 15 with promotions shown gives "15% Promotional discount
     * applied".
     */
    private fun showDiscount(oldPrice: String?, newPrice: String?, percentage: Int?, priceData: ReviewOrderData.PriceData) {
        with(binding) {
            llOutwardReturn.visibility = View.GONE
            trainPriceWithDiscounted.visibility = View.VISIBLE
            llDiscountedPrice.visibility = View.VISIBLE
            trainPrice.visibility = View.GONE
            discountValue.visibility = View.GONE
            val promoAppliedText = when (priceData.flavourProvider.hidesPromotions()) {
                false -> "% Promotional discount applied"
                else -> "% discount applied"
            }
            discountPercentage.text = "$percentage$promoAppliedText"
            trainPriceWithDiscounted.setStrikeThroughText(oldPrice)
            trainPriceWithDiscounted.setFinalCost(newPrice)
        }
    }


    /**
     * Calls bindClickListeners first, so the watcher is already attached when the setText calls
     * below run and onTextChanged adjusts the add button as well.
     */
    private fun updatePromoState(data: ReviewOrderData.PriceData) {

        bindClickListeners()

        with(binding) {
            // Reconciles the helper with the data. A status of applied with no discount percent
            // becomes removed, and a present percent with a non-empty code becomes applied; both
            // cases clear the error. The helper object is mutated, so the corrected status stays
            // with it.
            if (data.discountPercent == null
                && data.promoCodeHelperClass.promoStatus == PromoStatus.PROMOAPPLIED) {
                data.promoCodeHelperClass.apply {
                    promoStatus = PromoStatus.PROMOREMOVED
                    promoCode = data.promoCode
                    errorMessage = ""
                }
            }
            else if (data.discountPercent != null && data.promoCodeHelperClass.promoStatus != PromoStatus.PROMOAPPLIED && data.promoCode.isNotEmpty()) {
                data.promoCodeHelperClass.apply {
                    promoStatus = PromoStatus.PROMOAPPLIED
                    promoCode = data.promoCode
                    errorMessage = ""
                }
            }

            // Any status outside the four handled ones hides the input row and shows only the
            // add-code link.
            when (data.promoCodeHelperClass.promoStatus) {
                // Applied: the code is shown locked with the positive message, the remove button
                // and the tick, and the add button is hidden.
                PromoStatus.PROMOAPPLIED -> {
                    //Promo code added successfully, set the promo code text in the text field
                    addPromotionalCode.visibility = View.GONE
                    etPromocode.setText(data.promoCodeHelperClass.promoCode)

                    etPromocode.isEnabled = false
                    rlEdittextDescription.visibility = View.VISIBLE
                    llPromocodeStatus.visibility = View.VISIBLE
                    promocodeTextPositive.visibility = View.VISIBLE
                    promocodeTextNegative.visibility = View.GONE
                    removePromoBtn.visibility = View.VISIBLE
                    promoLl.visibility = View.VISIBLE
                    tickmarkPromoAdded.visibility = View.VISIBLE
                    cvAddPromo.visibility = View.GONE
                }

                // Removed: the field is cleared and editable with the add button shown;
                // llPromocodeStatus keeps its previous visibility.
                PromoStatus.PROMOREMOVED -> {
                    //Promo code removed, set the edit text empty
                    addPromotionalCode.visibility = View.GONE
                    etPromocode.setText("")
                    etPromocode.isEnabled = true
                    rlEdittextDescription.visibility = View.GONE
                    promocodeTextNegative.visibility = View.GONE
                    removePromoBtn.visibility = View.GONE
                    tickmarkPromoAdded.visibility = View.GONE
                    cvAddPromo.visibility = View.VISIBLE
                    promoLl.visibility = View.VISIBLE
                }

                // Apply failed: the field is cleared for a new attempt and the helper's error
                // message is shown in the negative line.
                PromoStatus.PROMOAPPLIEDERROR -> {
                    addPromotionalCode.visibility = View.GONE
                    etPromocode.setText("")

                    etPromocode.isEnabled = true
                    promocodeTextNegative.text = data.promoCodeHelperClass.errorMessage
                    rlEdittextDescription.visibility = View.VISIBLE
                    llPromocodeStatus.visibility = View.VISIBLE
                    promocodeTextPositive.visibility = View.GONE
                    promocodeTextNegative.visibility = View.VISIBLE
                    removePromoBtn.visibility = View.GONE
                    tickmarkPromoAdded.visibility = View.GONE
                    cvAddPromo.visibility = View.VISIBLE
                    promoLl.visibility = View.VISIBLE
                }

                // Remove failed: the code stays locked in the field with the error, and the remove
                // button remains for another try.
                PromoStatus.PROMOREMOVEDERROR -> {
                    addPromotionalCode.visibility = View.GONE
                    etPromocode.isEnabled = false
                    etPromocode.setText(data.promoCodeHelperClass.promoCode)
                    promocodeTextNegative.text = data.promoCodeHelperClass.errorMessage
                    rlEdittextDescription.visibility = View.VISIBLE
                    llPromocodeStatus.visibility = View.VISIBLE
                    promocodeTextPositive.visibility = View.GONE
                    promocodeTextNegative.visibility = View.VISIBLE
                    removePromoBtn.visibility = View.VISIBLE
                    tickmarkPromoAdded.visibility = View.VISIBLE
                    cvAddPromo.visibility = View.GONE
                    promoLl.visibility = View.VISIBLE
                }
                else -> {
                    promoLl.visibility = View.GONE
                    rlEdittextDescription.visibility = View.GONE
                    etPromocode.isEnabled = true
                    addPromotionalCode.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Row visibilities are set before their texts, and showPriceBreakdown runs afterwards so it
     * can hide trainPrice and discountValue again when a discount layout replaces them.
     */
    override fun bind(data: ReviewOrderData.PriceData) {
        Timber.d("promoCodeHelperClass%s", data.promoCodeHelperClass.toString())
        Timber.d("promoCodeHelperClass%s", data.toString())

        with(binding) {

            trainPrice.visibility = when (data.trainCost) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            firstBusPrice.visibility = when (data.firstBusCost) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            caltaRenPrice.visibility = when (data.caltaRenCost) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            travelCardPrice.visibility = when (data.travelCardCost) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            adminFee.visibility = when (data.adminFee) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            // This flag is a plain Boolean, so both branches are covered without an else.
            adminFeeAvoidanceMessage.visibility = when (data.adminFeeAvoidanceMessageVisible) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            ticketDifference.visibility = when (data.ticketDifference) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            discountValue.visibility = when (data.discount) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            val trainCost = data.trainCost
            if (trainCost != null) {
                trainPrice.setLabelEndText(trainCost)
            }

            val firstBusCost = data.firstBusCost
            if (firstBusCost != null) {
                firstBusPrice.setLabelEndText(firstBusCost)
            }

            val caltaRenCost = data.caltaRenCost
            if (caltaRenCost != null) {
                caltaRenPrice.setLabelEndText(caltaRenCost)
            }

            val travelCardCost = data.travelCardCost
            if (travelCardCost != null) {
                travelCardPrice.setLabelEndText(travelCardCost)
            }

            val adminFee = data.adminFee
            if (adminFee != null) {
                this.adminFee.setLabelEndText(adminFee)
            }

            val ticketDifference = data.ticketDifference
            if (ticketDifference != null) {
                this.ticketDifference.setLabelEndText(ticketDifference)
            }

            val discount = data.discount
            if (discount != null) {
                discountValue.setLabelEndText(discount)
            }

            // The total row is always filled, unlike the optional rows above.
            totalToPay.setLabelStartText(data.totalToPayLabelStart)
            totalToPay.setLabelEndText(data.totalToPay)

            // The breakdown is laid out only when promotions are shown; otherwise
            // llDiscountedSection keeps whatever visibility it last had.
            if(!data.flavourProvider.hidesPromotions()) {
                showPriceBreakdown(data)
            }

            // The promo entry block is hidden when the flavour hides promotions or in the
            // ralriLinFlow case; updatePromoState still runs below in both cases.
            llPromocode.visibility = when (data.flavourProvider.hidesPromotions() || data.ralriLinFlow) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }

        updatePromoState(data)
    }


    @SuppressLint("SetTextI18n")
    private fun showPriceBreakdown(priceData: ReviewOrderData.PriceData) {
        // This is only called from bind when hidesPromotions is false, so it resolves to the
        // promotional wording.
        val digiPromoAppliedText = if (priceData.flavourProvider.hidesPromotions()) "% discount applied" else "% Promotional discount applied"
        when {
            // "A" compares the summed outward and return prices in the combined view.
            priceData.isPromoAppliedOn == "A" -> {
                showOutwardReturn(false)

                // Each leg is truncated with toInt before summing, and a null on either leg makes
                // the total null; outward 1250.0 and return 1000.0 give 2250 for formatPrice.
                val totalCostBeforePromo = priceData.outwardCostUndiscounted?.toInt()?.let { outwardCost -> priceData.returnCostUndiscounted?.toInt()?.plus(outwardCost) }
                val totalDiscountedCost = priceData.returnCostDiscounted?.toInt()?.let { returnCost -> priceData.outwardCostDiscounted?.toInt()?.plus(returnCost) }

                showDiscount(
                    totalCostBeforePromo?.let { WordUtilsExtended.formatPrice(it) },
                    totalDiscountedCost?.let { WordUtilsExtended.formatPrice(it) },
                    priceData.discountPercent?.toInt()
                    , priceData
                )
            }

            // Outward discount with a zero discounted return uses the combined view. A null
            // discountPercent does not pass.
            priceData.isPromoAppliedOn == "O" && priceData.returnCostDiscounted == 0.0 && priceData.discount != null && priceData.discountPercent != null && priceData.discountPercent?.toDouble() != 0.0 -> {
                // Reuses the combined view with outward prices only, since the return leg has no
                // discounted price here.
                showOutwardReturn(false)
                showDiscount(
                    priceData.outwardCostUndiscounted?.let { WordUtilsExtended.formatPrice(it.toInt()) },
                    priceData.outwardCostDiscounted?.let { WordUtilsExtended.formatPrice(it.toInt()) },
                    priceData.discountPercent?.toInt()
                    , priceData
                )
            }

            // A null returnCostDiscounted also reaches this branch, since null != 0.0 is true. The
            // outward leg shows the struck-through and discounted price, while the return leg
            // shows its undiscounted price alone.
            priceData.isPromoAppliedOn == "O" && priceData.returnCostDiscounted != 0.0 && priceData.discount != null && priceData.discountPercent != null && priceData.discountPercent?.toDouble() != 0.0 -> {
                showOutwardReturn(true)

                // Hides the summary train price and discount lines that bind made visible, leaving
                // the per-leg rows.
                resetPriceViews()

                binding.outwardPrice.setStrikeThroughText(priceData.outwardCostUndiscounted?.let { WordUtilsExtended.formatPrice(it.toInt()) })
                binding.outwardPrice.setFinalCost(priceData.outwardCostDiscounted?.let { WordUtilsExtended.formatPrice(it.toInt()) })
                binding.outwardDiscountPercentage.text = "${priceData.discountPercent?.toInt()}$digiPromoAppliedText"

                // Hides the plain end label on the discounted leg and the strike-through block on
                // the other, so each row shows one price form.
                binding.outwardPrice.binding.tvLabelEnd.visibility = View.GONE
                binding.returnPrice.binding.llStrikeThrough.visibility = View.GONE
                binding.outwardPrice.binding.llStrikeThrough.visibility = View.VISIBLE

                binding.returnPrice.setLabelEndText(priceData.returnCostUndiscounted?.let { WordUtilsExtended.formatPrice(it.toInt()) })
                binding.cvReturnDiscount.visibility = View.GONE
                binding.cvOutwardDiscount.visibility = View.VISIBLE
            }

            // Mirrors the outward case for the return leg, with no check on discount or
            // percentage.
            priceData.isPromoAppliedOn == "R" -> {
                showOutwardReturn(true)

                resetPriceViews()

                binding.returnPrice.setStrikeThroughText(priceData.returnCostUndiscounted?.let { WordUtilsExtended.formatPrice(it.toInt()) })
                binding.returnPrice.setFinalCost(priceData.returnCostDiscounted?.let { WordUtilsExtended.formatPrice(it.toInt()) })
                binding.returnDiscountPercentage.text = "${priceData.discountPercent?.toInt()}$digiPromoAppliedText"

                binding.returnPrice.binding.tvLabelEnd.visibility = View.GONE
                binding.outwardPrice.binding.llStrikeThrough.visibility = View.GONE
                binding.returnPrice.binding.llStrikeThrough.visibility = View.VISIBLE

                binding.outwardPrice.setLabelEndText(priceData.outwardCostUndiscounted?.let { WordUtilsExtended.formatPrice(it.toInt()) })
                binding.cvOutwardDiscount.visibility = View.GONE
                binding.cvReturnDiscount.visibility = View.VISIBLE
            }
            else -> {
                // Any other value, or "O" with no discount or a null or zero percentage, hides the
                // discounted section.
                binding.llDiscountedSection.visibility = View.GONE
            }
        }
    }
    /**
     * True shows the separate outward and return rows, and false shows the compound discount
     * block. Both make the discounted section visible, which the else branch of showPriceBreakdown
     * otherwise hides.
     */
    fun showOutwardReturn(isReturn: Boolean) {
        with(binding) {
            llDiscountedSection.visibility = View.VISIBLE
            llOutwardReturn.visibility = if (isReturn) View.VISIBLE else View.GONE
            llCompoundDiscount.visibility = if (isReturn) View.GONE else View.VISIBLE
        }
    }

    /**
     * Hides the three summary price views so the per-leg rows stand alone; showDiscount shows
     * trainPriceWithDiscounted itself instead.
     */
    fun resetPriceViews() {
        with(binding) {
            trainPriceWithDiscounted.visibility = View.GONE
            trainPrice.visibility = View.GONE
            discountValue.visibility = View.GONE
        }
    }

}
