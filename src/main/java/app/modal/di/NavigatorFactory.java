/*
 * Supplies the modal activity cast to FileUploadView, via ModalWebViewModule.provideNavigator.
 */
package app.modal.di;

import app.faultreport.FileUploadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<FileUploadView> {
  private final ModalWebViewModule module;

  public NavigatorFactory(ModalWebViewModule module) {
    this.module = module;
  }

  public static NavigatorFactory create(ModalWebViewModule module) {
    return new NavigatorFactory(module);
  }

  public static FileUploadView provideNavigator(ModalWebViewModule module) {
    return provideNavigatorNonNull(module);
  }

  public static FileUploadView provideNavigatorNonNull(ModalWebViewModule module) {
    // An activity that does not implement FileUploadView fails inside the module with
    // ClassCastException; a null activity casts to null and fails here with NullPointerException.
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileUploadView get() {
    return provideNavigator(this.module);
  }
}
