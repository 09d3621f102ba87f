package app.api.account;

/**
 * The body of an account call's response.
 */
public class BaseResponse {
}
