package app.api.customer;

/**
 * The customer's profile.
 */
public class CustomerResult {
}
