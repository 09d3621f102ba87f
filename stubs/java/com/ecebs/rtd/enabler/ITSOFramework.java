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

    /** The card held to the reader, by its number; null while none is (the stand-in has no reader). */
    private static volatile String presentedCard;

    private static volatile boolean nfcEnabled = true;

    /** The ticket references written to each card, by card number. */
    private static final java.util.Map<String, java.util.List<String>> cards = new java.util.concurrent.ConcurrentHashMap<>();

    /** Holds a card with the given number to the reader, or takes it away (null). */
    public static void presentCard(String cardNumber) {
        presentedCard = cardNumber;
    }

    /** Switches the device's NFC on or off. */
    public static void setNfcEnabled(boolean enabled) {
        nfcEnabled = enabled;
    }

    /** The ticket references written to the card so far. */
    public static java.util.List<String> ticketsOn(String cardNumber) {
        return cards.getOrDefault(cardNumber, java.util.Collections.emptyList());
    }

    /**
     * The controller for card transactions: with NFC off nothing can be read, with no card held to
     * the reader the load fails, and otherwise the ticket is written to the card held there.
     */
    @Override
    public ITransactionController getTransactionController() {
        return new ITransactionController() {
            @Override
            public void loadTicket(String ticketReference, LoadListener listener) {
                String card = presentedCard;
                if (!nfcEnabled) {
                    listener.onNfcDisabled();
                } else if (card == null) {
                    listener.onLoadFailed("No ITSO smartcard was presented to the device.");
                } else {
                    cards.computeIfAbsent(card, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(ticketReference);
                    listener.onTicketLoaded();
                }
            }
        };
    }
}
