/*
 * Dagger factory for Context. FragmentModule returns the fragment's activity here, so Context and
 * Activity resolve to the same object. Each get() looks it up afresh, and a null result throws
 * NullPointerException.
 */
package app.di.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final FragmentModule module;

    public ContextProvider(FragmentModule module) {
        this.module = module;
    }

    public static ContextProvider create(FragmentModule module) {
        return new ContextProvider(module);
    }

    public static Context provideInstance(FragmentModule module) {
        return provideNonNull(module);
    }

    public static Context provideNonNull(FragmentModule module) {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}
