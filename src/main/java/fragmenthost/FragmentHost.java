package fragmenthost;

import androidx.fragment.app.FragmentManager;

/**
 * A fragment that hosts child screens in its child fragment manager (the tickets tab's pager
 * host); it is its own FragmentHostView. The pages ask it to switch to the buy (ticket search) page.
 */
public interface FragmentHost extends FragmentHostView {

    FragmentManager getChildFragmentManager();

    /** Shows the ticket search page of the host's pager. */
    void switchToBuyTab();

    /** Receives the tab's view (the pager presenter) from prirovex.FragmentInjector. */
    void setTabView(app.flavour.pager.TicketsTabView tabView);
}
