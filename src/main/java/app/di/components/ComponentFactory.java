/*
 * Builds a Component from an Analytics instance and an EventTracker, each taken from its Provider
 * when a Component is requested. The instance get() delegates to the static newComponent, so every
 * call creates a new Component and queries both providers again.
 */
package app.di.components;

import analytics.Analytics;
import feedback.EventTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory implements Factory<Component> {
  private final Provider<Analytics> settingsProvider;

  private final Provider<EventTracker> storageProvider;

  public ComponentFactory(Provider<Analytics> settingsProvider,
      Provider<EventTracker> storageProvider) {
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  public static ComponentFactory create(Provider<Analytics> settingsProvider,
      Provider<EventTracker> storageProvider) {
    return new ComponentFactory(settingsProvider, storageProvider);
  }

  public static Component newComponent(Provider<Analytics> settingsProvider,
      Provider<EventTracker> storageProvider) {
    // The providers are queried in argument order, analytics first and then the event tracker.
    return new Component(settingsProvider.get(), storageProvider.get());
  }

  @Override
  public Component get() {
    return newComponent(settingsProvider, storageProvider);
  }
}
