/*
 * Dagger factory that supplies the screen's Context through ScreenModule.provideContext() on each
 * get().
 */
package app.di.screen;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenContextFactory implements Factory<Context> {
    private final ScreenModule module;

    public ScreenContextFactory(ScreenModule module) {
        this.module = module;
    }

    public static ScreenContextFactory create(ScreenModule module) {
        return new ScreenContextFactory(module);
    }

    public static Context provideInstance(ScreenModule module) {
        return proxyProvideContext(module);
    }

    public static Context proxyProvideContext(ScreenModule instance) {
        // ScreenModule reads the Context from its ScreenViewImpl at call time; a null result makes
        // checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}
