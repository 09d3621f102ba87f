/*
 * Dagger factory that supplies the realtime tab's Context through
 * RealtimeTabModule.provideContext() on each get().
 */
package app.di.realtime;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealtimeContextFactory implements Factory<Context> {
    private final RealtimeTabModule module;

    public RealtimeContextFactory(RealtimeTabModule module) {
        this.module = module;
    }

    public static RealtimeContextFactory create(RealtimeTabModule module) {
        return new RealtimeContextFactory(module);
    }

    public static Context provideInstance(RealtimeTabModule module) {
        return proxyProvideContext(module);
    }

    public static Context proxyProvideContext(RealtimeTabModule instance) {
        // provideContext returns fragment.getContext(), which is null when the fragment is not
        // attached; checkNotNull then throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}
