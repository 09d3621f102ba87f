/*
 * Supplies a Context for injection; FragmentModule answers with the fragment's Activity, so this
 * yields the same object as ActivityFactory, asking the module again on each get().
 */
package app.fragment.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public ContextFactory(FragmentModule module) {
    this.module = module;
  }

  public static ContextFactory create(FragmentModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(FragmentModule module) {
    return provideContextNonNull(module);
  }

  public static Context provideContextNonNull(FragmentModule module) {
    // A detached fragment has no Activity, so this throws NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(this.module);
  }
}
