package app.di3;

import android.content.Context;
import android.content.pm.PackageManager;
import t10.d_2;
import t10.g_2;

/**
 * get() always throws AssertionError. A PackageManager comes only through providePackageManager
 * with an explicit Context.
 */
public final class PackageManagerFactory implements d_2<PackageManager> {
  @Override
  public PackageManager get() {
    throw new AssertionError("Package manager must be overriden in app specific implementation");
  }

  public static PackageManager providePackageManager(AppModule instance, Context context) {
    return g_2.c(instance.providePackageManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
