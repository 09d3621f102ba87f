/*
 * Exposes one static helper that builds a Notifier from a Setup through AppModule.notifier and
 * throws on null.
 */
package app.di3;

import data.Setup;
import static dagger.internal.Preconditions.checkNotNull;
import common.Notifier;

public final class LoggerFactory {
  public static Notifier provideLogger(AppModule instance, Setup setup) {
    return checkNotNull(instance.notifier(setup), "Cannot return null from a non-@Nullable @Provides method");
  }
}
