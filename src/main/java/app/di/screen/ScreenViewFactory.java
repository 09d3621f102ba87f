/*
 * Dagger factory that returns ScreenModule.provideView(), the module's ScreenViewImpl field, as
 * ScreenView on every get().
 */
package app.di.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import screen.ScreenView;

public final class ScreenViewFactory implements Factory<ScreenView> {
    private final ScreenModule module;

    public ScreenViewFactory(ScreenModule module) {
        this.module = module;
    }

    public static ScreenViewFactory create(ScreenModule module) {
        return new ScreenViewFactory(module);
    }

    public static ScreenView provideInstance(ScreenModule module) {
        return proxyProvideView(module);
    }

    public static ScreenView proxyProvideView(ScreenModule instance) {
        // Every get() yields the same view object the module holds; checkNotNull throws
        // NullPointerException if that field is null.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ScreenView get() {
        return provideInstance(module);
    }
}
