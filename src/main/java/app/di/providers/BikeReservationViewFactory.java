/*
 * Supplies the BikeReservationView returned by BikeReservationModule.bikeReservationView and asks
 * the module again on each get(). The two static methods only forward the module down to the null
 * check.
 */
package app.di.providers;

import rail.bikereservation.BikeReservationView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BikeReservationViewFactory implements Factory<BikeReservationView> {
  private final BikeReservationModule module;

  public BikeReservationViewFactory(BikeReservationModule module) {
    this.module = module;
  }

  public static BikeReservationViewFactory create(BikeReservationModule module) {
    return new BikeReservationViewFactory(module);
  }

  public static BikeReservationView provideBikeReservationView(BikeReservationModule module) {
    return providePreparedBikeReservationView(module);
  }

  public static BikeReservationView providePreparedBikeReservationView(BikeReservationModule instance) {
    // If the module returns a null view, a NullPointerException with this message is raised
    // instead of returning it.
    return Preconditions.checkNotNull(instance.bikeReservationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeReservationView get() {
    return provideBikeReservationView(module);
  }
}
