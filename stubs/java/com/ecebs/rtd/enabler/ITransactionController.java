// Stand-in for the ECEBS RTD enabler SDK (ITSO smartcards); the real SDK is not served by any registry here.
package com.ecebs.rtd.enabler;

/** The smartcard transaction controller: writes tickets onto the ITSO card held to the device. */
public interface ITransactionController {

    /** Writes the ticket with the given reference onto the presented card and reports the outcome. */
    void loadTicket(String ticketReference, LoadListener listener);

    /** Outcome of {@link #loadTicket}. */
    interface LoadListener {
        void onTicketLoaded();

        void onLoadFailed(String reason);

        /** The device's NFC is switched off, so no card can be read. */
        void onNfcDisabled();
    }
}
