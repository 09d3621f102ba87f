/*
 * Dagger factory for a ReservationPresenter made by AppModule.provideReservationPresenter. Each
 * get() takes one ReservationPresenterArgs from the provider and passes it to the module. The
 * static create and provide methods let generated code build the factory or the presenter
 * directly.
 */
package app.travelcard.di;

import app.travelcard.reservation.ReservationPresenter;
import app.travelcard.reservation.ReservationPresenterArgs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReservationPresenterFactory implements Factory<ReservationPresenter> {
  private final AppModule module;

  private final Provider<ReservationPresenterArgs> provider;

  public ReservationPresenterFactory(AppModule module, Provider<ReservationPresenterArgs> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReservationPresenterFactory create(AppModule module, Provider<ReservationPresenterArgs> provider) {
    return new ReservationPresenterFactory(module, provider);
  }

  public static ReservationPresenter provideFromProvider(AppModule module,
      Provider<ReservationPresenterArgs> provider) {
    return provideModule(module, provider.get());
  }

  public static ReservationPresenter provideModule(AppModule instance,
      ReservationPresenterArgs args) {
    // checkNotNull makes a null from the module fail here as a NullPointerException with this
    // message, instead of reaching the injected class.
    return Preconditions.checkNotNull(instance.provideReservationPresenter(args), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReservationPresenter get() {
    return provideFromProvider(module, provider);
  }
}
