package app.di3;

/**
 * The subcomponent for the seat picker, in the form Dagger generates, over AppComponent2's bindings.
 * AppComponent's accessor plus(seatdi.SeatPickerModule module) returns new SeatPickerComponentImpl(this, module).
 */
final class SeatPickerComponentImpl implements seatdi.SeatPickerComponent {
    private final AppComponent2 component;
    private final seatdi.SeatPickerModule module;

    SeatPickerComponentImpl(AppComponent2 component, seatdi.SeatPickerModule module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void inject(com.selridex.feature.seatpicker.mvp.SeatPickerFragment fragment) {
        fragment.setPresenter(module.provideSeatPickerPresenter());
        fragment.setAuthDao(component.authDaoProvider.get());
        fragment.setConfigManager(new config.ConfigManager());
        fragment.setIntentUtils(new util.IntentUtils());
    }
}
