package app.di3;

/**
 * The subcomponent for the refund confirmation, in the form Dagger generates, over AppComponent2's bindings.
 * AppComponent's accessor plus(app.di.core.FragmentModule module) returns new FragmentComponentImpl(this, module); it is declared once
 * the refund confirmation is in the build.
 */
final class FragmentComponentImpl implements app.di.core.FragmentComponent {
    private final AppComponent2 component;
    private final app.di.core.FragmentModule module;

    FragmentComponentImpl(AppComponent2 component, app.di.core.FragmentModule module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void inject(app.ralrilin.confirmation.RefundConfirmationFragment2 fragment) {
        fragment.setRouter(new app.auth.AuthRouter());
        fragment.setFlavourProvider(component.flavourProvider.get());
        // The presenter (RalriLinConfirmationPresenter through app.di.core's
        // ConfirmationPresenterFactory) is not in the build yet.
    }
}
