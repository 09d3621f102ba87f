/*
 * Supplies a Formatter; FragmentModule.provideFormatter constructs a new one on each call, so
 * repeated get() calls on this factory never return the same object.
 */
package app.fragment.di;

import formatting.Formatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormatterFactory implements Factory<Formatter> {
  private final FragmentModule module;

  public FormatterFactory(FragmentModule module) {
    this.module = module;
  }

  public static FormatterFactory create(FragmentModule module) {
    return new FormatterFactory(module);
  }

  public static Formatter provideFormatter(FragmentModule module) {
    return provideFormatterNonNull(module);
  }

  public static Formatter provideFormatterNonNull(FragmentModule module) {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(module.provideFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Formatter get() {
    return provideFormatter(this.module);
  }
}
