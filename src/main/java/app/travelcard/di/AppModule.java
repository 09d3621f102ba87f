package app.travelcard.di;

import app.api.transport.TicketBackendApi;
import app.solvatix.SolvaTixArgs;
import app.solvatix.SolvaTixView;
import app.travelcard.payment.PaymentPresenter;
import app.travelcard.payment.PaymentPresenterArgs;
import app.travelcard.reservation.ReservationPresenter;
import app.travelcard.reservation.ReservationPresenterArgs;
import app.travelcard.summary.SummaryPresenter;

/**
 * The travelcard reservation screen's module: each provide method makes a new object from the args
 * it is given (the factories of this package call them on every get()).
 */
public class AppModule {

    private final TicketBackendApi api;

    public AppModule(TicketBackendApi api) {
        this.api = api;
    }

    public ReservationPresenter provideReservationPresenter(ReservationPresenterArgs args) {
        return new ReservationPresenter(args, api);
    }

    public PaymentPresenter providePaymentPresenter(PaymentPresenterArgs args) {
        return new PaymentPresenter(args);
    }

    public SummaryPresenter provideSummaryPresenter() {
        return new SummaryPresenter();
    }

    /** The args carry the view itself; null when they name none, which the factory rejects. */
    public SolvaTixView provideSolvaTixView(SolvaTixArgs args) {
        return args.getView();
    }
}
