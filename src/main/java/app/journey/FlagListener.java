/*
 * Callback given the new boolean value when a flag changes or is reset.
 */
package app.journey;

public interface FlagListener {

  void onFlagChanged(boolean checked);

  void onFlagReset(boolean checked);
}
