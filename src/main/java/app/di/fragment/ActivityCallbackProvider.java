/*
 * Dagger factory for ActivityCallback: get() goes through provideInstance to provideNonNull, which
 * asks FragmentModule for the fragment's activity cast to ActivityCallback. If the fragment has no
 * activity, the cast yields null and Preconditions.checkNotNull throws NullPointerException with
 * the shown message. An activity that does not implement the interface makes the cast throw
 * ClassCastException instead.
 */
package app.di.fragment;

import activitycallback.ActivityCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityCallbackProvider implements Factory<ActivityCallback> {
    private final FragmentModule module;

    public ActivityCallbackProvider(FragmentModule module) {
        this.module = module;
    }

    public static ActivityCallbackProvider create(FragmentModule module) {
        return new ActivityCallbackProvider(module);
    }

    public static ActivityCallback provideInstance(FragmentModule module) {
        return provideNonNull(module);
    }

    public static ActivityCallback provideNonNull(FragmentModule module) {
        return Preconditions.checkNotNull(module.provideActivityCallback(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ActivityCallback get() {
        return provideInstance(module);
    }
}
