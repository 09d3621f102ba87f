/*
 * Supplies the ContentResolver of the module's activity, obtained with getContentResolver each
 * time the module is asked.
 */
package app.modal.di;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentResolverFactory implements Factory<ContentResolver> {
  private final ModalWebViewModule module;

  public ContentResolverFactory(ModalWebViewModule module) {
    this.module = module;
  }

  public static ContentResolverFactory create(ModalWebViewModule module) {
    return new ContentResolverFactory(module);
  }

  public static ContentResolver provideContentResolver(ModalWebViewModule module) {
    return provideContentResolverNonNull(module);
  }

  public static ContentResolver provideContentResolverNonNull(ModalWebViewModule module) {
    // Throws NullPointerException with this message if the activity returns no resolver; the
    // module itself throws first if its activity field is null.
    return Preconditions.checkNotNull(module.provideContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(this.module);
  }
}
