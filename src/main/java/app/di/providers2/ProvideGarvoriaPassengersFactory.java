/*
 * Each get() first resolves a GarvoriaPassengersImpl from the injected Provider. It then passes
 * that object to the module and returns the module's result, typed as GarvoriaPassengersView,
 * after a null check.
 */
package app.di.providers2;

import garvoria.passenger.GarvoriaPassengersImpl;
import garvoria.passenger.GarvoriaPassengersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes GarvoriaPassengersImpl as GarvoriaPassengersView through
 * AppModule.provideGarvoriaPassengers.
 */
public final class ProvideGarvoriaPassengersFactory implements Factory<GarvoriaPassengersView> {
  private final AppModule module;

  /**
   * Asked once per get(), so whether callers get a fresh or a shared implementation is up to the
   * provider.
   */
  private final Provider<GarvoriaPassengersImpl> provider;

  public ProvideGarvoriaPassengersFactory(AppModule module, Provider<GarvoriaPassengersImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideGarvoriaPassengersFactory create(
      AppModule module, Provider<GarvoriaPassengersImpl> provider) {
    return new ProvideGarvoriaPassengersFactory(module, provider);
  }

  public static GarvoriaPassengersView provideInstance(
      AppModule module, Provider<GarvoriaPassengersImpl> provider) {
    return provideChecked(module, provider.get());
  }

  /**
   * Takes an already-built implementation, so callers holding one can skip the Provider. A null
   * result from the module throws NullPointerException with the message below.
   */
  public static GarvoriaPassengersView provideChecked(
      AppModule module, GarvoriaPassengersImpl impl) {
    return Preconditions.checkNotNull(
        module.provideGarvoriaPassengers(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GarvoriaPassengersView get() {
    return provideInstance(module, provider);
  }
}
