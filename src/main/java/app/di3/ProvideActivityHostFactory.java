/*
 * Supplies a FragmentHost by asking the held ActivityHost for its fragment. The same ActivityHost
 * is read on every get(), so each result is whatever fragment that host wraps.
 */
package app.di3;

import app.base.FragmentHost;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityHostFactory implements Factory<FragmentHost> {
  private final ActivityHost host;

  public ProvideActivityHostFactory(ActivityHost host) {
    this.host = host;
  }

  public static ProvideActivityHostFactory create(ActivityHost host) {
    return new ProvideActivityHostFactory(host);
  }

  public static FragmentHost provideFromProvider(ActivityHost host) {
    return proxyProvide(host);
  }

  public static FragmentHost proxyProvide(ActivityHost instance) {
    // Throws NullPointerException with this message when getHost() yields null.
    return Preconditions.checkNotNull(instance.getHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentHost get() {
    return provideFromProvider(host);
  }
}
