package app.di3;

import app.disruption.list.DisruptionListFragmentInjector;

/**
 * The disruption list's subcomponent, in the form Dagger generates. AppComponent's accessor
 * {@code disruptiondi.DisruptionListComponent addDisruptionListModule(disruptiondi.DisruptionListModule module)}
 * returns new DisruptionListComponentImpl(module).
 */
final class DisruptionListComponentImpl implements disruptiondi.DisruptionListComponent {
    private final disruptiondi.DisruptionListModule module;

    DisruptionListComponentImpl(disruptiondi.DisruptionListModule module) {
        this.module = module;
    }

    @Override
    public void inject(app.disruption.list.DisruptionListFragment fragment) {
        DisruptionListFragmentInjector.injectPresenter(fragment, module.providePresenter());
        DisruptionListFragmentInjector.injectController(fragment, module.provideController());
    }
}
