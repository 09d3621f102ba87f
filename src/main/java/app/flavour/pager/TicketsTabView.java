/*
 * Contract the tickets tab host uses to drive the tab presenter.
 */
package app.flavour.pager;

import app.search.ViewCreatedListener;

public interface TicketsTabView extends ViewCreatedListener {
    void showTicketSearch();

    void setCurrentPageHidden(boolean hidden);

    boolean handleBackPressed();
}
