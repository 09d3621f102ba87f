/*
 * Builds a VaultStore through AppModule.vault from five inputs, a SecureStorageManager, an
 * Encryptor, a DispatcherProvider, a FlavourProvider and a TicketMapper, each drawn from its own
 * provider. get forwards the stored providers to proxyProvideVault, which resolves them in that
 * order and calls provideVault for the module call and the null check. Nothing is cached, so every
 * get repeats the five lookups and the module call.
 */
package app.di3;

import com.selridex.app.persistence.SecureStorageManager;

import flavour.FlavourProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import schedulers.DispatcherProvider;
import features.Encryptor;
import app.ticket.mapping.TicketMapper;
import vault.VaultStore;

public final class VaultFactory implements Factory<VaultStore> {
  private final AppModule module;

  private final Provider<SecureStorageManager> secureStorageProvider;

  private final Provider<Encryptor> encryptorProvider;

  /**
   * Source of the DispatcherProvider, which the module receives as its scheduler argument.
   */
  private final Provider<DispatcherProvider> schedulerProvider;

  /**
   * Source of the FlavourProvider, which the module receives as its logger argument.
   */
  private final Provider<FlavourProvider> loggerProvider;

  /**
   * Source of the TicketMapper, passed last to the module.
   */
  private final Provider<TicketMapper> trackerProvider;

  public VaultFactory(AppModule module, Provider<SecureStorageManager> secureStorageProvider,
      Provider<Encryptor> encryptorProvider, Provider<DispatcherProvider> schedulerProvider,
      Provider<FlavourProvider> loggerProvider, Provider<TicketMapper> trackerProvider) {
    this.module = module;
    this.secureStorageProvider = secureStorageProvider;
    this.encryptorProvider = encryptorProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static VaultFactory create(AppModule module, Provider<SecureStorageManager> secureStorageProvider,
      Provider<Encryptor> encryptorProvider, Provider<DispatcherProvider> schedulerProvider,
      Provider<FlavourProvider> loggerProvider, Provider<TicketMapper> trackerProvider) {
    return new VaultFactory(module, secureStorageProvider, encryptorProvider, schedulerProvider, loggerProvider, trackerProvider);
  }

  public static VaultStore proxyProvideVault(AppModule instance,
      Provider<SecureStorageManager> secureStorageProvider, Provider<Encryptor> encryptorProvider,
      Provider<DispatcherProvider> schedulerProvider, Provider<FlavourProvider> loggerProvider,
      Provider<TicketMapper> trackerProvider) {
    // Providers are resolved left to right before the module is called. A failure in a later one
    // leaves the earlier lookups done but no VaultStore built.
    return provideVault(instance, secureStorageProvider.get(), encryptorProvider.get(), schedulerProvider.get(), loggerProvider.get(), trackerProvider.get());
  }

  public static VaultStore provideVault(AppModule instance, SecureStorageManager encryptedStore,
      Encryptor encryptor, DispatcherProvider scheduler, FlavourProvider logger,
      TicketMapper ticketMapper) {
    // A null VaultStore from the module raises a NullPointerException with this message.
    return checkNotNull(instance.vault(encryptedStore, encryptor, scheduler, logger, ticketMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VaultStore get() {
    return proxyProvideVault(module, secureStorageProvider, encryptorProvider, schedulerProvider, loggerProvider, trackerProvider);
  }
}
