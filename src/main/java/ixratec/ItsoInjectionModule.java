package ixratec;

import app.welvimex.ItsoTicketFragment;

import com.ecebs.rtd.enabler.IITSOFramework;
import com.ecebs.rtd.enabler.ITSOFramework;
import com.ecebs.rtd.enabler.ITransactionController;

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
}
