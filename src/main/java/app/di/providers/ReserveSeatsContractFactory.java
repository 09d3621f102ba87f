/*
 * Supplies a ReserveSeatsContract that BikeReservationModule builds from a ReserveSeatsState.
 * get() passes the module and the state provider to provideReserveSeatsContract. That method takes
 * one state from the provider and hands it to providePreparedReserveSeatsContract, which calls the
 * module and applies the null check. Each get() fetches a new state and asks the module again.
 */
package app.di.providers;

import app.reserveseats.ReserveSeatsContract;
import seatstate.ReserveSeatsState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReserveSeatsContractFactory implements Factory<ReserveSeatsContract> {
  private final BikeReservationModule module;
  private final Provider<ReserveSeatsState> provider;

  public ReserveSeatsContractFactory(BikeReservationModule module,
      Provider<ReserveSeatsState> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReserveSeatsContractFactory create(BikeReservationModule module,
      Provider<ReserveSeatsState> provider) {
    return new ReserveSeatsContractFactory(module, provider);
  }

  public static ReserveSeatsContract provideReserveSeatsContract(BikeReservationModule module,
      Provider<ReserveSeatsState> provider) {
    return providePreparedReserveSeatsContract(module, provider.get());
  }

  public static ReserveSeatsContract providePreparedReserveSeatsContract(BikeReservationModule instance,
      ReserveSeatsState state) {
    // If reserveSeatsContract returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.reserveSeatsContract(state), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReserveSeatsContract get() {
    return provideReserveSeatsContract(module, provider);
  }
}
