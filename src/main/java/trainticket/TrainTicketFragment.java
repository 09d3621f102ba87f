/*
 * Hosts the train tickets tab as a stack of screens added through addFragment: a retry adds the
 * ticket search form, and openSelvoDor adds the service list. The shared flagListener either opens
 * the journey editor or, for the filter toggle, reruns the search with the journey params kept in
 * the app's data holder. The editor's fragment result reruns the search with the edited params.
 * Each rerun cancels the search in flight and, on success, calls goBack before adding the new
 * list.
 */
package trainticket;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.journey.FlagListener;
import app.plan.editjourney.EditJourneyFragment;
import app.ticketsearch.TicketSearchFragment;

import base.BaseFragment;

import com.selridex.app.App;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import controllers.ParentController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The bottom bar's train tickets tab: the ticket search form, and on top of it the services that
 * a search found.
 */
public class TrainTicketFragment extends BaseFragment implements ParentController {

    private Disposable search;

    public static TrainTicketFragment newInstance() {
        return new TrainTicketFragment();
    }

    @Override
    public void onRetryAction() {
        addFragment(TicketSearchFragment.Companion.newInstance());
    }

    @Override
    public void openSelvoDor(@NonNull JourneyParams journeyParams, @NonNull SelvoDorResult result) {
        addFragment(SelvoDorFragment.forSearch(journeyParams, result, flagListener));
    }

    /**
     * Created with the fragment, so openSelvoDor can pass it at any time. onFlagReset reads the
     * params from the app's data holder, not from the list, and does nothing while the holder has
     * none.
     */
    private final FlagListener flagListener = new FlagListener() {
        /** "Change journey": the journey's settings to edit, then the search again with them. */
        @Override
        public void onFlagChanged(boolean flag) {
            addFragment(EditJourneyFragment.newInstance());
        }

        /** The our-trains-only filter changed: the same search again with it. */
        @Override
        public void onFlagReset(boolean flag) {
            JourneyParams params = App.getInstance().getDataHolder().getJourneyParams();
            if (params == null) {
                return;
            }
            params.setTocOnlyFilter(flag);
            searchAgain(params);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().setFragmentResultListener(EditJourneyFragment.REQUEST_KEY, this,
                (key, result) -> searchAgain(result.getParcelable(EditJourneyFragment.RESULT_PARAMS)));
    }

    /** Replaces the services shown with those found for the params. */
    private void searchAgain(JourneyParams params) {
        // The earlier search is disposed so an older answer cannot land after a newer one.
        if (search != null) {
            search.dispose();
        }
        search = App.getInstance().getAppComponent().ticketBackendApi().fetchSelvoDor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    goBack();
                    openSelvoDor(params, result);
                }, error -> Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show());
    }

    @Override
    public void onDestroy() {
        // Disposing here keeps a late answer from running its callbacks on a destroyed fragment.
        if (search != null) {
            search.dispose();
        }
        super.onDestroy();
    }
}
