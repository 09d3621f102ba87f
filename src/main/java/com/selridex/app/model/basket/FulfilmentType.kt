package com.selridex.app.model.basket

/** How the tickets of a basket are delivered. */
enum class FulfilmentType {
    DIRECT_FULFILMENT,
    E_TICKET,
    ITSO_SMARTCARD,
    TOD;

    /** The name the backend uses for the type. */
    val value: String get() = name
}
