package ixratec;

import app.welvimex.ItsoTicketFragment;

import com.ecebs.rtd.enabler.IITSOFramework;
import com.ecebs.rtd.enabler.ITSOFramework;
import com.ecebs.rtd.enabler.ITransactionController;
import com.selridex.app.model.selvodor.Fare;

import payment.PaymentService;
import payment.PaymentServiceSource;

import ticketservice.TicketService2;
import ticketservice.TicketServiceSource;

/**
 * Supplies the ITSO smartcard SDK to the dialog that loads a ticket onto a card.
 */
public class ItsoInjectionModule {
    private final ItsoTicketFragment fragment;

    public ItsoInjectionModule(ItsoTicketFragment fragment) {
        this.fragment = fragment;
    }

    public ItsoTicketFragment provideFragment() {
        return fragment;
    }

    /** The process-wide ITSO framework. */
    public IITSOFramework provideItsoFramework() {
        return ITSOFramework.getInstance();
    }

    /** The framework's controller for card transactions. */
    public ITransactionController provideTransactionController() {
        return ITSOFramework.getInstance().getTransactionController();
    }

    /** A fare (FareProvider); the loading dialog holds none of its own. */
    public Fare provideFare() {
        return new Fare();
    }

    /** The payment service over its source (PaymentServiceProvider). */
    public PaymentService providePaymentService(PaymentServiceSource paymentService) {
        return new PaymentService(paymentService);
    }

    /** The ticket service over its source (TicketServiceProvider). */
    public TicketService2 provideTicketService(TicketServiceSource ticketService) {
        return new TicketService2(ticketService);
    }
}
