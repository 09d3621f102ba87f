/*
 * Binds an OkHttp Authenticator into the network graph. create stores a NetworkModule and a
 * provider, get() forwards through proxyProvideLocation, and provideLocation is the only step that
 * calls the module and checks for null.
 */
package app.di3;

import okhttp3.Authenticator;
import network.LocationSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields an Authenticator from the module's provideLocation, fed the LocationSource read from
 * locationProvider on each call.
 */
public final class LocationFactory implements Factory<Authenticator> {
  private final NetworkModule module;

  private final Provider<LocationSource> locationProvider;

  public LocationFactory(NetworkModule module, Provider<LocationSource> locationProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
  }

  @Override
  public Authenticator get() {
    return proxyProvideLocation(module, locationProvider);
  }

  public static LocationFactory create(NetworkModule module,
      Provider<LocationSource> locationProvider) {
    return new LocationFactory(module, locationProvider);
  }

  public static Authenticator proxyProvideLocation(NetworkModule instance,
      Provider<LocationSource> locationProvider) {
    // The source is fetched here rather than in the constructor, so the value passed to the module
    // is read fresh for each call.
    return provideLocation(instance, locationProvider.get());
  }

  public static Authenticator provideLocation(NetworkModule instance,
      LocationSource locationProvider) {
    return Preconditions.checkNotNull(instance.provideLocation(locationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
