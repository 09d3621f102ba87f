/*
 * Supplies an Enabler by asking the ItsoFactory module to create a session from an IITSOFramework
 * and a CrashReporter. get() takes both dependencies from their providers and passes them, with
 * the module, to provideEnabler. The result is null-checked there, and a new session is requested
 * on every call.
 */
package app.di.framework;

import reporting.CrashReporter;

import com.ecebs.rtd.enabler.IITSOFramework;

import enabler.Enabler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnablerFactory implements Factory<Enabler> {
  private final ItsoFactory module;

  private final Provider<IITSOFramework> framework;

  private final Provider<CrashReporter> dependency;

  public EnablerFactory(ItsoFactory module, Provider<IITSOFramework> framework,
      Provider<CrashReporter> dependency) {
    this.module = module;
    this.framework = framework;
    this.dependency = dependency;
  }

  public static EnablerFactory create(ItsoFactory module, Provider<IITSOFramework> framework,
      Provider<CrashReporter> dependency) {
    return new EnablerFactory(module, framework, dependency);
  }

  public static Enabler createEnabler(ItsoFactory instance, Provider<IITSOFramework> framework,
      Provider<CrashReporter> dependency) {
    return provideEnabler(instance, framework.get(), dependency.get());
  }

  public static Enabler provideEnabler(ItsoFactory instance, IITSOFramework framework,
      CrashReporter dependency) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if createSession
    // returns null, so callers never receive a null Enabler.
    return Preconditions.checkNotNull(instance.createSession(framework, dependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Enabler get() {
    return createEnabler(module, framework, dependency);
  }
}
