package galreno;

import analytics.Analytics2;
import providers.ResourceProvider;

/**
 * The presenter RefundPresenterFactory builds over the app's analytics and resources; no screen
 * shows it.
 */
public class RegistrationPresenter {
    public RegistrationPresenter(Analytics2 analytics, ResourceProvider resources) {
    }
}
