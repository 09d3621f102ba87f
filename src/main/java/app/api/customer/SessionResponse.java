package app.api.customer;

/**
 * The session that a journey lookup returns.
 */
public class SessionResponse {
}
