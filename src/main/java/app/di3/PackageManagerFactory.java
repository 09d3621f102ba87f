/*
 * get() always throws AssertionError, so a PackageManager comes only from providePackageManager,
 * which passes the caller's Context to the module and rejects a null result.
 */
package app.di3;

import android.content.Context;
import android.content.pm.PackageManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageManagerFactory implements Factory<PackageManager> {
  @Override
  public PackageManager get() {
    throw new AssertionError("Package manager must be overriden in app specific implementation");
  }

  public static PackageManager providePackageManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePackageManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
