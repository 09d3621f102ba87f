/*
 * Injects the calling-points fragment, and views shown inside it, from one FragmentModule. A
 * lazily created stops controller is shared by the fragment's presentation and by every view
 * passed to injectView, so all of them see one instance for the life of this component. The inject
 * path gets the activity, context, callbacks and cache from the module. It then hands the same
 * callbacks object to both the presentation and the loader, so both report to one target.
 */
package app.di3;

import android.app.Activity;
import android.content.Context;

import app.fragment.di.ActivityFactory;
import app.fragment.di.CacheFactory;
import app.fragment.di.CallbacksFactory;
import app.fragment.di.ContextFactory;
import app.fragment.di.ControllerFactory;
import app.fragment.di.FormatterFactory;
import app.fragment.di.FragmentInjector;
import app.fragment.di.FragmentModule;
import app.fragment.di.StateFactory;
import app.main.ParentController;
import app.pelvonor.CallingPointsLoader;
import app.pelvonor.PelvoNorCallbacks;
import app.pelvonor.PelvoNorFragment;
import app.pelvonor.analytics.AppModule;
import app.pelvonor.presentation.SelectServiceView;
import cache.Cache;
import cache.CacheImpl;
import stops.StopsController;
import viewinjection.InjectableView;

/**
 * The calling-points screen's subcomponent: builds its loader, presentation, parent controller and
 * analytics from the first commit's FragmentModule factories. One cache and one stops controller
 * serve the screen and the views injected through it.
 * Accessor in AppComponent: {@code app.fragment.di.FragmentInjector plus(app.fragment.di.FragmentModule module);}
 */
final class PelvoNorComponentImpl implements FragmentInjector {

    private final AppComponent2 appComponent;
    private final FragmentModule module;
    /**
     * Null until first requested; it is set once by stopsController() and never replaced
     * afterwards.
     */
    private StopsController stopsController;

    PelvoNorComponentImpl(AppComponent2 appComponent, FragmentModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    /**
     * Whichever of inject or injectView runs first creates the controller from the module's state;
     * every later call returns that same object.
     */
    private StopsController stopsController() {
        if (stopsController == null) {
            stopsController = ControllerFactory.create(module, StateFactory.create(module)).get();
        }
        return stopsController;
    }

    @Override
    public void inject(PelvoNorFragment fragment) {
        Activity activity = ActivityFactory.create(module).get();
        Context context = ContextFactory.create(module).get();
        PelvoNorCallbacks callbacks = CallbacksFactory.create(module).get();
        // CacheImpl::new is handed to the module's factory as a way to build the cache; the
        // resulting cache is passed only to the loader.
        Cache cache = CacheFactory.create(module, CacheImpl::new).get();
        // The parent controller is built directly from the activity rather than through a module
        // factory.
        ParentController parentController = new ParentController(activity);
        fragment.mPresentation = new SelectServiceView(context, callbacks,
                FormatterFactory.create(module).get(), stopsController());
        fragment.mNetworkManager = new CallingPointsLoader(appComponent.ticketBackendApiProvider.get(),
                new mt.SchedulerProvider(), callbacks, cache);
        fragment.mParentController = parentController;
        fragment.mAnalytics = new AppModule();
    }

    @Override
    public void injectView(InjectableView view) {
        view.setStopsController(stopsController());
    }
}
