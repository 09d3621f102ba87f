/*
 * Binds FileUploadPresenterImpl to FileUploadPresenter: each get() draws an implementation from
 * presenterProvider and returns it through ModalWebViewModule.providePresenter, which passes it
 * back unchanged, after a null check. Because the factory holds no instance, whether presenters
 * are shared follows entirely from presenterProvider.
 */
package app.modal.di;

import app.faultreport.FileUploadPresenter;
import app.faultreport.FileUploadPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<FileUploadPresenter> {
  private final ModalWebViewModule module;

  private final Provider<FileUploadPresenterImpl> presenterProvider;

  public PresenterFactory(ModalWebViewModule module,
                          Provider<FileUploadPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PresenterFactory create(ModalWebViewModule module,
                                        Provider<FileUploadPresenterImpl> presenterProvider) {
    return new PresenterFactory(module, presenterProvider);
  }

  /**
   * Resolves the provider once per call, then defers to providePresenterNonNull; callers that
   * already hold an implementation can call that method directly.
   */
  public static FileUploadPresenter providePresenter(ModalWebViewModule module,
                                                     Provider<FileUploadPresenterImpl> presenterProvider) {
    return providePresenterNonNull(module, presenterProvider.get());
  }

  public static FileUploadPresenter providePresenterNonNull(ModalWebViewModule module,
                                                            FileUploadPresenterImpl presenter) {
    // Throws NullPointerException with this message for a null presenter.
    return Preconditions.checkNotNull(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileUploadPresenter get() {
    return providePresenter(this.module, this.presenterProvider);
  }
}
