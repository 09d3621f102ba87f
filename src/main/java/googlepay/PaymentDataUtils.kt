package googlepay

import android.app.Activity
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import org.json.JSONArray
import org.json.JSONObject
import com.google.android.gms.wallet.PaymentData
import payment.ApiRequest
import java.math.BigDecimal

/**
 * Builds the Google Pay API (version 2) requests from the backend's set-up and asks the wallet
 * whether the user can pay.
 */
object PaymentDataUtils {

    interface ReadyToPayCallback {
        fun onReadyToPayResult(isReadyToPay: Boolean)
    }

    @JvmStatic
    fun createClient(activity: Activity, environment: Int): PaymentsClient =
        Wallet.getPaymentsClient(activity, Wallet.WalletOptions.Builder().setEnvironment(environment).build())

    /** Answers false when the check fails or cannot be made. */
    @JvmStatic
    fun checkReadyToPay(client: PaymentsClient, request: ApiRequest, callback: ReadyToPayCallback) {
        val json = baseRequest().put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(request, false)))
        client.isReadyToPay(IsReadyToPayRequest.fromJson(json.toString()))
            .addOnCompleteListener { task ->
                callback.onReadyToPayResult(task.isSuccessful && task.result == true)
            }
    }

    /** The payment request for [totalCost] (in pence) through the backend's gateway. */
    @JvmStatic
    fun createPaymentDataRequest(totalCost: Int, request: ApiRequest): JSONObject {
        val transactionInfo = JSONObject()
            .put("totalPrice", BigDecimal(totalCost).movePointLeft(2).toPlainString())
            .put("totalPriceStatus", "FINAL")
            .put("currencyCode", request.currencyCode ?: "GBP")
            .put("countryCode", request.countryCode ?: "GB")
        return baseRequest()
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(request, true)))
            .put("transactionInfo", transactionInfo)
            .put("merchantInfo", JSONObject().put("merchantName", request.merchantName ?: ""))
    }

    /**
     * The wallet's payment token for the backend's confirm call: the tokenization data of the
     * paid card as JSON; null when the wallet gave none. With picoCheckout the card's description
     * is sent along.
     */
    @JvmStatic
    fun toGooglePayRequest(paymentData: PaymentData, picoCheckout: Boolean): String? {
        val json = paymentData.toJson() ?: return null
        val methodData = JSONObject(json).optJSONObject("paymentMethodData") ?: return null
        val token = methodData.optJSONObject("tokenizationData")?.optString("token") ?: return null
        val request = JSONObject().put("token", token)
        if (picoCheckout) {
            request.put("description", methodData.optString("description"))
        }
        return request.toString()
    }

    private fun baseRequest(): JSONObject = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    private fun cardPaymentMethod(request: ApiRequest, withTokenization: Boolean): JSONObject {
        val parameters = JSONObject()
            .put("allowedAuthMethods", JSONArray(request.allowedAuthMethods ?: listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
            .put("allowedCardNetworks", JSONArray(request.allowedCardNetworks ?: listOf("AMEX", "MASTERCARD", "VISA")))
        val method = JSONObject().put("type", "CARD").put("parameters", parameters)
        if (withTokenization) {
            method.put("tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject()
                    .put("gateway", request.gateway ?: "")
                    .put("gatewayMerchantId", request.gatewayMerchantId ?: "")))
        }
        return method
    }
}
