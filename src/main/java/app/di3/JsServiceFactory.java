package app.di3;

import analytics.Analytics2;
import js.JsService;
import t10.d_2;
import t10.g_2;

/**
 * get() always throws AssertionError. Only provideJsService, given an Analytics2, yields a
 * JsService.
 */
public final class JsServiceFactory implements d_2<JsService> {
  @Override
  public JsService get() {
    throw new AssertionError("JsService must be overriden in app specific implementation");
  }

  public static JsService provideJsService(AppModule instance, Analytics2 analytics) {
    return g_2.c(instance.provideJsService(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
