/*
 * Hosts the tickets tab: tabView is handed in through setTabView and drives the pager, and
 * services found by a search are stacked over it as child fragments in base_fragment_container.
 * openSelvoDor adds the service list with a listener whose "change journey" opens
 * EditJourneyFragment and whose filter toggle reruns the search. The edit screen's fragment result
 * also reruns the search, through searchAgain. Each rerun replaces the search in flight and, on
 * success, pops the top child before adding the new list. Back presses go to the child stack
 * first, then to the tab view.
 */
package ticketstab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.TicketsTabLayoutBinding;
import app.flavour.pager.TicketsTabView;
import app.journey.FlagListener;
import app.plan.editjourney.EditJourneyFragment;

import base.TabFragment;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import controllers.ParentController;

import fragmenthost.FragmentHost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import prirovex.FragmentModule;

/**
 * The bottom bar's tab with the user's tickets: the pager of the tickets page and the ticket
 * search page (TicketsTabPresenter), and over it the services that a search found.
 */
public class TicketsTabFragment extends TabFragment implements FragmentHost, ParentController {

    private TicketsTabView tabView;
    private Disposable search;

    /**
     * Starts disabled, and the listener in onCreate turns it on only while child screens are
     * stacked, so with none the activity handles back itself.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // The top child screen is popped first; the tab view gets the press only when no child
            // is stacked.
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStack();
            } else {
                tabView.handleBackPressed();
            }
        }
    };

    public static TicketsTabFragment newInstance() {
        return new TicketsTabFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are set before TabFragment's
        // own onCreate runs.
        App.getInstance().getAppComponent().ticketsTabInjector(new FragmentModule(this)).injectInto(this);
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the callback only acts while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        getChildFragmentManager().addOnBackStackChangedListener(
                () -> backCallback.setEnabled(getChildFragmentManager().getBackStackEntryCount() > 0));
        // The edit screen's result is delivered to this listener only while this fragment is at
        // least started.
        getChildFragmentManager().setFragmentResultListener(EditJourneyFragment.REQUEST_KEY, this,
                (key, result) -> searchAgain(result.getParcelable(EditJourneyFragment.RESULT_PARAMS)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TicketsTabLayoutBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // tabView must already have been set through setTabView; a null here throws.
        tabView.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tells the current page when this tab is hidden or shown again.
        tabView.setCurrentPageHidden(hidden);
    }

    /** Replaces the services shown with those found for the params. */
    private void searchAgain(JourneyParams params) {
        // The earlier search is disposed so an older answer cannot arrive after a newer one and
        // stack a stale list.
        if (search != null) {
            search.dispose();
        }
        // The fetch runs on an io thread, and results come back on the main thread because both
        // callbacks touch the fragment manager or show a Toast.
        search = App.getInstance().getAppComponent().ticketBackendApi().fetchSelvoDor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    // Pops the top child (the edit screen, or the list being replaced) before the
                    // new list is added.
                    getChildFragmentManager().popBackStack();
                    openSelvoDor(params, found);
                }, error -> Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show());
    }

    @Override
    public void onDestroy() {
        // Disposing here keeps a late answer from reaching the child fragment manager of a
        // destroyed fragment.
        if (search != null) {
            search.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setTabView(TicketsTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void switchToBuyTab() {
        tabView.showTicketSearch();
    }

    @Override
    public void openSelvoDor(@NonNull JourneyParams journeyParams, @NonNull SelvoDorResult result) {
        // The listener captures journeyParams, and onFlagReset changes that same object before
        // rerunning the search with it.
        FlagListener flagListener = new FlagListener() {
            /** "Change journey": the journey's settings to edit, then the search again with them. */
            @Override
            public void onFlagChanged(boolean flag) {
                // The edit screen goes on the back stack above the list, and its result returns
                // through the listener set in onCreate.
                getChildFragmentManager().beginTransaction()
                        .add(R.id.base_fragment_container, EditJourneyFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
            }

            /** The our-trains-only filter changed: the same search again with it. */
            @Override
            public void onFlagReset(boolean flag) {
                journeyParams.setTocOnlyFilter(flag);
                searchAgain(journeyParams);
            }
        };
        getChildFragmentManager().beginTransaction()
                .add(R.id.base_fragment_container, SelvoDorFragment.forSearch(journeyParams, result, flagListener))
                .addToBackStack(null)
                .commit();
    }
}
