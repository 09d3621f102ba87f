package app.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import trackerhelper.TrackerHelper;
import trackerhelper.TrackerHelperImpl;

import javax.inject.Provider;

/**
 * Dagger factory for TrackerHelper: each get() takes a TrackerHelperImpl from the injected
 * provider and passes it to FragmentModule.provideTrackerHelper, which returns it unchanged as the
 * interface type. provideNonNull throws NullPointerException with the shown message if that result
 * is null.
 */
public final class TrackerHelperProvider implements Factory<TrackerHelper> {
    private final FragmentModule module;

    private final Provider<TrackerHelperImpl> providerProvider;

    public TrackerHelperProvider(FragmentModule module,
            Provider<TrackerHelperImpl> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static TrackerHelperProvider create(FragmentModule module,
            Provider<TrackerHelperImpl> providerProvider) {
        return new TrackerHelperProvider(module, providerProvider);
    }

    public static TrackerHelper provideInstance(FragmentModule module,
            Provider<TrackerHelperImpl> providerProvider) {
        // A fresh providerProvider.get() is made per call, so sharing of TrackerHelperImpl
        // instances depends on that provider.
        return provideNonNull(module, providerProvider.get());
    }

    public static TrackerHelper provideNonNull(FragmentModule module, TrackerHelperImpl provider) {
        return Preconditions.checkNotNull(module.provideTrackerHelper(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrackerHelper get() {
        return provideInstance(module, providerProvider);
    }
}
