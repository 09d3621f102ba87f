/*
 * Supplies the Activity that ModalWebViewModule reads from its inherited activity field; get() and
 * the static provideActivity both go through provideActivityNonNull, which throws
 * NullPointerException with the given message if that field is null.
 */
package app.modal.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ModalWebViewModule module;

  public ActivityFactory(ModalWebViewModule module) {
    this.module = module;
  }

  public static ActivityFactory create(ModalWebViewModule module) {
    return new ActivityFactory(module);
  }

  public static Activity provideActivity(ModalWebViewModule module) {
    return provideActivityNonNull(module);
  }

  public static Activity provideActivityNonNull(ModalWebViewModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return provideActivity(this.module);
  }
}
