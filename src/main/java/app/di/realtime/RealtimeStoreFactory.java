/*
 * Dagger factory for RealtimeStore that calls RealtimeTabModule.provideRealtimeStore() each time
 * get() runs.
 */
package app.di.realtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import realtime.RealtimeStore;

public final class RealtimeStoreFactory implements Factory<RealtimeStore> {
    private final RealtimeTabModule module;

    public RealtimeStoreFactory(RealtimeTabModule module) {
        this.module = module;
    }

    public static RealtimeStoreFactory create(RealtimeTabModule module) {
        return new RealtimeStoreFactory(module);
    }

    public static RealtimeStore provideInstance(RealtimeTabModule module) {
        return proxyProvideRealtimeStore(module);
    }

    public static RealtimeStore proxyProvideRealtimeStore(RealtimeTabModule instance) {
        // A new RealtimeStore is constructed per call, so two get() calls give two separate store
        // objects and the null check always passes.
        return Preconditions.checkNotNull(instance.provideRealtimeStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RealtimeStore get() {
        return provideInstance(module);
    }
}
