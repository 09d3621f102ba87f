/*
 * Holds one PaymentWebPageFragment and derives each provided object from it, or returns its
 * argument unchanged. The context is the fragment's activity, the host is the fragment itself, and
 * the bind methods are plain upcasts. Fragment-derived values are read on each call, so they
 * reflect the fragment's state at that moment.
 */
package quanovia;

import android.content.Context;

import app.di.components.ComponentLifecycleHandler;
import app.di.components.ComponentLifecycleHandlerImpl;

import paymentwebpage.PaymentWebPageFragment;
import paymentwebpage.PaymentWebPageHost;

import paymentform.PaymentFormPresenter;
import paymentform.PaymentFormView;

import paymentresult.PaymentResultFragmentArgs;
import paymentresult.PaymentResultView;

import selvodor.SelvoDorController;

import webpage.WebPagePresenter;
import webpage.WebPageView;

public class FragmentModule {

    private PaymentWebPageFragment fragment;

    public FragmentModule(final PaymentWebPageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fragment.getActivity() is null while the fragment is not attached, and ProvideContextFactory
     * then throws, so resolve this only after attachment.
     */
    protected Context provideActivity() {
        return fragment.getActivity();
    }

    /**
     * Returning the fragment here requires PaymentWebPageFragment to implement PaymentWebPageHost.
     */
    PaymentWebPageHost provideHost() {
        return fragment;
    }

    WebPageView bindWebPageView(final WebPagePresenter presenter) {
        return presenter;
    }

    ComponentLifecycleHandler bindLifecycleHandler(final ComponentLifecycleHandlerImpl view) {
        return view;
    }

    PaymentFormView bindPaymentFormView(final PaymentFormPresenter presenter) {
        return presenter;
    }

    /**
     * The parent fragment must implement SelvoDorController, otherwise this throws
     * ClassCastException. With no parent the result is null, which the factory rejects.
     */
    SelvoDorController provideParentFragment() {
        return (SelvoDorController) fragment.getParentFragment();
    }

    PaymentResultView bindPaymentResultView(final PaymentResultFragmentArgs args) {
        return args;
    }
}
