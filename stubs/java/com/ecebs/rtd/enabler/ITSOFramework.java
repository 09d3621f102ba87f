// Stand-in for the ECEBS RTD enabler SDK (ITSO smartcards); the real SDK is not served by any registry here.
package com.ecebs.rtd.enabler;

/** The single process-wide ITSO framework. */
public final class ITSOFramework implements IITSOFramework {

    private static ITSOFramework instance;

    private ITSOFramework() {
    }

    public static synchronized ITSOFramework getInstance() {
        if (instance == null) {
            instance = new ITSOFramework();
        }
        return instance;
    }

    /**
     * The controller for card transactions. This stand-in has no NFC reader behind it, so no card
     * is ever presented and every load reports that.
     */
    public ITransactionController getTransactionController() {
        return new ITransactionController() {
            @Override
            public void loadTicket(String ticketReference, LoadListener listener) {
                listener.onLoadFailed("No ITSO smartcard was presented to the device.");
            }
        };
    }
}
