/*
 * Supplies the modal activity as a DialogHost, using ModalWebViewModule's cast of its activity
 * field.
 */
package app.modal.di;

import dialog.DialogHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogHostFactory implements Factory<DialogHost> {
  private final ModalWebViewModule module;

  public DialogHostFactory(ModalWebViewModule module) {
    this.module = module;
  }

  public static DialogHostFactory create(ModalWebViewModule module) {
    return new DialogHostFactory(module);
  }

  public static DialogHost provideDialogHost(ModalWebViewModule module) {
    return provideDialogHostNonNull(module);
  }

  public static DialogHost provideDialogHostNonNull(ModalWebViewModule module) {
    // An activity that does not implement DialogHost fails with ClassCastException inside the
    // module before this check; a null activity casts to null and fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideDialogHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogHost get() {
    return provideDialogHost(this.module);
  }
}
