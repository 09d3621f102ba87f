/*
 * Mutable holder for the basket's promo code, its status (null until set) and an error message,
 * with both strings starting empty.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

/**
 * The state of the promotional code entered on the basket.
 */
class PromoCodeHelperClass {
    @JvmField
    var promoCode: String = ""

    @JvmField
    var promoStatus: PromoStatus? = null

    @JvmField
    var errorMessage: String = ""

    fun setPromoCode(code: String) {
        promoCode = code
    }

    fun setPromoStatus(status: PromoStatus) {
        promoStatus = status
    }

    fun setErrorMessage(message: String) {
        errorMessage = message
    }

    override fun toString(): String =
        "PromoCodeHelperClass(promoCode=$promoCode, promoStatus=$promoStatus, errorMessage=$errorMessage)"
}
