/*
 * Declares the single injection target for the modal web view: its activity.
 */
package app.modal.di;

import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity;

public interface ModalWebViewInjector {
  void inject(ModalWebViewActivity activity);
}
