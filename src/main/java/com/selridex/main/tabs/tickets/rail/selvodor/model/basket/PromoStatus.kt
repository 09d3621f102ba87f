package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

/** The state of the promo code on the basket after the last add or remove. */
enum class PromoStatus {
    PROMOAPPLIED,
    PROMOAPPLIEDERROR,
    PROMOREMOVED,
    PROMOREMOVEDERROR
}
