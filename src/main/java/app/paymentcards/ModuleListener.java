/*
 * Callback with two hooks: one receives a PaymentCardsFragment, the other a PaymentCardsHost.
 */
package app.paymentcards;

import paymentcards.PaymentCardsFragment;
import paymentcards.PaymentCardsHost;

public interface ModuleListener {
    void onFirstItem(PaymentCardsFragment fragment);
    void onSecondItem(PaymentCardsHost fragment);
}
