package app.stations;

import java.util.List;

import kotlin.collections.s_2;

public final class StationCodes {
  private static final List<String> codes = s_2.n(new String[]{"LON", "REA"});

  /**
   * Returns the same list instance on every call, so all callers share it.
   */
  public static final List<String> getCodes() {
    return codes;
  }
}
