package app.di.components;

import android.content.Context;

import javax.inject.Inject;

import paymentform.PaymentFormView;

/**
 * Drives the payment web page's parts through the screen's lifecycle: attach opens the payment
 * (its page, or the purchase that gives it), refresh opens it again after an error, release stops
 * its running requests.
 */
public class ComponentLifecycleHandlerImpl implements ComponentLifecycleHandler {

    private final PaymentFormView paymentForm;
    private boolean attached;

    @Inject
    public ComponentLifecycleHandlerImpl(PaymentFormView paymentForm) {
        this.paymentForm = paymentForm;
    }

    /** Opens the payment once; later calls (e.g. after a configuration change) do nothing. */
    @Override
    public void attach(Context context) {
        if (!attached) {
            attached = true;
            paymentForm.start();
        }
    }

    @Override
    public void refresh() {
        paymentForm.start();
    }

    @Override
    public void release() {
        attached = false;
        paymentForm.release();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
