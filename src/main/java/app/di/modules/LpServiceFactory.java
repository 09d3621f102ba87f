/*
 * Dagger factory for ElviRiaContract. get() resolves the fragment from its provider and passes it
 * to the module's providePresentation, and a null result fails with NullPointerException. The
 * static create, providePresentation and proxyProvidePresentation methods form the same chain for
 * callers that hold either providers or plain instances.
 */
package app.di.modules;

import app.obnovio.ElviRiaContract;
import app.obnovio.ElviRiaFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fragment here is app.obnovio.ElviRiaFragment, not the app.ticketing class of
 * the same name that ModuleInjector injects.
 */
public final class LpServiceFactory implements Factory<ElviRiaContract> {
  private final ElviRiaModule module;
  private final Provider<ElviRiaFragment> fragmentProvider;

  public LpServiceFactory(ElviRiaModule module, Provider<ElviRiaFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override public ElviRiaContract get() {
    return providePresentation(module, fragmentProvider);
  }

  public static LpServiceFactory create(ElviRiaModule module, Provider<ElviRiaFragment> fragmentProvider) {
    return new LpServiceFactory(module, fragmentProvider);
  }

  public static ElviRiaContract providePresentation(ElviRiaModule module, Provider<ElviRiaFragment> fragmentProvider) {
    // The fragment is fetched on every call, so each presentation is built around whatever
    // instance the provider supplies at that moment.
    return proxyProvidePresentation(module, fragmentProvider.get());
  }

  public static ElviRiaContract proxyProvidePresentation(ElviRiaModule instance, ElviRiaFragment elviRiaFragment) {
    return Preconditions.checkNotNull(instance.providePresentation(elviRiaFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
