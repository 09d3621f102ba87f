package app.di3;

import c40.b_2;
import network.LocationSource;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Yields a b_2 from the module's provideLocation, fed the LocationSource read from
 * locationProvider on each call.
 */
public final class LocationFactory implements d_2<b_2> {
  private final NetworkModule module;

  private final a_2<LocationSource> locationProvider;

  public LocationFactory(NetworkModule module, a_2<LocationSource> locationProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
  }

  @Override
  public b_2 get() {
    return proxyProvideLocation(module, locationProvider);
  }

  public static LocationFactory create(NetworkModule module,
      a_2<LocationSource> locationProvider) {
    return new LocationFactory(module, locationProvider);
  }

  public static b_2 proxyProvideLocation(NetworkModule instance,
      a_2<LocationSource> locationProvider) {
    return provideLocation(instance, locationProvider.get());
  }

  public static b_2 provideLocation(NetworkModule instance,
      LocationSource locationProvider) {
    // The message states this result must never be null. Nothing here substitutes a default.
    return g_2.c(instance.provideLocation(locationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
