/*
 * Supplies WLPlanJourneyParentController from AppModule.provideUi on each get(), with no caching
 * here. A null from the module throws NullPointerException with the message below instead of
 * reaching the caller.
 */
package app.di.providers2;

import di.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ui.WLPlanJourneyParentController;

public final class ProvideUiFactory implements Factory<WLPlanJourneyParentController> {
  private final AppModule module;

  public ProvideUiFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideUiFactory create(AppModule module) {
    return new ProvideUiFactory(module);
  }

  public static WLPlanJourneyParentController provideInstance(AppModule module) {
    return provideChecked(module);
  }

  /**
   * The module method takes no arguments, so this factory needs no Provider fields.
   */
  public static WLPlanJourneyParentController provideChecked(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideUi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WLPlanJourneyParentController get() {
    return provideInstance(module);
  }
}
