package app.di3;

import android.content.Context;

import com.selridex.app.App;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;

import dagger.Module;
import dagger.Provides;

import feedback.ApptentiveFeedbackService;
import feedback.EventTracker;
import feedback.FeatureOne;
import feedback.FeatureOneConfig;

/**
 * The application-wide bindings that the factories of this package call.
 */
@Module
public class AppModule {

    @Provides
    public Context context(App app) {
        return app;
    }

    @Provides
    public PreferencesManager providePreferencesManager(PreferencesManagerImpl manager) {
        return manager;
    }

    /**
     * The account id that the session is set up with: the device's stored UUID, empty before one is stored.
     */
    @Provides
    public String preferenceString(PreferencesManager preferencesManager) {
        String deviceUUID = preferencesManager.getDeviceUUID();
        return deviceUUID != null ? deviceUUID : "";
    }

    @Provides
    public FeatureOne featureOne(FeatureOneConfig config) {
        return new FeatureOne(config);
    }

    @Provides
    public EventTracker eventTracker(ApptentiveFeedbackService service) {
        return service;
    }
}
