package app.api.account;

/**
 * The tokens that a login returns.
 */
public class LoginResult {
}
