/*
 * Fills a discount summary card from a DiscountSummary item. bind sets the summary, discount and
 * total labels every time. Only for a non-standard discount does it pick one of two paths, chosen
 * by the first ticket's delivery type: one reads a single ticket that carries outward and return
 * fare fields, and the other pairs separate outward and return tickets. Both paths end in
 * showDiscountPrices for one struck-through price with its final cost, showCompoundDiscount for
 * one plain price, or direct writes to the outward and return rows. setOutwardReturnVisible
 * switches the containers that decide which of these layouts shows.
 */
package app.booking.views

import android.view.View
import androidx.core.view.isVisible
import app.binding.FooterBinding
import app.ticketdetails.ChangeJourneyItems
import app.ticketdetails.SelvoDorView
import discount.DiscountFareInfo
import logging.Logger
import app.currency.CurrencyFormatter as MoneyFormatter
import ticket.DeliveryType
import ticket.Ticket
import ticket.TicketPortion
import ui.holder.BaseViewHolder

internal class DiscountSummaryViewHolder(private val binding: FooterBinding, private var listener: SelvoDorView) :
    BaseViewHolder<ChangeJourneyItems.DiscountSummary>(binding.root) {

    /**
     * The discount views are touched only when the discount is not standard, so for a standard
     * discount they keep whatever state they already had.
     */
    override fun bind(data: ChangeJourneyItems.DiscountSummary) {
        Logger.log("getDiscountDetailsByBookingRef%s", data.ticketDiscounts.toString())
        Logger.log("getDiscountDetailsByBookingRef%s", data.tickets.toString())
        binding.cvSummary.setLabelEndText(data.isCompoundLabel())
        binding.cvSummary.isVisible = data.isVisible
        if (data.discount.isStandard().not()) {
            // Reads the first ticket, so tickets must hold at least one entry here. TOD and
            // DIRECT_FULFILMENT go to bindSingleTicketDiscount, which reads both legs from that
            // one ticket, and any other delivery type goes to the outward/return pairing.
            if (data.tickets[0].deliveryType == DeliveryType.TOD || data.tickets[0].deliveryType == DeliveryType.DIRECT_FULFILMENT) {
                bindSingleTicketDiscount(data)
            } else {
                bindOutwardReturnDiscount(data)
            }
        }
        // These run after the discount branches, so both labels are written for every item
        // whichever path ran above.
        binding.cvDiscountLabel.setLabelEndText(data.discountLabel)
        binding.cvTotalLabel.setLabelEndText(data.totalLabel)
    }

    /**
     * Discount labels
     * In return journeys labels come in these configurations:
     * - single label price and discount
     * - outward label/price NO-discount, Return label/price Discounted
     * - outward label/price Discounted, Return label/price NO-discount
     * - single compound price when no ticket is discounted
     */
    private fun bindOutwardReturnDiscount(data: ChangeJourneyItems.DiscountSummary) {
        // The outward side also accepts a SINGLE portion. Both lookups take the first match, so
        // further tickets of the same portion are ignored.
        val outwardTicket: Ticket? =
            data.tickets.firstOrNull { it.ticketPortion == TicketPortion.OUTWARD || it.ticketPortion == TicketPortion.SINGLE }
        val returnTicket: Ticket? = data.tickets.firstOrNull { it.ticketPortion == TicketPortion.RETURN }
        Logger.log("outwardTicket%s", outwardTicket.toString())
        Logger.log("returnTicket%s", returnTicket.toString())
        // Suffix appended to a whole percentage: for a non-standard discount, 15 gives "15%
        // Promotional discount applied".
        val appliedDiscount: String = if (data.discount.isStandard()) {
            "% discount applied"
        } else {
            "% Promotional discount applied"
        }
        when {
            // With no return ticket, the first ticketDiscounts entry decides. A true
            // isPromoApplied shows its base and final fares as one discounted price, and false
            // shows its total fare as a compound price. A null flag, a null or empty list, or a
            // missing outward ticket hides the discount container.
            returnTicket == null -> {
                when {
                    ((outwardTicket != null) && (!data.ticketDiscounts.isNullOrEmpty())
                            && (data.ticketDiscounts[0].isPromoApplied == true)) -> {
                        setOutwardReturnVisible(false)
                        val priceTicketDiscounts: DiscountFareInfo = data.ticketDiscounts[0]
                        // Fares are converted with toInt before formatting; a null fare stays null
                        // and is passed on as a null price string.
                        val baseTotalFare = priceTicketDiscounts.baseTotalFare?.let { MoneyFormatter.format(it.toInt()) }
                        val totalFare = priceTicketDiscounts.totalFare?.let { MoneyFormatter.format(it.toInt()) }
                        val discountPercent = priceTicketDiscounts.discountPercent?.toInt()
                        showDiscountPrices(baseTotalFare, totalFare, discountPercent, data)
                    }

                    ((outwardTicket != null) && (!data.ticketDiscounts.isNullOrEmpty())
                            && (data.ticketDiscounts[0].isPromoApplied == false)) -> {
                        showCompoundDiscount(data.ticketDiscounts[0].totalFare?.let {
                            MoneyFormatter.format(it.toInt())
                        })
                    }

                    else -> binding.llDiscounts.isVisible = false
                }
            }

            (outwardTicket != null) -> {
                when {
                    (returnTicket.isPromoApplied == true && outwardTicket.isPromoApplied == true) -> {
                        // Promo on both tickets: one combined discounted price replaces the
                        // separate outward and return rows.
                        setOutwardReturnVisible(false)
                        // When this holds (the outward ticket's portion being OUTWARD is enough),
                        // the outward ticket's fares are shown alone; otherwise the two tickets'
                        // fares are added.
                        if ((data.discount.isStandard()
                                && returnTicket.ticketPortion == TicketPortion.OUTWARD)
                            || outwardTicket.ticketPortion == TicketPortion.OUTWARD
                        ) {
                            val totalPrice = outwardTicket.baseTotalFare?.let { MoneyFormatter.format(it.toInt()) }
                            val totalAmount = outwardTicket.totalFare?.let { MoneyFormatter.format(it.toInt()) }
                            val totalSaving = outwardTicket.discountPercent?.toInt()
                            showDiscountPrices(totalPrice, totalAmount, totalSaving, data)
                        } else {
                            val baseTotalFareOutward: Int? = outwardTicket.baseTotalFare
                                ?.toInt()
                            val baseTotalFareReturn: Int? = returnTicket.baseTotalFare?.toInt()
                            // Sums only when both base fares exist, e.g. 2000 and 1500 give
                            // format(3500); if either is null the struck-through price is null.
                            val totalPrice = if (baseTotalFareOutward != null && baseTotalFareReturn != null) {
                                MoneyFormatter.format(baseTotalFareOutward + baseTotalFareReturn)
                            } else {
                                null
                            }

                            val totalFareOutward: Int? = outwardTicket.totalFare?.toInt()
                            val totalFareReturn: Int? = returnTicket.totalFare?.toInt()
                            val totalAmount = if (totalFareOutward != null && totalFareReturn != null) {
                                MoneyFormatter.format(totalFareOutward + totalFareReturn)
                            } else {
                                null
                            }

                            // The percentage shown comes from the return ticket alone, not from
                            // the combined fares.
                            val totalSaving = returnTicket.discountPercent?.toInt()
                            showDiscountPrices(totalPrice, totalAmount, totalSaving, data)
                        }
                    }
                    (returnTicket.isPromoApplied == true || outwardTicket.isPromoApplied == true) -> {
                        // Exactly one ticket has a promo, since the both-promo case was caught
                        // above. Each row shows either a struck-through and final price with a
                        // percentage label, or a plain total in its end label.
                        setOutwardReturnVisible(true)
                        if (returnTicket.isPromoApplied == true) {
                            binding.cvReturnDiscount
                                .setStrikeThroughText(returnTicket.baseTotalFare?.let { MoneyFormatter.format(it.toInt()) })
                            binding.cvReturnDiscount
                                .setFinalCost(returnTicket.totalFare?.let { MoneyFormatter.format(it.toInt()) })
                            binding.tvReturnPrice.text = "${returnTicket.discountPercent?.toInt()}$appliedDiscount"
                            binding.cvReturnDiscount.binding.labelEnd.visibility = View.GONE
                        } else {
                            // For a non-promo return, the strike-through group is hidden and the
                            // plain total goes in the end label.
                            binding.cvReturnDiscount.binding.strikeThroughGroup.visibility = View.GONE
                            binding.cvReturnDiscount
                                .setLabelEndText(returnTicket.totalFare?.let { MoneyFormatter.format(it.toInt()) })
                            binding.llReturnDiscount.isVisible = false
                        }
                        if (outwardTicket.isPromoApplied == true) {
                            setOutwardReturnVisible(true)
                            binding.cvOutwardDiscount
                                .setStrikeThroughText(outwardTicket.baseTotalFare?.let { MoneyFormatter.format(it.toInt()) })
                            binding.cvOutwardDiscount
                                .setFinalCost(outwardTicket.totalFare?.let { MoneyFormatter.format(it.toInt()) })
                            binding.tvOutwardPrice.text = "${outwardTicket.discountPercent?.toInt()}$appliedDiscount"
                            binding.cvOutwardDiscount.binding.labelEnd.visibility = View.GONE
                        } else {
                            binding.cvOutwardDiscount.binding.strikeThroughGroup.visibility = View.GONE
                            binding.cvOutwardDiscount
                                .setLabelEndText(outwardTicket.totalFare?.let { MoneyFormatter.format(it.toInt()) })
                            binding.llTotalDiscount.isVisible = false
                        }
                    }
                    (returnTicket.isPromoApplied != true && outwardTicket.isPromoApplied != true) -> {
                        // Neither ticket has a promo (a null flag counts as none). Hiding
                        // llDiscounts here is undone when showCompoundDiscount calls
                        // setOutwardReturnVisible, which shows it again.
                        binding.llDiscounts.isVisible = false
                        if (returnTicket.ticketPortion == TicketPortion.OUTWARD
                            || outwardTicket.ticketPortion == TicketPortion.OUTWARD
                        ) {
                            showCompoundDiscount(outwardTicket.totalFare?.let {
                                MoneyFormatter.format(it.toInt())
                            })
                        } else {
                            // This total adds ticketPrice rather than totalFare, e.g. 3000 and
                            // 2500 give format(5500); a missing price on either ticket yields an
                            // empty compound price.
                            val ticketPriceOutward: Int? =
                                outwardTicket.ticketPrice?.toInt()
                            val ticketPriceReturn: Int? =
                                returnTicket.ticketPrice?.toInt()
                            val totalOfTicketPrice = if (ticketPriceOutward != null && ticketPriceReturn != null) {
                                MoneyFormatter
                                    .format(
                                        ticketPriceOutward.plus(ticketPriceReturn)
                                    )
                            } else {
                                null
                            }

                            showCompoundDiscount(totalOfTicketPrice)
                        }
                    }
                }
            }

            else -> binding.llDiscounts.isVisible = false
        }
    }

    /**
     * Reads every fare from the first ticket, whose return-leg values sit in the fields ending in
     * Return. promoAppliedOn selects which leg the promo display covers.
     */
    private fun bindSingleTicketDiscount(data: ChangeJourneyItems.DiscountSummary) {
        val appliedDiscount: String =
            if (data.discount.isStandard()) {
                "% discount applied"
            } else {
                "% Promotional discount applied"
            }
        val discount: Ticket = data.tickets[0]
        if (discount.isPromoApplied == true) {
            // "A": promo on both portions, "R": on the return portion, "O": on the outward portion
            if (discount.promoAppliedOn == "A") {
                // Promo on both legs: the base and final fares of both legs are added into one
                // discounted price.
                setOutwardReturnVisible(false)
                // Adds only when both values are non-null, e.g. base 4000 and return base 3000
                // give 7000; otherwise the result is null and the struck-through price is null.
                val baseTicketFare = discount.baseTotalFare?.let {
                    discount.baseTotalFareReturn?.toInt()?.let { baseTotalFareReturn ->
                        it.toInt()
                            .plus(baseTotalFareReturn)
                    }
                }
                val ticketTotalFare = discount.totalFare?.let {
                    discount.totalFareReturn?.toInt()?.let { totalFareReturn ->
                        it.toInt()
                            .plus(totalFareReturn)
                    }
                }
                val totalPrice = baseTicketFare?.let { MoneyFormatter.format(it) }
                val totalAmount = ticketTotalFare?.let { MoneyFormatter.format(it) }
                val percentSaving = discount.discountPercent?.toInt()
                showDiscountPrices(totalPrice, totalAmount, percentSaving, data)
            } else if (discount.promoAppliedOn == "R") {
                setOutwardReturnVisible(true)
                binding.cvReturnDiscount.setStrikeThroughText(discount.baseTotalFareReturn?.let {
                    MoneyFormatter.format(it.toInt())
                })
                binding.cvReturnDiscount.setFinalCost(discount.totalFareReturn?.let {
                    MoneyFormatter.format(it.toInt())
                })
                binding.tvReturnPrice.text = "${discount.discountPercent?.toInt()}$appliedDiscount"
                binding.cvReturnDiscount.binding.labelEnd.visibility = View.GONE
                binding.cvOutwardDiscount.binding.strikeThroughGroup.visibility = View.GONE
                binding.cvOutwardDiscount.setLabelEndText(discount.totalFare?.let {
                    MoneyFormatter.format(it.toInt())
                })
                binding.llTotalDiscount.isVisible = false
            } else if (discount.promoAppliedOn == "O"
                        && discount.baseTotalFareReturn != null && discount.baseTotalFareReturn == 0L) {
                // Outward-only promo with a return base fare of exactly 0 shows one discounted
                // price built from the outward fares only.
                setOutwardReturnVisible(false)
                val totalPrice = discount.baseTotalFare?.let { MoneyFormatter.format(it.toInt()) }
                val totalAmount = discount.totalFare?.let { MoneyFormatter.format(it.toInt()) }
                val percentSaving = discount.discountPercent?.toInt()
                showDiscountPrices(totalPrice, totalAmount, percentSaving, data)
            } else if (discount.promoAppliedOn == "O" && discount.baseTotalFareReturn != 0L) {
                // Outward-only promo with a nonzero or null return base fare (null reaches here
                // because null != 0L is true). The outward row shows the discount and the return
                // row a plain total.
                setOutwardReturnVisible(true)
                binding.cvOutwardDiscount.setStrikeThroughText(discount.baseTotalFare?.let {
                    MoneyFormatter.format(it.toInt())
                })
                binding.cvOutwardDiscount.setFinalCost(discount.totalFare?.let {
                    MoneyFormatter.format(it.toInt())
                })
                binding.tvOutwardPrice.text = "${discount.discountPercent?.toInt()}$appliedDiscount"
                binding.cvOutwardDiscount.binding.labelEnd.visibility = View.GONE
                binding.cvReturnDiscount.binding.strikeThroughGroup.visibility = View.GONE
                binding.cvReturnDiscount
                    .setLabelEndText(discount.totalFareReturn?.let { MoneyFormatter.format(it.toInt()) })
                binding.llReturnDiscount.isVisible = false
            } else {
                // Only this value of promoAppliedOn shows a compound outward total; any other
                // unmatched value updates no discount views.
                if (discount.promoAppliedOn == "") {
                    showCompoundDiscount(discount.totalFare?.let {
                        MoneyFormatter.format(it.toInt())
                    })
                }
            }
        } else {
            // No promo: the compound price is the outward plus return final fares, e.g. 2500 and
            // 2000 give format(4500); if either is null the price text is empty.
            val ticketTotalDiscount = discount.totalFare?.let {
                discount.totalFareReturn?.toInt()?.let { returnDiscount ->
                    it.toInt()
                        .plus(returnDiscount)
                }
            }
            val totalAmount = ticketTotalDiscount?.let { MoneyFormatter.format(it) }
            showCompoundDiscount(totalAmount)
        }
    }

    /**
     * Shows one plain price: it switches to the compound layout, hides cvDiscountedPrice and
     * writes the price, using an empty string when compound is null.
     */
    private fun showCompoundDiscount(compound: String?) {
        setOutwardReturnVisible(false)
        binding.llDiscounts.isVisible = true
        binding.llOutwardReturn.isVisible = false
        binding.llCompoundDiscount.isVisible = true
        binding.cvDiscountedPrice.isVisible = false
        binding.discountedPriceView.setPrice(compound.orEmpty())
    }

    /**
     * Shows one struck-through price with its final cost in discountedPriceView and hides the
     * outward/return rows. Callers set the container visibility first.
     */
    private fun showDiscountPrices(
        totalPrice: String?,
        totalAmount: String?,
        percent: Int?,
        data: ChangeJourneyItems.DiscountSummary
    ) {
        binding.llOutwardReturn.isVisible = false
        binding.discountedPriceView.isVisible = true
        binding.llDiscountedPrice.isVisible = true
        val appliedDiscount: String =
            if (data.discount.isStandard()) {
                "% discount applied"
            } else {
                "% Promotional discount applied"
            }
        binding.tvPromoDiscount.text = "$percent$appliedDiscount"
        // The percentage label is hidden when percent is null, so the "null%" text written above
        // is never seen.
        binding.tvPromoDiscount.isVisible = percent != null
        binding.discountedPriceView.setStrikeThroughText(totalPrice)
        binding.discountedPriceView.setFinalCost(totalAmount)
    }

    /**
     * Always shows llDiscounts, then shows either the outward/return rows or the compound block,
     * never both.
     */
    fun setOutwardReturnVisible(visible: Boolean) {
        binding.llDiscounts.isVisible = true
        binding.llOutwardReturn.isVisible = visible
        binding.llCompoundDiscount.isVisible = visible.not()
    }
}
