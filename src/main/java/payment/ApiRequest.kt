package payment

/**
 * The Google Pay set-up that the backend returns with a purchase: what the wallet is asked to
 * pay and through which gateway.
 */
class ApiRequest
