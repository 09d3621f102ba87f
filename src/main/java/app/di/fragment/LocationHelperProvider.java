/*
 * Dagger factory that binds PermissionHelper to LocationPermissionHelper. Each get() takes a
 * LocationPermissionHelper from the injected provider and passes it through
 * FragmentModule.provideLocationPermissionHelper, which returns it unchanged. Fragments injecting
 * PermissionHelper, such as the map fragment, therefore receive that location-specific helper. A
 * null result makes provideNonNull throw NullPointerException.
 */
package app.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permission.LocationPermissionHelper;
import permission.PermissionHelper;

public final class LocationHelperProvider implements Factory<PermissionHelper> {
    private final FragmentModule module;

    private final Provider<LocationPermissionHelper> providerProvider;

    public LocationHelperProvider(FragmentModule module,
            Provider<LocationPermissionHelper> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static LocationHelperProvider create(FragmentModule module,
            Provider<LocationPermissionHelper> providerProvider) {
        return new LocationHelperProvider(module, providerProvider);
    }

    public static PermissionHelper provideInstance(FragmentModule module,
            Provider<LocationPermissionHelper> providerProvider) {
        // providerProvider.get() runs per request, so separate injections share a helper only if
        // that provider returns the same one.
        return provideNonNull(module, providerProvider.get());
    }

    public static PermissionHelper provideNonNull(FragmentModule module,
            LocationPermissionHelper provider) {
        return Preconditions.checkNotNull(module.provideLocationPermissionHelper(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PermissionHelper get() {
        return provideInstance(module, providerProvider);
    }
}
