package app.api.customer;

/**
 * The titles a customer may choose from.
 */
public class AccountDetails {
}
