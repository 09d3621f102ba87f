/*
 * Supplies a BikeReservationPresentation that BikeReservationModule builds from a
 * BikeReservationState. get() passes the module and the state provider to
 * provideBikeReservationPresentation. That method pulls one state from the provider and hands it
 * to providePreparedBikeReservationPresentation, where the module's result is null-checked. A
 * state is fetched from the provider on every call.
 */
package app.di.providers;

import bikepresentation.BikeReservationPresentation;
import bikepresentation.BikeReservationState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BikeReservationPresentationFactory implements Factory<BikeReservationPresentation> {
  private final BikeReservationModule module;
  private final Provider<BikeReservationState> provider;

  public BikeReservationPresentationFactory(BikeReservationModule module,
      Provider<BikeReservationState> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BikeReservationPresentationFactory create(BikeReservationModule module,
      Provider<BikeReservationState> provider) {
    return new BikeReservationPresentationFactory(module, provider);
  }

  public static BikeReservationPresentation provideBikeReservationPresentation(BikeReservationModule module,
      Provider<BikeReservationState> provider) {
    return providePreparedBikeReservationPresentation(module, provider.get());
  }

  public static BikeReservationPresentation providePreparedBikeReservationPresentation(
      BikeReservationModule instance, BikeReservationState state) {
    // Throws a NullPointerException with this message if the module returns null, so injection
    // fails at once instead of storing a null.
    return Preconditions.checkNotNull(instance.bikeReservationPresentation(state), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeReservationPresentation get() {
    return provideBikeReservationPresentation(module, provider);
  }
}
