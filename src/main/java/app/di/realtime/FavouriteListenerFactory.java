/*
 * Dagger factory that supplies the FavouriteView.Listener by calling
 * RealtimeTabModule.provideFavouriteListener() on every get(), with no other inputs.
 */
package app.di.realtime;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouriteListenerFactory implements Factory<FavouriteView.Listener> {
    private final RealtimeTabModule module;

    public FavouriteListenerFactory(RealtimeTabModule module) {
        this.module = module;
    }

    public static FavouriteListenerFactory create(RealtimeTabModule module) {
        return new FavouriteListenerFactory(module);
    }

    public static FavouriteView.Listener provideInstance(RealtimeTabModule module) {
        return proxyProvideFavouriteListener(module);
    }

    public static FavouriteView.Listener proxyProvideFavouriteListener(RealtimeTabModule instance) {
        // provideFavouriteListener returns the module's RealTimeTabFragment field, so every get()
        // yields that one fragment object. checkNotNull throws NullPointerException if the module
        // was built with null.
        return Preconditions.checkNotNull(instance.provideFavouriteListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FavouriteView.Listener get() {
        return provideInstance(module);
    }
}
