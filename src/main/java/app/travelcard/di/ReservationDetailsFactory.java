/*
 * Dagger factory over AppModule.provideSolvaTixView. get() goes through provideFromProvider, which
 * takes args from the provider, and then provideModule, which calls the module and rejects a null
 * result with a NullPointerException carrying the message. The static methods take the module and
 * provider as arguments, so generated component code can use them without creating this factory.
 */
package app.travelcard.di;

import app.solvatix.SolvaTixArgs;
import app.solvatix.SolvaTixView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite the name, this supplies a SolvaTixView from provideSolvaTixView, using fresh
 * args on every get().
 */
public final class ReservationDetailsFactory implements Factory<SolvaTixView> {
  private final AppModule module;

  private final Provider<SolvaTixArgs> provider;

  public ReservationDetailsFactory(AppModule module, Provider<SolvaTixArgs> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReservationDetailsFactory create(AppModule module,
      Provider<SolvaTixArgs> provider) {
    return new ReservationDetailsFactory(module, provider);
  }

  public static SolvaTixView provideFromProvider(AppModule module,
      Provider<SolvaTixArgs> provider) {
    return provideModule(module, provider.get());
  }

  public static SolvaTixView provideModule(AppModule instance, SolvaTixArgs args) {
    return Preconditions.checkNotNull(instance.provideSolvaTixView(args), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SolvaTixView get() {
    return provideFromProvider(module, provider);
  }
}
