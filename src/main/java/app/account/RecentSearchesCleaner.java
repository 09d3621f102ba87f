/*
 * Declares one no-argument action for clearing recent ticket searches.
 */
package app.account;

public interface RecentSearchesCleaner {
    void clearRecentTicketSearches();
}
