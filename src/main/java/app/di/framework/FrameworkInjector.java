/*
 * Injection entry point that takes a FrameworkTarget to receive its dependencies.
 */
package app.di.framework;

import enabler.FrameworkTarget;

public interface FrameworkInjector {
  void inject(FrameworkTarget target);
}
