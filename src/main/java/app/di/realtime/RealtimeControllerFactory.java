/*
 * Dagger factory for RealtimeController; get() goes through provideInstance to
 * RealtimeTabModule.provideRealtimeController().
 */
package app.di.realtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import realtime.RealtimeController;

public final class RealtimeControllerFactory implements Factory<RealtimeController> {
    private final RealtimeTabModule module;

    public RealtimeControllerFactory(RealtimeTabModule module) {
        this.module = module;
    }

    public static RealtimeControllerFactory create(RealtimeTabModule module) {
        return new RealtimeControllerFactory(module);
    }

    public static RealtimeController provideInstance(RealtimeTabModule module) {
        return proxyProvideRealtimeController(module);
    }

    public static RealtimeController proxyProvideRealtimeController(RealtimeTabModule instance) {
        // The module constructs a new RealtimeController on each call, so every get() returns a
        // distinct instance and this null check never fails.
        return Preconditions.checkNotNull(instance.provideRealtimeController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RealtimeController get() {
        return provideInstance(module);
    }
}
