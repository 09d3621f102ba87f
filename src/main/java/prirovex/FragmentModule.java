/*
 * Holds the FragmentHost it is built with and exposes it to the Dagger factories in this package:
 * as a FragmentHostView, through its child FragmentManager, and by passing a TicketsTabPresenter
 * through as the TicketsTabView.
 */
package prirovex;

import androidx.fragment.app.FragmentManager;

import app.flavour.pager.TicketsTabPresenter;
import app.flavour.pager.TicketsTabView;

import fragmenthost.FragmentHost;
import fragmenthost.FragmentHostView;

public class FragmentModule {

    private FragmentHost fragment;

    public FragmentModule(FragmentHost fragment) {
        this.fragment = fragment;
    }

    FragmentHostView getFragment() {
        return fragment;
    }

    FragmentManager provideChildFragmentManager() {
        return fragment.getChildFragmentManager();
    }

    /**
     * Identity binding: the presenter is itself the view, so no separate view object is created.
     */
    TicketsTabView provideDelegate(TicketsTabPresenter presenter) {
        return presenter;
    }
}
