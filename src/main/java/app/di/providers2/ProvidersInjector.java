/*
 * Single entry point for injecting dependencies into an InjectionTarget instance.
 */
package app.di.providers2;

import dashboard.InjectionTarget;

public interface ProvidersInjector {

    void inject(InjectionTarget target);
}
