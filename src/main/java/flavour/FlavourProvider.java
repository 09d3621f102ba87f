package flavour;

import javax.inject.Inject;

/**
 * The brand flavour's switches for the parts of the app it shows.
 */
public class FlavourProvider {

    @Inject
    public FlavourProvider() {
    }

    public boolean isHomeTabEnabled() {
        return true;
    }

    /**
     * Bus regions exist only for the bus brand.
     */
    public boolean isRegionEnabled() {
        return config.BrandConfig.isBrand("firstbus");
    }

    public boolean isPlanJourneyEnabled() {
        return true;
    }

    /**
     * The redesigned toolbar belongs to the bus brand; rail screens colour their headers with the
     * rail theme's toolbar colour.
     */
    public boolean showRedesignedToolbar() {
        return config.BrandConfig.isBrand("firstbus");
    }

    /**
     * Rail trip summaries lead with the ticket (trip) type row.
     */
    public boolean showTripTypeRow() {
        return !config.BrandConfig.isBrand("firstbus");
    }

    /**
     * Only the bus brand labels discounts with its own text; rail shows the promotional discount
     * breakdown.
     */
    public boolean usesCustomDiscountLabel() {
        return config.BrandConfig.isBrand("firstbus");
    }

    /**
     * Rail brands link the bike reservation screen to their cycling information.
     */
    public boolean isBikeLinkEnabled() {
        return !config.BrandConfig.isBrand("firstbus");
    }

    /**
     * Brands without promotional codes hide the promo entry and word discounts without "Promotional".
     */
    public boolean hidesPromotions() {
        return config.BrandConfig.isBrand("firstbus");
    }

    /**
     * Rail brands review the order, changes of journey and upgrades in the redesigned (new) flow.
     */
    public boolean isNewFlow() {
        return !config.BrandConfig.isBrand("firstbus");
    }

    /**
     * The alternative review flow, for brands not on the new one.
     */
    public boolean isAltFlow() {
        return !isNewFlow();
    }

    /**
     * Whether this build is the Hull Trains brand (its texts differ from the Lumo ones).
     */
    public boolean isHullTrains() {
        return config.BrandConfig.isBrand("hulltrains");
    }

    /**
     * Whether this build is the Lumo brand.
     */
    public boolean isLumo() {
        return config.BrandConfig.isBrand("lumo");
    }

    /**
     * The tickets tab holds the ticket search form as well as the tickets page.
     */
    public boolean isTicketSearchEnabled() {
        return true;
    }

    /**
     * The tickets page is the wallet (WorldlineWalletFragment): the signed-in customer's tickets.
     */
    public boolean isWalletEnabled() {
        return true;
    }

    /** Expired tickets stay in the wallet, marked expired, and their barcodes are kept. */
    public boolean showExpiredTickets() {
        return true;
    }

    /** The wallet's rows say whether an expired ticket was cancelled, refunded or just expired. */
    public boolean isOrderStatusEnabled() {
        return true;
    }

    /** Whether this build sells for the ISellUK retailer, which prices and types tickets its own way. */
    public boolean flavourISellUK() {
        return false;
    }

    /**
     * With ticket search off the tickets tab has one page, shown under a title instead of tabs.
     */
    public boolean isSingleSection() {
        return !isTicketSearchEnabled();
    }

    /**
     * The journey is planned in the journey settings host (ui.JourneySettingsFragment, tab 0) on
     * the Hull Trains brand; other brands use the fare selection screen on its own.
     */
    public boolean usesJourneySettings() {
        return isHullTrains();
    }

    /** Only Avanti sells Standard Premium, the class between standard and first. */
    public boolean hasStandardPremium() {
        return isAvanti();
    }

    public boolean isAvanti() {
        return config.BrandConfig.isBrand("avanti");
    }

    // ---- refunds ----

    /**
     * Refunds start from the ticket opened (the refund options screen) instead of choosing among
     * the booking's tickets; not on these brands.
     */
    public boolean isTicketRefundFlow() {
        return false;
    }

    /** Refund summaries lead with the ticket type row where the trip type row leads too. */
    public boolean isTicketTypeFirst() {
        return showTripTypeRow();
    }

    public boolean showTicketTypeFirst() {
        return isTicketTypeFirst();
    }

    /** A refund that fails to submit can be tried again instead of being cancelled. */
    public boolean isRetryEnabled() {
        return true;
    }

    // ---- order confirmation ----

    /** The brand sells rail tickets (not the bus brand): bookings and refunds read as rail ones. */
    public boolean isRailFlavour() {
        return !config.BrandConfig.isBrand("firstbus");
    }

    /**
     * The order confirmation reads the booking's tickets through the booking details call
     * (booking.FetchBookingDetailsUseCase) rather than by fetching the whole wallet again.
     */
    public boolean isBookingDetailsFlow() {
        return true;
    }
}
