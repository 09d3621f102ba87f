package app.di3;

import android.content.Context;
import com.squareup.picasso.s_2;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Yields an s_2 from the module's providePicasso, fed the Context read from contextProvider on
 * each get(). The factory keeps no instance itself.
 */
public final class PicassoFactory implements d_2<s_2> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public PicassoFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public s_2 get() {
    return proxyProvidePicasso(module, contextProvider);
  }

  public static PicassoFactory create(AppModule module, a_2<Context> contextProvider) {
    return new PicassoFactory(module, contextProvider);
  }

  public static s_2 proxyProvidePicasso(AppModule instance, a_2<Context> contextProvider) {
    return providePicasso(instance, contextProvider.get());
  }

  public static s_2 providePicasso(AppModule instance, Context contextProvider) {
    return g_2.c(instance.providePicasso(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
