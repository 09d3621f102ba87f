/*
 * Contract for a view that reports an error described by RailcardDetails.
 */
package app.purchase;

import details.RailcardDetails;

public interface ErrorDisplay {
    void showError(final RailcardDetails details);
}
