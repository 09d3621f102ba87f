package app.api.customer;

/**
 * The account details that an OAuth token exchange returns.
 */
public class AccountInfoResponse {
}
