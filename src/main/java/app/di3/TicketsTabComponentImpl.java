package app.di3;

import androidx.fragment.app.FragmentManager;

import app.flavour.pager.FlavourPagerAdapter;
import app.flavour.pager.TicketsPagerAdapterFactory;
import app.flavour.pager.TicketsTabPresenter;
import app.flavour.pager.TicketsTabPresenterFactory;
import app.navigation.AppRouter;

import javax.inject.Provider;

import prirovex.ChildFragmentManagerProvider;
import prirovex.DelegateProvider;
import prirovex.FragmentInjector;
import prirovex.FragmentModule;

/**
 * The subcomponent for the tickets tab's pager host, in the form Dagger generates, over
 * AppComponent2's bindings: it builds the pager adapter over the host's child fragment manager and
 * the presenter, and hands the presenter to the host as its TicketsTabView.
 * AppComponent's accessor ticketsTabInjector(prirovex.FragmentModule module) returns
 * new TicketsTabComponentImpl(this, module).
 */
final class TicketsTabComponentImpl implements FragmentInjector {
    private final Provider<TicketsTabPresenter> presenterProvider;
    private final FragmentModule module;

    TicketsTabComponentImpl(AppComponent2 component, FragmentModule module) {
        this.module = module;
        Provider<FragmentManager> childFragmentManagerProvider = ChildFragmentManagerProvider.create(module);
        Provider<FlavourPagerAdapter> pagerAdapterProvider =
                TicketsPagerAdapterFactory.create(childFragmentManagerProvider, component.flavourProvider);
        this.presenterProvider = TicketsTabPresenterFactory.create(AppRouter::new, pagerAdapterProvider,
                component.flavourProvider);
    }

    @Override
    public void injectInto(fragmenthost.FragmentHost injectee) {
        injectee.setTabView(DelegateProvider.create(module, presenterProvider).get());
    }
}
