/*
 * Sends a reservation request to the ticket backend and reports the outcome to the reserve seats
 * view. makeReservation disposes any earlier request, runs the new call on the io scheduler and
 * delivers either the result data or a message built by handleError on the main thread. The single
 * disposable field is the only state shared between makeReservation and cancel.
 */
package app.reserveseats;

import providers.ResourceProvider;

import app.api.transport.TicketBackendApi;
import app.reserveseats.injection.ReserveSeatsView;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationResult;
import com.selridex.net.models.ExceptionsKt;
import com.selridex.net.models.FGErrorCode;
import com.selridex.net.models.FGErrorCodeException;
import com.selridex.net.models.UncategorisedErrorException;
import com.selridex.net.models.UserFriendlyException;

import io.reactivex.disposables.Disposable;

public class ReserveSeatsPresenter implements ReserveSeatsContract {

    private final ReserveSeatsView view;
    private final TicketBackendApi service;
    private Disposable disposable;
    private ResourceProvider resources;

    public ReserveSeatsPresenter(ReserveSeatsView view, TicketBackendApi service, ResourceProvider resources) {
        this.service = service;
        this.view = view;
        this.resources = resources;
    }

    /**
     * Picks the message by error type: user friendly errors go to showError whole, coded errors
     * show the string resource of their first entry, uncategorised errors show the first entry's
     * code, and anything else shows the raw message; both list branches assume at least one entry.
     */
    private void handleError(Throwable error) {
        if (error instanceof UserFriendlyException) {
            view.showError((UserFriendlyException) error);
        } else if (error instanceof FGErrorCodeException) {
            view.showMessage(resources.getString(((FGErrorCodeException) error).getErrorList().get(0).getDescriptionResource()));
        } else if (error instanceof UncategorisedErrorException) {
            final FGErrorCode fgErrorCode = ((UncategorisedErrorException) error).getErrors().get(0).getErrorCode();
            // A null error code passes null to showMessage rather than skipping the call.
            view.showMessage(fgErrorCode != null ? fgErrorCode.getErrorCode() : null);
        } else {
            view.showMessage(error.getMessage());
        }
    }

    private void handleReservationResult(MakeReservationResult makeReservationResult) {
        this.view.showReservation(makeReservationResult.getData());
    }

    private void disposeQuietly(Disposable pleaseDispose) {
        if (null != pleaseDispose) {
            pleaseDispose.dispose();
        }
    }

    @Override
    public void makeReservation(int basketId, MakeReservationRequest request) {
        // Disposing first means an earlier, slower request can no longer call back into the view
        // once a new one starts.
        disposeQuietly(disposable);
        disposable = ExceptionsKt.failuresToException(service.makeReservation(basketId, request))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleReservationResult, this::handleError);
    }

    @Override
    public void cancel() {
        // Clearing the field after disposing lets a second cancel, or a later makeReservation,
        // skip the dispose step.
        disposeQuietly(disposable);
        disposable = null;
    }
}
