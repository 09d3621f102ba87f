package app.api.account;

/**
 * The result of a registration: its login result and errors.
 */
public class ListResponse {
}
