/*
 * Dagger factory that returns AppModule.provideContext() on each get(), going through
 * provideInstance and then proxyProvideContext.
 */
package app.di.core;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideInstance(AppModule module) {
        return proxyProvideContext(module);
    }

    public static Context proxyProvideContext(AppModule instance) {
        // Unlike the other factories in this package, no checkNotNull wraps this call, so a null
        // Context would be returned as is.
        return instance.provideContext();
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}
