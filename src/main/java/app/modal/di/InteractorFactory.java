/*
 * Supplies the FaultReportApi service: get() takes a Retrofit.Builder from builderProvider, and
 * ModalWebViewModule.provideInteractor builds a Retrofit from it and creates the implementation of
 * the FaultReportApi interface. The builder's base URL, call factory and converters therefore
 * decide where and how requests go.
 */
package app.modal.di;

import app.faultreport.FaultReportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InteractorFactory implements Factory<FaultReportApi> {
  private final ModalWebViewModule module;

  /**
   * Resolved on every get(); each call builds a new Retrofit from whatever builder this returns.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public InteractorFactory(ModalWebViewModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static InteractorFactory create(ModalWebViewModule module,
                                         Provider<Retrofit.Builder> builderProvider) {
    return new InteractorFactory(module, builderProvider);
  }

  public static FaultReportApi provideInteractor(ModalWebViewModule module,
                                                 Provider<Retrofit.Builder> builderProvider) {
    return provideInteractorNonNull(module, builderProvider.get());
  }

  public static FaultReportApi provideInteractorNonNull(ModalWebViewModule module,
                                                        Retrofit.Builder builder) {
    // Retrofit's create rejects a type that is not an interface; the null check here only guards
    // the module's result.
    return Preconditions.checkNotNull(module.provideInteractor(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FaultReportApi get() {
    return provideInteractor(this.module, this.builderProvider);
  }
}
