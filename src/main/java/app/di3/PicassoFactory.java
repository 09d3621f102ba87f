/*
 * Supplies a Picasso image loader built by the module's providePicasso from a Context read from
 * contextProvider. Each get() calls the module again, so whether one loader is shared depends on
 * the module, not on this factory.
 */
package app.di3;

import android.content.Context;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PicassoFactory implements Factory<Picasso> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PicassoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return proxyProvidePicasso(module, contextProvider);
  }

  public static PicassoFactory create(AppModule module, Provider<Context> contextProvider) {
    return new PicassoFactory(module, contextProvider);
  }

  public static Picasso proxyProvidePicasso(AppModule instance, Provider<Context> contextProvider) {
    // The Context is fetched on every call; a null result from the module then fails in
    // providePicasso.
    return providePicasso(instance, contextProvider.get());
  }

  public static Picasso providePicasso(AppModule instance, Context contextProvider) {
    return Preconditions.checkNotNull(instance.providePicasso(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
