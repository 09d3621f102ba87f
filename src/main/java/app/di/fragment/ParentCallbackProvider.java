/*
 * Dagger factory for ParentCallback, read through FragmentModule from the fragment's parent
 * fragment. A top-level fragment has no parent, so the null result makes provideNonNull throw
 * NullPointerException.
 */
package app.di.fragment;

import parentcallback.ParentCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentCallbackProvider implements Factory<ParentCallback> {
    private final FragmentModule module;

    public ParentCallbackProvider(FragmentModule module) {
        this.module = module;
    }

    public static ParentCallbackProvider create(FragmentModule module) {
        return new ParentCallbackProvider(module);
    }

    public static ParentCallback provideInstance(FragmentModule module) {
        return provideNonNull(module);
    }

    public static ParentCallback provideNonNull(FragmentModule module) {
        return Preconditions.checkNotNull(module.provideParentCallback(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ParentCallback get() {
        return provideInstance(module);
    }
}
