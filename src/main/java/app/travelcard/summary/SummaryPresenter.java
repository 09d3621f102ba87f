package app.travelcard.summary;

/**
 * The travelcard screen's summary. The chosen travelcards are summed up by the review screen that
 * receives them, so this presenter needs no arguments.
 */
public class SummaryPresenter {
}
