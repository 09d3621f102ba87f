/*
 * Dagger factory for a SummaryPresenter that needs no arguments: get() calls
 * AppModule.provideSummaryPresenter on the held module. checkNotNull turns a null return into a
 * NullPointerException with the given message. Whether each call yields a new presenter depends on
 * the module.
 */
package app.travelcard.di;

import app.travelcard.summary.SummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryPresenterFactory implements Factory<SummaryPresenter> {
  private final AppModule module;

  public SummaryPresenterFactory(AppModule module) {
    this.module = module;
  }

  public static SummaryPresenterFactory create(AppModule module) {
    return new SummaryPresenterFactory(module);
  }

  public static SummaryPresenter provideFromProvider(AppModule module) {
    return provideModule(module);
  }

  public static SummaryPresenter provideModule(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSummaryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SummaryPresenter get() {
    return provideFromProvider(module);
  }
}
