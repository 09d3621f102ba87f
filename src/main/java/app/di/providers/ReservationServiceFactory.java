/*
 * Supplies a BikeReservationAnalytics by passing a BikeReservationService to the module's
 * reservationService method. get() hands the service provider to provideReservationService, which
 * fetches one service and forwards it to providePreparedReservationService, where the module's
 * result is null-checked. The value returned is of type BikeReservationAnalytics; the
 * BikeReservationService is only its input.
 */
package app.di.providers;

import bikeservice.BikeReservationAnalytics;
import bikeservice.BikeReservationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReservationServiceFactory implements Factory<BikeReservationAnalytics> {
  private final BikeReservationModule module;
  private final Provider<BikeReservationService> provider;

  public ReservationServiceFactory(BikeReservationModule module,
      Provider<BikeReservationService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReservationServiceFactory create(BikeReservationModule module,
      Provider<BikeReservationService> provider) {
    return new ReservationServiceFactory(module, provider);
  }

  public static BikeReservationAnalytics provideReservationService(BikeReservationModule module,
      Provider<BikeReservationService> provider) {
    return providePreparedReservationService(module, provider.get());
  }

  public static BikeReservationAnalytics providePreparedReservationService(
      BikeReservationModule instance, BikeReservationService reservationService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.reservationService(reservationService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeReservationAnalytics get() {
    return provideReservationService(module, provider);
  }
}
