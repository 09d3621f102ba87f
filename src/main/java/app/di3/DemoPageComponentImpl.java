package app.di3;

/**
 * The demo page's subcomponent, in the form Dagger generates, over AppComponent2's bindings.
 * AppComponent's accessor {@code demopagedi.DemoPageComponent plus(demopagedi.DemoPageModule module)}
 * returns new DemoPageComponentImpl(this, module).
 */
final class DemoPageComponentImpl implements demopagedi.DemoPageComponent {
    private final AppComponent2 component;
    private final demopagedi.DemoPageModule module;

    DemoPageComponentImpl(AppComponent2 component, demopagedi.DemoPageModule module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void inject(com.selridex.demopage.controller.DemoPageActivity activity) {
        activity.setMPresentation(module.providePresentation(module.provideCallbacks()));
        activity.setMPreferencesManager(component.preferencesManagerProvider.get());
    }
}
