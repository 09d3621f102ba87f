/*
 * Holds one static helper that returns AppModule.toggleStore and throws a NullPointerException on
 * null.
 */
package app.di3;

import toggles.ToggleStore;
import static dagger.internal.Preconditions.checkNotNull;

public final class ToggleStoreFactory {
  public static ToggleStore provideToggleStore(AppModule instance) {
    return checkNotNull(instance.toggleStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
