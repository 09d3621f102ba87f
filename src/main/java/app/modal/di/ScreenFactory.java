/*
 * Supplies ScreenAnalytics by taking an Analytics from injectorProvider and returning it through
 * ModalWebViewModule.provideScreen, which returns the same object typed as ScreenAnalytics. That
 * return compiles only because Analytics is a subtype of ScreenAnalytics, so the screen view is
 * the analytics object itself.
 */
package app.modal.di;

import analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screen.ScreenAnalytics;

public final class ScreenFactory implements Factory<ScreenAnalytics> {
  private final ModalWebViewModule module;

  /**
   * Source of the Analytics; queried once per get().
   */
  private final Provider<Analytics> injectorProvider;

  public ScreenFactory(ModalWebViewModule module, Provider<Analytics> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static ScreenFactory create(ModalWebViewModule module,
                                     Provider<Analytics> injectorProvider) {
    return new ScreenFactory(module, injectorProvider);
  }

  public static ScreenAnalytics provideScreen(ModalWebViewModule module,
                                              Provider<Analytics> injectorProvider) {
    return provideScreenNonNull(module, injectorProvider.get());
  }

  public static ScreenAnalytics provideScreenNonNull(ModalWebViewModule module,
                                                     Analytics screen) {
    // provideScreen is protected, so a module subclass may override it and this call uses the
    // override; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideScreen(screen), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenAnalytics get() {
    return provideScreen(this.module, this.injectorProvider);
  }
}
