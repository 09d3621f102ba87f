/*
 * Carries a login result and a list of error details, both set once and returned exactly as
 * passed, so a null passed in comes back as null.
 */
package app.api.account;

/**
 * The result of a registration: its login result and errors.
 */
public class ListResponse {

    private final LoginResult loginResult;
    private final java.util.List<er.ErrorDetail> errors;

    public ListResponse(LoginResult loginResult, java.util.List<er.ErrorDetail> errors) {
        this.loginResult = loginResult;
        this.errors = errors;
    }

    public LoginResult getLoginResult() {
        return loginResult;
    }

    public java.util.List<er.ErrorDetail> getErrors() {
        return errors;
    }
}
