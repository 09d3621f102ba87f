package app.login.presenter;

/**
 * Holds the login view that PresenterBinder binds to it.
 */
public class RegistrationView {

    public LoginView view;
}
