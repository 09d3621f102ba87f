/*
 * Dagger factory that returns the InjectableFragment held by FragmentModule as a Fragment. A null
 * fragment makes provideNonNull throw NullPointerException with the shown message.
 */
package app.di.fragment;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentProvider implements Factory<Fragment> {
    private final FragmentModule module;

    public FragmentProvider(FragmentModule module) {
        this.module = module;
    }

    public static FragmentProvider create(FragmentModule module) {
        return new FragmentProvider(module);
    }

    public static Fragment provideInstance(FragmentModule module) {
        return provideNonNull(module);
    }

    public static Fragment provideNonNull(FragmentModule module) {
        return Preconditions.checkNotNull(module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Fragment get() {
        return provideInstance(module);
    }
}
