/*
 * Holds two station codes in one list built at class load; getCodes returns that same list each
 * call.
 */
package app.stations;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StationCodes {
  private static final List<String> codes = CollectionsKt.listOf(new String[]{"LON", "REA"});

  public static final List<String> getCodes() {
    return codes;
  }
}
