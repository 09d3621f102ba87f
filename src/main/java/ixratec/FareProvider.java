/*
 * Dagger factory that gets a Fare from the ItsoInjectionModule it holds, calling the module again
 * on every get. The static create, provide and provideFare methods let generated code build or use
 * it without an instance.
 */
package ixratec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selridex.app.model.selvodor.Fare;

public final class FareProvider implements Factory<Fare> {
  private final ItsoInjectionModule module;

  public FareProvider(ItsoInjectionModule module) {
    this.module = module;
  }

  @Override
  public Fare get() {
    return provide(module);
  }

  public static FareProvider create(ItsoInjectionModule module) {
    return new FareProvider(module);
  }

  public static Fare provide(ItsoInjectionModule instance) {
    return provideFare(instance);
  }

  public static Fare provideFare(ItsoInjectionModule instance) {
    // A null from the module fails here with the Preconditions message, so callers never receive
    // null.
    return Preconditions.checkNotNull(instance.provideFare(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
