/*
 * Builds a StopsController from a StopsState: get() pulls a state from factoryProvider, and
 * FragmentModule.provideController wraps it in a new controller. The module constructs a fresh
 * controller on every call, so this factory never hands out the same controller twice.
 */
package app.fragment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import stops.StopsController;
import stops.StopsState;

public final class ControllerFactory implements Factory<StopsController> {
  private final FragmentModule module;

  /**
   * Source of the StopsState passed to each controller; resolved once per get().
   */
  private final Provider<StopsState> factoryProvider;

  public ControllerFactory(FragmentModule module, Provider<StopsState> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static ControllerFactory create(FragmentModule module,
                                         Provider<StopsState> factoryProvider) {
    return new ControllerFactory(module, factoryProvider);
  }

  public static StopsController provideController(FragmentModule module,
                                                  Provider<StopsState> factoryProvider) {
    return provideControllerNonNull(module, factoryProvider.get());
  }

  public static StopsController provideControllerNonNull(FragmentModule module,
                                                         StopsState state) {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(module.provideController(state), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StopsController get() {
    return provideController(this.module, this.factoryProvider);
  }
}
