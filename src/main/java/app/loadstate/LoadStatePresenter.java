package app.loadstate;

/**
 * The view side that LoadStateInjector writes into EditJourneyUiState.presenter.
 */
public interface LoadStatePresenter {
}
