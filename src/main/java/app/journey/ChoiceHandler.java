/*
 * Handles a choice, given an ActionListener to report to and a fromDelegate flag.
 */
package app.journey;

public interface ChoiceHandler {

  void handleChoice(ActionListener listener, boolean fromDelegate);
}
