package app.orderconfirmation.di;

import app.orderconfirmation.OrderConfirmationFragment;

/**
 * The order confirmation screen's subcomponent, reached through AppComponent.plus(OrderConfirmationModule).
 */
public interface OrderConfirmationComponent {

    void inject(OrderConfirmationFragment fragment);
}
