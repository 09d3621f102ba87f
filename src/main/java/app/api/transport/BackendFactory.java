/*
 * Dagger factory that builds a SettingsConfig from a TransportApi, a FlavourProvider and a
 * CrashReporter. The constructor and create only store the three providers, and none of them is
 * read until get() runs. get() passes the providers to newInstance, which reads each one once, in
 * argument order, and hands the values to the SettingsConfig constructor, so every get() call
 * constructs a new SettingsConfig.
 */
package app.api.transport;

import flavour.FlavourProvider;
import reporting.CrashReporter;

public final class BackendFactory implements dagger.internal.Factory<SettingsConfig> {

    /**
     * The field names do not follow the types: dataProvider supplies the TransportApi,
     * configProvider the FlavourProvider and sessionProvider the CrashReporter.
     */
    private final javax.inject.Provider<TransportApi> dataProvider;
    private final javax.inject.Provider<FlavourProvider> configProvider;
    private final javax.inject.Provider<CrashReporter> sessionProvider;

    public BackendFactory(javax.inject.Provider<TransportApi> dataProvider,
                          javax.inject.Provider<FlavourProvider> configProvider,
                          javax.inject.Provider<CrashReporter> sessionProvider) {
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    public static BackendFactory create(javax.inject.Provider<TransportApi> dataProvider,
                                        javax.inject.Provider<FlavourProvider> configProvider,
                                        javax.inject.Provider<CrashReporter> sessionProvider) {
        return new BackendFactory(dataProvider,
                configProvider,
                sessionProvider);
    }

    public static SettingsConfig newInstance(javax.inject.Provider<TransportApi> dataProvider,
                                             javax.inject.Provider<FlavourProvider> configProvider,
                                             javax.inject.Provider<CrashReporter> sessionProvider) {
        return new SettingsConfig(dataProvider.get(), configProvider.get(), sessionProvider.get());
    }

    @Override
    public SettingsConfig get() {
        return newInstance(dataProvider,
                configProvider,
                sessionProvider);
    }
}
