/*
 * Builds a FileUploader from two dependencies: a FaultReportApi from interactorProvider and a
 * ContentResolver from resolverProvider, which ModalWebViewModule combines into a new
 * MediaStoreFileUploader. Both providers are resolved on every get(), so each call yields a fresh
 * uploader.
 */
package app.modal.di;

import android.content.ContentResolver;

import app.faultreport.FaultReportApi;
import app.faultreport.FileUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<FileUploader> {
  private final ModalWebViewModule module;

  /**
   * Source of the FaultReportApi given to each uploader.
   */
  private final Provider<FaultReportApi> interactorProvider;

  /**
   * Source of the ContentResolver given to each uploader.
   */
  private final Provider<ContentResolver> resolverProvider;

  public ControllerFactory(ModalWebViewModule module,
                           Provider<FaultReportApi> interactorProvider,
                           Provider<ContentResolver> resolverProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.resolverProvider = resolverProvider;
  }

  public static ControllerFactory create(ModalWebViewModule module,
                                         Provider<FaultReportApi> interactorProvider,
                                         Provider<ContentResolver> resolverProvider) {
    return new ControllerFactory(module, interactorProvider, resolverProvider);
  }

  public static FileUploader provideController(ModalWebViewModule module,
                                               Provider<FaultReportApi> interactorProvider,
                                        Provider<ContentResolver> resolverProvider) {
    // Java evaluates the arguments left to right, so the API provider is queried before the
    // resolver provider; an exception from the first skips the second.
    return provideControllerNonNull(module, interactorProvider.get(), resolverProvider.get());
  }

  public static FileUploader provideControllerNonNull(ModalWebViewModule module,
                                                      FaultReportApi interactor,
                                                ContentResolver resolver) {
    return Preconditions.checkNotNull(module.provideController(interactor, resolver), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileUploader get() {
    return provideController(this.module, this.interactorProvider, this.resolverProvider);
  }
}
