/*
 * Wires a LoginView into a RegistrationView by assigning its view field directly.
 */
package app.login.presenter;

public final class PresenterBinder {

    public static void bind(RegistrationView view, LoginView base) {
        view.view = base;
    }
}
