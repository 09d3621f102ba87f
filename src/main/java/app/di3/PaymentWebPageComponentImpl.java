/*
 * Wires a payment web-page fragment by building a fresh graph on each inject call, in dependency
 * order. The arguments view comes from the fragment's bundle, a form presenter is built over that
 * view and the host, then the form view, then a web-page presenter that receives the form view,
 * and last a lifecycle handler wrapping that same form view. The module supplies the context,
 * host, parent and view bindings. The app component supplies the backend API, payment presenter
 * and config manager. Nothing is cached between calls, so two inject calls produce two independent
 * graphs.
 */
package app.di3;

import android.content.Context;

import app.di.components.ComponentLifecycleHandler;
import app.di.components.ComponentLifecycleHandlerImpl;
import app.search.WebViewFieldSetters;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import paymentform.PaymentFormPresenter;
import paymentform.PaymentFormView;
import paymentresult.PaymentResultFragmentArgs;
import paymentresult.PaymentResultView;
import paymentwebpage.PaymentWebPageFragment;
import paymentwebpage.PaymentWebPageHost;
import quanovia.BindLifecycleHandlerFactory;
import quanovia.BindPaymentFormViewFactory;
import quanovia.BindPaymentResultViewFactory;
import quanovia.BindWebPageViewFactory;
import quanovia.FragmentComponent;
import quanovia.FragmentModule;
import quanovia.ProvideContextFactory;
import quanovia.ProvideHostFactory;
import quanovia.ProvideParentFragmentFactory;
import util.IntentUtils;
import webpage.WebPagePresenter;
import webpage.WebPageView;

/**
 * The payment web page's subcomponent (quanovia.FragmentComponent over quanovia.FragmentModule):
 * one payment form per screen, shared by its web page (which reports the page's redirects to it)
 * and its lifecycle handler. Needs, in AppComponent:
 * {@code quanovia.FragmentComponent plus(quanovia.FragmentModule module);}
 */
final class PaymentWebPageComponentImpl implements FragmentComponent {

    private final AppComponent2 component;
    private final FragmentModule module;

    PaymentWebPageComponentImpl(AppComponent2 component, FragmentModule module) {
        this.component = component;
        // Only the module is null-checked, so a missing module fails at construction rather than
        // partway through inject; the app component is stored unchecked.
        this.module = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(PaymentWebPageFragment fragment) {
        // Kept as a provider because the context is fetched twice below: once for the web
        // presenter and once for the feature-flag callbacks.
        Provider<Context> contextProvider = ProvideContextFactory.create(module);
        PaymentWebPageHost host = ProvideHostFactory.create(module).get();
        // fromBundle reads the fragment's arguments, so inject must run after the arguments are
        // set; the lambda on the next line hands this same args object to the view factory.
        PaymentResultFragmentArgs args = PaymentResultFragmentArgs.fromBundle(fragment.getArguments());
        PaymentResultView argsView = BindPaymentResultViewFactory.create(module, () -> args).get();

        // The form presenter is created once and captured by the lambda, so the form view's
        // factory receives this instance rather than building its own.
        PaymentFormPresenter paymentFormPresenter = new PaymentFormPresenter(argsView, host,
                component.ticketBackendApiProvider.get(), component.paymentPresenterProvider.get(),
                new mt.SchedulerProvider());
        PaymentFormView paymentForm = BindPaymentFormViewFactory.create(module, () -> paymentFormPresenter).get();

        // The web presenter is given the form view built above, which links the page to the form.
        WebPagePresenter webPagePresenter = new WebPagePresenter(contextProvider.get(), paymentForm);
        // All three setters run before the web-page view is bound, so the view factory receives a
        // presenter that already has its launcher, config manager and callbacks.
        WebViewFieldSetters.setUrlLauncher(webPagePresenter, new IntentUtils());
        WebViewFieldSetters.setPicoManager(webPagePresenter, component.configManagerProvider.get());
        WebViewFieldSetters.setFeatureFlags(webPagePresenter, new config.TicketRowCallbacks(contextProvider.get()));
        WebPageView webPage = BindWebPageViewFactory.create(module, () -> webPagePresenter).get();

        // Wraps the same form view instance that the web presenter holds; this is what makes one
        // form shared per screen.
        ComponentLifecycleHandler lifecycleHandler = BindLifecycleHandlerFactory.create(module,
                () -> new ComponentLifecycleHandlerImpl(paymentForm)).get();

        // Fragment fields are assigned only after the whole graph is built, so if any factory
        // above throws, none of them is set.
        fragment.webPage = webPage;
        fragment.lifecycleHandler = lifecycleHandler;
        fragment.selvoDorController = ProvideParentFragmentFactory.create(module).get();
        fragment.args = argsView;
    }
}
