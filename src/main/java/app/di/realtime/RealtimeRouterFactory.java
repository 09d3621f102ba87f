/*
 * Dagger factory whose DepartureAdapter comes from RealtimeTabModule.provideRealtimeRouter() on
 * each get().
 */
package app.di.realtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zenlanex.DepartureAdapter;

public final class RealtimeRouterFactory implements Factory<DepartureAdapter> {
    private final RealtimeTabModule module;

    public RealtimeRouterFactory(RealtimeTabModule module) {
        this.module = module;
    }

    public static RealtimeRouterFactory create(RealtimeTabModule module) {
        return new RealtimeRouterFactory(module);
    }

    public static DepartureAdapter provideInstance(RealtimeTabModule module) {
        return proxyProvideRealtimeRouter(module);
    }

    public static DepartureAdapter proxyProvideRealtimeRouter(RealtimeTabModule instance) {
        // provideRealtimeRouter builds a new DepartureAdapter per call, so each get() returns a
        // separate adapter and checkNotNull always passes.
        return Preconditions.checkNotNull(instance.provideRealtimeRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DepartureAdapter get() {
        return provideInstance(module);
    }
}
