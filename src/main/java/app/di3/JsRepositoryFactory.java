package app.di3;

import analytics.Analytics2;
import js.JsRepository;
import t10.d_2;
import t10.g_2;

/**
 * get() always throws AssertionError. provideJsRepository with an explicit Analytics2 is the only
 * way to a JsRepository.
 */
public final class JsRepositoryFactory implements d_2<JsRepository> {
  @Override
  public JsRepository get() {
    throw new AssertionError("JS Repository must be overriden in app specific implementation");
  }

  public static JsRepository provideJsRepository(AppModule instance, Analytics2 analytics) {
    return g_2.c(instance.provideJsRepository(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
