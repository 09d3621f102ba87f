/*
 * Dagger factory for the StopsPresenter binding. Each get() takes a StopsPresenterImpl from
 * stopsProvider and passes it through RealtimeTabModule.bindStopsPresenter, which returns the same
 * object typed as the StopsPresenter interface.
 */
package app.di.realtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import stops.StopsPresenter;
import stops.StopsPresenterImpl;

public final class StopsPresenterFactory implements Factory<StopsPresenter> {
    private final RealtimeTabModule module;

    private final Provider<StopsPresenterImpl> stopsProvider;

    public StopsPresenterFactory(RealtimeTabModule module,
                                 Provider<StopsPresenterImpl> stopsProvider) {
        this.module = module;
        this.stopsProvider = stopsProvider;
    }

    public static StopsPresenterFactory create(RealtimeTabModule module,
                                               Provider<StopsPresenterImpl> stopsProvider) {
        return new StopsPresenterFactory(module, stopsProvider);
    }

    public static StopsPresenter provideInstance(RealtimeTabModule module,
                                                 Provider<StopsPresenterImpl> stopsProvider) {
        // stopsProvider.get() runs on every call and nothing is cached here, so sharing of
        // presenters depends on that provider's binding.
        return proxyProvideStopsPresenter(module, stopsProvider.get());
    }

    public static StopsPresenter proxyProvideStopsPresenter(RealtimeTabModule instance,
                                                            StopsPresenterImpl stops) {
        // bindStopsPresenter returns its argument, so checkNotNull throws NullPointerException
        // only when stopsProvider supplied null.
        return Preconditions.checkNotNull(instance.bindStopsPresenter(stops), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StopsPresenter get() {
        return provideInstance(module, stopsProvider);
    }
}
