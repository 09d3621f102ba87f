package app.api.transport;

import providers.FlavourProvider;
import reporting.CrashReporter;

/**
 * Each get() builds a new SettingsConfig, so nothing is kept between calls.
 */
public final class BackendFactory implements t10.d_2<SettingsConfig> {

    private final u20.a_2<TransportApi> dataProvider;
    private final u20.a_2<FlavourProvider> configProvider;
    private final u20.a_2<CrashReporter> sessionProvider;

    public BackendFactory(u20.a_2<TransportApi> dataProvider,
                          u20.a_2<FlavourProvider> configProvider,
                          u20.a_2<CrashReporter> sessionProvider) {
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    public static BackendFactory create(u20.a_2<TransportApi> dataProvider,
                                        u20.a_2<FlavourProvider> configProvider,
                                        u20.a_2<CrashReporter> sessionProvider) {
        return new BackendFactory(dataProvider,
                configProvider,
                sessionProvider);
    }

    /**
     * get() is called on each provider here, not at construction. Arguments must stay in
     * SettingsConfig's constructor order: transport, flavour, crash reporter.
     */
    public static SettingsConfig newInstance(u20.a_2<TransportApi> dataProvider,
                                             u20.a_2<FlavourProvider> configProvider,
                                             u20.a_2<CrashReporter> sessionProvider) {
        return new SettingsConfig(dataProvider.get(), configProvider.get(), sessionProvider.get());
    }

    @Override
    public SettingsConfig get() {
        return newInstance(dataProvider,
                configProvider,
                sessionProvider);
    }
}
