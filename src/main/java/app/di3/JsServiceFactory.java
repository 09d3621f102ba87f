/*
 * Calling get() always throws AssertionError; the static provideJsService is the working path,
 * forwarding Analytics2 to the module and rejecting a null JsService.
 */
package app.di3;

import analytics.Analytics2;
import js.JsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsServiceFactory implements Factory<JsService> {
  @Override
  public JsService get() {
    throw new AssertionError("JsService must be overriden in app specific implementation");
  }

  public static JsService provideJsService(AppModule instance, Analytics2 analytics) {
    return Preconditions.checkNotNull(instance.provideJsService(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
