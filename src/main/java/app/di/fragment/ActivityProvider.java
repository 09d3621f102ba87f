/*
 * Dagger factory for the fragment's Activity, asking FragmentModule again on every get(), so
 * nothing is cached. A null activity, as for a fragment not yet attached, makes provideNonNull
 * throw NullPointerException.
 */
package app.di.fragment;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
    private final FragmentModule module;

    public ActivityProvider(FragmentModule module) {
        this.module = module;
    }

    public static ActivityProvider create(FragmentModule module) {
        return new ActivityProvider(module);
    }

    public static Activity provideInstance(FragmentModule module) {
        return provideNonNull(module);
    }

    public static Activity provideNonNull(FragmentModule module) {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Activity get() {
        return provideInstance(module);
    }
}
