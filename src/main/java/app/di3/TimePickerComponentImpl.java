/*
 * Fills a TimePickerDialog's four injected fields: a presentation built from the module's
 * callbacks and app-wide settings, analytics over the app's analytics binding, an IntentUtils as
 * its share helper, and the remote config.
 */
package app.di3;

import app.analytics.TimePickerAnalytics;
import app.datetimepicker.TimePickerDialog;
import app.injection.TimePickerComponent;
import app.injection.TimePickerModule;
import app.presentation.TimePickerPresentation;

/**
 * The time picker's subcomponent: sets the dialog's injected fields.
 * Accessor in AppComponent: {@code app.injection.TimePickerComponent plus(app.injection.TimePickerModule module);}
 */
final class TimePickerComponentImpl implements TimePickerComponent {

    private final AppComponent2 appComponent;
    private final TimePickerModule module;

    TimePickerComponentImpl(AppComponent2 appComponent, TimePickerModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    @Override
    public void inject(TimePickerDialog dialog) {
        // Fetched once, so the presentation and the dialog's own remoteConfigProvider field share
        // this one instance.
        providers.RemoteConfigProvider remoteConfig = appComponent.remoteConfigProvider.get();
        // ConfigManager is made fresh for each inject call rather than taken from AppComponent2.
        dialog.timePickerPresentation = new TimePickerPresentation(module.getCallbacks(), remoteConfig,
                new config.ConfigManager(), appComponent.preferencesManagerProvider.get());
        dialog.timePickerAnalytics = new TimePickerAnalytics(appComponent.analyticsProvider.get());
        dialog.shareHelper = new util.IntentUtils();
        dialog.remoteConfigProvider = remoteConfig;
    }
}
