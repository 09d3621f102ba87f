package app.api.customer;

/**
 * The titles a customer may choose from.
 */
public class AccountDetails extends com.selridex.net.models.BaseResponse {
}
