package disruptiondi;

import app.disruption.list.DisruptionListFragment;

import disruptioncontrol.DisruptionListController;

import disruptionui.DisruptionAdapter;
import disruptionui.DisruptionListPresenter;

/** Provides the disruption list's presenter and controller for the given screen. */
public class DisruptionListModule {

    private final DisruptionListFragment fragment;

    public DisruptionListModule(DisruptionListFragment fragment) {
        this.fragment = fragment;
    }

    /** The toolbar's back goes back in the fragment's host (pops this screen). */
    public DisruptionListPresenter providePresenter() {
        return new DisruptionListPresenter(new DisruptionAdapter(), () -> {
            if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }
        });
    }

    public DisruptionListController provideController() {
        return new DisruptionListController();
    }
}
