/*
 * Injects the refund flow's host activity and its screens. Each screen presenter is built fresh on
 * every inject call, over the app's post-sales repository. The reason-detail, summary and GarveRix
 * screens also read the RefundRequest held by the host activity, so those fragments must be
 * attached to a RefundsActivity when that request is read. Resource providers are rebuilt from the
 * app context each time they are needed rather than cached. The two modules only receive
 * presenters that are already constructed here.
 */
package app.di3;

import com.selridex.feature.refunds.garverix.mvp.GarveRixFragment;
import com.selridex.feature.refunds.garverix.mvp.GarveRixPresenterHelper;
import com.selridex.feature.refunds.galreno.mvp.GalreNoFragment;
import com.selridex.feature.refunds.parent.RefundsActivity;
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment;
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailFragment;
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter;
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment;
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryPresenter;

import androidx.fragment.app.Fragment;

import app.garverix.GarveRixFragmentInjector;
import app.garverix.GarveRixPresenterFactory;
import app.garverix.GarveRixRouter;
import app.refunds.wiring.RefundsActivityInjector;
import app.refunds.wiring.RefundsComponent;
import confirmation.RefundConfirmationPresenterImpl;
import galreno.GalreNoInjector;
import galreno.GalreNoPresenter;
import providers.ResourceProvider;
import refundflow.RefundRequest;
import refundsummary.RefundImageProcessor;

/**
 * The refund flow's subcomponent, in the form Dagger generates: the host and each screen get the
 * app's flavour and the shared PostSalesRepository; a screen's presenter works on the host's
 * RefundRequest.
 */
final class RefundsComponentImpl implements RefundsComponent {
    private final AppComponent2 app;
    private final refunddi.GalreNoModule galreNoModule;
    private final refunds.confirmation.di.RefundConfirmationModule confirmationModule;

    RefundsComponentImpl(AppComponent2 app, refunddi.GalreNoModule galreNoModule,
            refunds.confirmation.di.RefundConfirmationModule confirmationModule) {
        this.app = app;
        this.galreNoModule = galreNoModule;
        this.confirmationModule = confirmationModule;
    }

    /**
     * Returns a new provider on each call, so no two presenters share one.
     */
    private ResourceProvider resources() {
        return new ResourceProvider(app.contextProvider.get());
    }

    /**
     * Casts the hosting activity: a fragment hosted by another activity type throws
     * ClassCastException, and requireActivity throws IllegalStateException if the fragment is not
     * attached.
     */
    private static RefundRequest request(Fragment fragment) {
        return ((RefundsActivity) fragment.requireActivity()).getRefundRequest();
    }

    @Override
    public void inject(RefundsActivity activity) {
        // The flavour goes in through injectService and the post-sales repository through
        // injectPaymentService.
        RefundsActivityInjector.injectService(activity, app.flavourProvider.get());
        RefundsActivityInjector.injectPaymentService(activity, app.postSalesRepositoryProvider.get());
    }

    @Override
    public void inject(GalreNoFragment fragment) {
        fragment.setIntentUtils(new util.IntentUtils());
        // The module receives a finished presenter and returns what is injected, so it decides the
        // final object the view gets.
        GalreNoInjector.injectView(fragment, galreNoModule.providePresenter(new GalreNoPresenter(resources())));
    }

    @Override
    public void inject(RefundReasonDetailFragment fragment) {
        fragment.presenter = new RefundReasonDetailPresenter(app.postSalesRepositoryProvider.get(), request(fragment), resources());
    }

    @Override
    public void inject(RefundSummaryFragment fragment) {
        // One image processor fills both the fragment's bitmapUtils field and the summary
        // presenter, so both work on the same instance.
        RefundImageProcessor images = new RefundImageProcessor(app.contextProvider.get());
        fragment.bitmapUtils = images;
        fragment.flavourProvider = app.flavourProvider.get();
        fragment.presenter = new RefundSummaryPresenter(app.postSalesRepositoryProvider.get(), request(fragment), resources(), images);
    }

    @Override
    public void inject(RefundConfirmationFragment fragment) {
        fragment.flavourProvider = app.flavourProvider.get();
        fragment.presenter = confirmationModule.providePresenter(
                new RefundConfirmationPresenterImpl(app.postSalesRepositoryProvider.get(), resources()));
    }

    @Override
    public void inject(GarveRixFragment fragment) {
        // The router wraps this fragment and is created once; the router lambda below returns this
        // same instance to the factory.
        GarveRixRouter router = new GarveRixRouter(fragment);
        // Argument order matters more than the method names here: analytics goes through
        // injectRouter, the flavour through injectDialogHelper, and the router through
        // injectFeatureFlags.
        GarveRixFragmentInjector.injectRouter(fragment, app.analyticsProvider.get());
        GarveRixFragmentInjector.injectDialogHelper(fragment, app.flavourProvider.get());
        GarveRixFragmentInjector.injectFeatureFlags(fragment, router);
        // Everything reaches the factory as suppliers, so the data repository, and with it the
        // host's RefundRequest, is read only when the factory calls that supplier; each call
        // builds a new repository and scheduler provider.
        GarveRixFragmentInjector.injectPresenterHelper(fragment, new GarveRixPresenterHelper(GarveRixPresenterFactory.create(
                app.analyticsProvider::get, this::resources, app.flavourProvider::get, () -> router, mt.SchedulerProvider::new,
                () -> new data.DataRepository(app.postSalesRepositoryProvider.get(), request(fragment)), app.featureFlagsProvider::get)));
    }
}
