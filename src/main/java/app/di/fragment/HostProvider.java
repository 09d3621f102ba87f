/*
 * Dagger factory that returns the InjectableFragment held by FragmentModule as its FragmentHost.
 * provideNonNull throws NullPointerException if the module holds null.
 */
package app.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import injectable.FragmentHost;

public final class HostProvider implements Factory<FragmentHost> {
    private final FragmentModule module;

    public HostProvider(FragmentModule module) {
        this.module = module;
    }

    public static HostProvider create(FragmentModule module) {
        return new HostProvider(module);
    }

    public static FragmentHost provideInstance(FragmentModule module) {
        return provideNonNull(module);
    }

    public static FragmentHost provideNonNull(FragmentModule module) {
        return Preconditions.checkNotNull(module.provideHost(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FragmentHost get() {
        return provideInstance(module);
    }
}
