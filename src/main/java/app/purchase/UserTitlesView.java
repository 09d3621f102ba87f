/*
 * View contract for loading and showing UserTitles, or an error tied to a BookingsResponse, with a
 * helper that applies a default-argument mask.
 */
package app.purchase;

import app.attrs.ErrorHandler;

import app.api.bookings.BookingsResponse;
import titles.UserTitles;

public interface UserTitlesView extends ErrorHandler {

    void showUserTitlesError(BookingsResponse value, Throwable throwable);

    void showLoading();

    void showUserTitles(UserTitles titles);

    void hideLoading();

    final class DefaultImpls {
        public static void showUserTitlesErrorDefault(UserTitlesView view, BookingsResponse request, Throwable throwable, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserTitles");
            } else {
                // If mask has the 2 bit set, throwable counts as omitted and is replaced by null.
                // For example, mask 2 calls showUserTitlesError(request, null), while mask 0
                // passes the throwable through.
                if ((mask & 2) != 0) {
                    throwable = (Throwable) null;
                }

                view.showUserTitlesError(request, throwable);
            }
        }
    }
}
