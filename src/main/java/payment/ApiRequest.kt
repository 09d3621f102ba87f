package payment

/**
 * The Google Pay set-up that the backend returns with a purchase: what the wallet is asked to
 * pay and through which gateway.
 */
class ApiRequest(
    val gateway: String? = null,
    val gatewayMerchantId: String? = null,
    val merchantName: String? = null,
    val allowedCardNetworks: List<String>? = null,
    val allowedAuthMethods: List<String>? = null,
    val currencyCode: String? = null,
    val countryCode: String? = null
)
