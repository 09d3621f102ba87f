/*
 * Field-injects a LoadStatePresenter into an EditJourneyUiState after construction.
 */
package app.loadstate;

public final class LoadStateInjector {

  public static void injectView(EditJourneyUiState instance, LoadStatePresenter view) {
    instance.presenter = view;
  }
}
