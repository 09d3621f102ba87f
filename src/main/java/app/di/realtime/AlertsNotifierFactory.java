/*
 * Dagger factory for the AlertsNotifier binding. Each get() takes an AlertsNotifierImpl from
 * alertsProvider and passes it to RealtimeTabModule.bindAlertsNotifier, which returns that same
 * object typed as the interface.
 */
package app.di.realtime;

import alerts.AlertsNotifier;
import alerts.AlertsNotifierImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsNotifierFactory implements Factory<AlertsNotifier> {
    private final RealtimeTabModule module;

    private final Provider<AlertsNotifierImpl> alertsProvider;

    public AlertsNotifierFactory(RealtimeTabModule module,
                                 Provider<AlertsNotifierImpl> alertsProvider) {
        this.module = module;
        this.alertsProvider = alertsProvider;
    }

    public static AlertsNotifierFactory create(RealtimeTabModule module,
                                               Provider<AlertsNotifierImpl> alertsProvider) {
        return new AlertsNotifierFactory(module, alertsProvider);
    }

    public static AlertsNotifier provideInstance(RealtimeTabModule module,
                                                 Provider<AlertsNotifierImpl> alertsProvider) {
        // alertsProvider.get() runs on each call and nothing is cached here, so sharing depends on
        // that provider's binding.
        return proxyProvideAlertsNotifier(module, alertsProvider.get());
    }

    public static AlertsNotifier proxyProvideAlertsNotifier(RealtimeTabModule instance,
                                                            AlertsNotifierImpl alerts) {
        // bindAlertsNotifier returns its argument, so this check fails only when the provider
        // itself supplied null.
        return Preconditions.checkNotNull(instance.bindAlertsNotifier(alerts), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AlertsNotifier get() {
        return provideInstance(module, alertsProvider);
    }
}
