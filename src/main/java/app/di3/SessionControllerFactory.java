package app.di3;

import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;
import core.FlavourProvider;
import core.ResourceProvider;
import scheduling.SchedulerProvider;
import session.SessionController;
import t10.d_2;
import t10.g_2;
import tracking.SessionTracker;
import u20.a_2;
import vault.VaultStore;

/**
 * Yields a SessionController that the module builds from seven dependencies. Field names do not
 * always match their types; for instance, gatewayProvider holds a SchedulerProvider. Go by the
 * types when editing.
 */
public final class SessionControllerFactory implements d_2<SessionController> {
  private final AppModule module;

  private final a_2<PreferencesManager> preferencesManagerProvider;

  private final a_2<SessionTracker> trackerProvider;

  private final a_2<SchedulerProvider> gatewayProvider;

  private final a_2<ResourceProvider> policyProvider;

  private final a_2<FlavourProvider> flagProvider;

  private final a_2<DataHolder> holderProvider;

  private final a_2<VaultStore> storageProvider;

  public SessionControllerFactory(AppModule module,
      a_2<PreferencesManager> preferencesManagerProvider,
      a_2<SessionTracker> trackerProvider, a_2<SchedulerProvider> gatewayProvider,
      a_2<ResourceProvider> policyProvider, a_2<FlavourProvider> flagProvider,
      a_2<DataHolder> holderProvider, a_2<VaultStore> storageProvider) {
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
    // All seven types differ, so a misordered argument list fails to compile rather than wiring
    // the wrong source.
    return proxyProvideSessionController(module, preferencesManagerProvider, trackerProvider,
        gatewayProvider, policyProvider, flagProvider, holderProvider, storageProvider);
  }

  public static SessionControllerFactory create(AppModule module,
      a_2<PreferencesManager> preferencesManagerProvider,
      a_2<SessionTracker> trackerProvider, a_2<SchedulerProvider> gatewayProvider,
      a_2<ResourceProvider> policyProvider, a_2<FlavourProvider> flagProvider,
      a_2<DataHolder> holderProvider, a_2<VaultStore> storageProvider) {
    return new SessionControllerFactory(module, preferencesManagerProvider, trackerProvider,
             gatewayProvider,  policyProvider, flagProvider,
             holderProvider, storageProvider);
  }

  public static SessionController proxyProvideSessionController(AppModule instance,
      a_2<PreferencesManager> preferencesManagerProvider,
      a_2<SessionTracker> trackerProvider, a_2<SchedulerProvider> gatewayProvider,
      a_2<ResourceProvider> policyProvider, a_2<FlavourProvider> flagProvider,
      a_2<DataHolder> holderProvider, a_2<VaultStore> storageProvider) {
    // Arguments are evaluated left to right, so preferencesManagerProvider is asked first and
    // storageProvider last. All seven are fetched on every call.
    return provideSessionController(instance, preferencesManagerProvider.get(), trackerProvider.get(),
        gatewayProvider.get(), policyProvider.get(), flagProvider.get(), holderProvider.get(),
        storageProvider.get());
  }

  public static SessionController provideSessionController(AppModule instance,
      PreferencesManager preferencesManagerProvider, SessionTracker trackerProvider,
      SchedulerProvider gatewayProvider, ResourceProvider policyProvider,
      FlavourProvider flagProvider, DataHolder holderProvider, VaultStore storageProvider) {
    // The message states the module's result must never be null.
    return g_2.c(instance.provideSessionController(preferencesManagerProvider, trackerProvider, gatewayProvider, policyProvider, flagProvider, holderProvider, storageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
