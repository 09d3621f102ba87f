package app.di3;

import android.content.Context;

import app.fragment.FragmentDependencies;
import app.selectticket.SelectTicketAnalytics;
import selvodor.SelvoDorController;
import apptentive.ApptentiveTrackingImpl;
import fares.FareSelectionComponent;
import fares.FareSelectionFragment;
import providers.ResourceProvider;
import selvodor.ui.ServiceSelectionView;

/**
 * The fare choice screen's subcomponent: builds its view (ServiceSelectionView) and hands the
 * screen what the first commit's FragmentDependencies provides.
 * Accessor in AppComponent: {@code fares.FareSelectionComponent plus(app.fragment.FragmentDependencies module);}
 */
final class FareSelectionComponentImpl implements FareSelectionComponent {

    private final AppComponent2 appComponent;
    private final FragmentDependencies module;

    FareSelectionComponentImpl(AppComponent2 appComponent, FragmentDependencies module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    @Override
    public void inject(FareSelectionFragment fragment) {
        Context context = appComponent.contextProvider.get();
        ServiceSelectionView view = new ServiceSelectionView(module.getFragment(),
                new config.TicketRowCallbacks(context), appComponent.preferencesManagerProvider.get(),
                appComponent.flavourProvider.get(), new ResourceProvider(context), new config.ConfigManager());
        fragment.setPresentation(module.getPresentation(view));
        fragment.setSelectTicketAnalytics(module.getSelectTicketAnalytics(new SelectTicketAnalytics()));
        fragment.setApptentiveTracking(module.getApptentiveTracking(new ApptentiveTrackingImpl()));
        // The module's cast throws for a parent of another kind; only a booking host is handed over.
        if (fragment.getParentFragment() instanceof SelvoDorController) {
            fragment.setParentCallbacks(module.getParentCallbacks());
        }
    }
}
