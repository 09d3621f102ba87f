/*
 * get() always throws AssertionError, so a JsRepository is obtained only by calling
 * provideJsRepository directly with a module and an Analytics2, which null-checks the module's
 * result.
 */
package app.di3;

import analytics.Analytics2;
import js.JsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsRepositoryFactory implements Factory<JsRepository> {
  @Override
  public JsRepository get() {
    throw new AssertionError("JS Repository must be overriden in app specific implementation");
  }

  public static JsRepository provideJsRepository(AppModule instance, Analytics2 analytics) {
    return Preconditions.checkNotNull(instance.provideJsRepository(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
