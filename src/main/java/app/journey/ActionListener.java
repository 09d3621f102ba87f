/*
 * Callback with two outcomes: a confirmation or a dismissal of an action.
 */
package app.journey;

public interface ActionListener {

  void onConfirm();

  void onDismiss();
}
