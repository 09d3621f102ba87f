/*
 * Supplies a Session by calling AppModule.provideSession on every get(); no Session is stored, so
 * whether callers share one depends on the module method.
 */
package app.di3;

import app.session.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionFactory implements Factory<Session> {
  private final AppModule module;

  public ProvideSessionFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideSessionFactory create(AppModule module) {
    return new ProvideSessionFactory(module);
  }

  public static Session provideFromProvider(AppModule module) {
    return proxyProvide(module);
  }

  public static Session proxyProvide(AppModule instance) {
    // Throws NullPointerException with this message if provideSession returns null, rather than
    // injecting null.
    return Preconditions.checkNotNull(instance.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Session get() {
    return provideFromProvider(module);
  }
}
