package app.di3;

/**
 * The subcomponent for the settings screen, in the form Dagger generates, over AppComponent2's bindings.
 * AppComponent's accessor settingsModule(SettingsModule module) returns new SettingsComponentImpl(this, module); it is declared once
 * the settings screen is in the build.
 */
final class SettingsComponentImpl implements settingsinjection.SettingsComponent {
    private final AppComponent2 component;
    private final settingsinjection.SettingsModule module;

    SettingsComponentImpl(AppComponent2 component, settingsinjection.SettingsModule module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void inject(app.settings.SettingsFragment fragment) {
        settingspresentation.SettingsPresenter presenter = module.presenter(component.flavourProvider.get());
        app.settings.SettingsFragment_MembersInjector.injectPresenter(fragment, presenter);
        app.settings.SettingsFragment_MembersInjector.injectNavigator(fragment,
                module.navigator(presenter, component.preferencesManagerProvider.get(), component.authDaoProvider.get()));
        app.settings.SettingsFragment_MembersInjector.injectTracker(fragment,
                module.analytics(component.eventTrackerProvider.get()));
        app.settings.SettingsFragment_MembersInjector.injectRegionService(fragment, component.flavourProvider.get());
        app.settings.SettingsFragment_MembersInjector.injectPreferences(fragment, component.preferencesManagerProvider.get());
    }
}
