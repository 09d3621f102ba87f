/*
 * Supplies Logger by taking a LoggerImpl from settingsProvider and returning it through
 * FragmentModule.provideLogger, which passes it back unchanged. The static provideLogger resolves
 * the provider and provideLoggerNonNull applies the null check, so get() and direct static callers
 * follow the same path.
 */
package app.fragment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logging.Logger;
import logging.LoggerImpl;

import javax.inject.Provider;

public final class LoggerFactory implements Factory<Logger> {
  private final FragmentModule module;

  private final Provider<LoggerImpl> settingsProvider;

  public LoggerFactory(FragmentModule module, Provider<LoggerImpl> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static LoggerFactory create(FragmentModule module,
                                     Provider<LoggerImpl> settingsProvider) {
    return new LoggerFactory(module, settingsProvider);
  }

  public static Logger provideLogger(FragmentModule module,
                                     Provider<LoggerImpl> settingsProvider) {
    return provideLoggerNonNull(module, settingsProvider.get());
  }

  public static Logger provideLoggerNonNull(FragmentModule module,
                                            LoggerImpl settings) {
    // A null LoggerImpl from the provider passes straight through the module and is rejected here
    // with NullPointerException.
    return Preconditions.checkNotNull(module.provideLogger(settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Logger get() {
    return provideLogger(this.module, this.settingsProvider);
  }
}
