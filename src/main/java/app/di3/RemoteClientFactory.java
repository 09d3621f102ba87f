/*
 * Offers one static helper that asks AppModule.remoteClient for a RemoteClient built from a
 * ConfigSource and throws on null.
 */
package app.di3;

import remoteconfig.ConfigSource;
import static dagger.internal.Preconditions.checkNotNull;
import remote.RemoteClient;

public final class RemoteClientFactory {
  public static RemoteClient provideRemoteClient(AppModule instance, ConfigSource configSource) {
    return checkNotNull(instance.remoteClient(configSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
