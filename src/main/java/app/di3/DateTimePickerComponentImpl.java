/*
 * Sets the date/time picker fragment's three injected fields: remote config and preferences come
 * from the parent component's providers, and a ConfigManager is created new on each inject call.
 */
package app.di3;

import app.datetimepicker.DateTimePickerFragment;
import app.datetimepicker.di.DateTimePickerComponent;
import app.datetimepicker.di.DateTimePickerModule;

/**
 * The date/time picker's subcomponent: sets the picker's injected fields.
 * Accessor in AppComponent: {@code app.datetimepicker.di.DateTimePickerComponent plus(app.datetimepicker.di.DateTimePickerModule module);}
 */
final class DateTimePickerComponentImpl implements DateTimePickerComponent {

    private final AppComponent2 appComponent;

    DateTimePickerComponentImpl(AppComponent2 appComponent, DateTimePickerModule module) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(DateTimePickerFragment fragment) {
        fragment.remoteConfigProvider = appComponent.remoteConfigProvider.get();
        // Unlike the other two fields, this one is a new config.ConfigManager, not the app's
        // ConfigManager2 binding.
        fragment.configManager = new config.ConfigManager();
        fragment.mPreferencesManager = appComponent.preferencesManagerProvider.get();
    }
}
