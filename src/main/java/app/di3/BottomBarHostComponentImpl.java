package app.di3;

import com.selridex.main.controller.BottomBarHostBaseActivity;
import com.selridex.main.controller.BottomBarHostInjector;
import app.analytics2.TabEventTrackerFactory;
import tabmodule.BottomBarHostComponent;
import tabmodule.BottomBarHostModule;
import tabpresenter.TabPresenter;

/**
 * The subcomponent for the bottom-bar host, in the form Dagger generates, over AppComponent2's bindings.
 * AppComponent's accessor bottomBarHostComponent(BottomBarHostModule module) returns new BottomBarHostComponentImpl(this, module); it is declared once
 * the bottom-bar host is in the build.
 */
final class BottomBarHostComponentImpl implements BottomBarHostComponent {
    private final AppComponent2 component;
    private final BottomBarHostModule module;

    BottomBarHostComponentImpl(AppComponent2 component, BottomBarHostModule module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void inject(BottomBarHostBaseActivity activity) {
        TabPresenter tabPresenter = module.tabPresenter();
        BottomBarHostInjector.injectTabPresenter(activity, tabPresenter);
        BottomBarHostInjector.injectTabListener(activity, module.tabListener(tabPresenter));
        BottomBarHostInjector.injectTabTracker(activity, module.tabTracker(
                TabEventTrackerFactory.newInstance(component.eventTrackerProvider, module::context)));
        BottomBarHostInjector.injectFlavourProvider(activity, component.flavourProvider.get());
    }
}
