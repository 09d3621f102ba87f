package com.selridex.feature.refunds.models

import java.io.Serializable

/** A refund begun, as the summary and confirmation screens show it; amounts in pence. */
data class BeginRefundData(
    val refundId: String,
    val bookingReference: String,
    val ticketType: String,
    val passengers: String?,
    val route: String?,
    val validFrom: String?,
    val validTo: String?,
    val reason: String,
    val totalPaidPence: Long,
    val adminFeePence: Long,
    val refundPence: Long,
    val estimated: Boolean,
    val paymentMethod: String?
) : Serializable
