/*
 * Builds a SessionController from seven dependencies: preferences, a session tracker, a scheduler
 * provider, a resource provider, a flavour provider, a data holder and a vault store. get() hands
 * the stored providers to proxyProvideSessionController, which resolves each one and passes the
 * values to provideSessionController, where the module builds the controller and null is rejected.
 * Nothing is cached, so each get() reads all seven providers again and calls the module again.
 */
package app.di3;

import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;
import flavour.FlavourProvider;
import providers.ResourceProvider;
import mt.SchedulerProvider;
import session.SessionController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tracking.SessionTracker;
import javax.inject.Provider;
import vault.VaultStore;

public final class SessionControllerFactory implements Factory<SessionController> {
  private final AppModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SessionTracker> trackerProvider;

  /**
   * gatewayProvider supplies the SchedulerProvider, policyProvider the ResourceProvider,
   * flagProvider the FlavourProvider and storageProvider the VaultStore; arguments are matched by
   * position through every method here.
   */
  private final Provider<SchedulerProvider> gatewayProvider;

  private final Provider<ResourceProvider> policyProvider;

  private final Provider<FlavourProvider> flagProvider;

  private final Provider<DataHolder> holderProvider;

  private final Provider<VaultStore> storageProvider;

  /**
   * The constructor only stores the eight arguments; no provider is read until get().
   */
  public SessionControllerFactory(AppModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SessionTracker> trackerProvider, Provider<SchedulerProvider> gatewayProvider,
      Provider<ResourceProvider> policyProvider, Provider<FlavourProvider> flagProvider,
      Provider<DataHolder> holderProvider, Provider<VaultStore> storageProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.trackerProvider = trackerProvider;
    this.gatewayProvider = gatewayProvider;
    this.policyProvider = policyProvider;
    this.flagProvider = flagProvider;
    this.holderProvider = holderProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SessionController get() {
    return proxyProvideSessionController(module, preferencesManagerProvider, trackerProvider,
        gatewayProvider, policyProvider, flagProvider, holderProvider, storageProvider);
  }

  public static SessionControllerFactory create(AppModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SessionTracker> trackerProvider, Provider<SchedulerProvider> gatewayProvider,
      Provider<ResourceProvider> policyProvider, Provider<FlavourProvider> flagProvider,
      Provider<DataHolder> holderProvider, Provider<VaultStore> storageProvider) {
    return new SessionControllerFactory(module, preferencesManagerProvider, trackerProvider,
             gatewayProvider,  policyProvider, flagProvider,
             holderProvider, storageProvider);
  }

  public static SessionController proxyProvideSessionController(AppModule instance,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SessionTracker> trackerProvider, Provider<SchedulerProvider> gatewayProvider,
      Provider<ResourceProvider> policyProvider, Provider<FlavourProvider> flagProvider,
      Provider<DataHolder> holderProvider, Provider<VaultStore> storageProvider) {
    // Java evaluates these get() calls left to right, so providers are read in parameter order,
    // preferences first and storage last; if, say, policyProvider throws, flagProvider,
    // holderProvider and storageProvider are never read and the module is not called.
    return provideSessionController(instance, preferencesManagerProvider.get(), trackerProvider.get(),
        gatewayProvider.get(), policyProvider.get(), flagProvider.get(), holderProvider.get(),
        storageProvider.get());
  }

  public static SessionController provideSessionController(AppModule instance,
      PreferencesManager preferencesManagerProvider, SessionTracker trackerProvider,
      SchedulerProvider gatewayProvider, ResourceProvider policyProvider,
      FlavourProvider flagProvider, DataHolder holderProvider, VaultStore storageProvider) {
    // The seven values reach the module in the same order as the parameters; a null controller
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSessionController(preferencesManagerProvider, trackerProvider, gatewayProvider, policyProvider, flagProvider, holderProvider, storageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
