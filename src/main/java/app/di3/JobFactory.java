/*
 * Provides an AuthDao by passing the AuthDaoImpl from its provider to AppModule.authDao, so
 * callers receive the AuthDao type while the module decides what object backs it. Each get
 * resolves the provider in proxyProvideJob and calls the module in provideJob.
 */
package app.di3;

import authflow.AuthDao;
import authflow.AuthDaoImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class JobFactory implements Factory<AuthDao> {
  private final AppModule module;

  private final Provider<AuthDaoImpl> jobConfigProvider;

  public JobFactory(AppModule module, Provider<AuthDaoImpl> jobConfigProvider) {
    this.module = module;
    this.jobConfigProvider = jobConfigProvider;
  }

  public static JobFactory create(AppModule module, Provider<AuthDaoImpl> jobConfigProvider) {
    return new JobFactory(module, jobConfigProvider);
  }

  public static AuthDao proxyProvideJob(AppModule instance,
      Provider<AuthDaoImpl> jobConfigProvider) {
    return provideJob(instance, jobConfigProvider.get());
  }

  public static AuthDao provideJob(AppModule instance, AuthDaoImpl authDaoImpl) {
    // Throws a NullPointerException with this message if the module returns null.
    return checkNotNull(instance.authDao(authDaoImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthDao get() {
    return proxyProvideJob(module, jobConfigProvider);
  }
}
