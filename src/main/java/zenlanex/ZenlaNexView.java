/*
 * Operations a departures screen offers, all changing what is shown except isDepartureListEmpty,
 * which reports whether any rows are listed.
 */
package zenlanex;

import com.selridex.app.model.bus.BusRealTime;

import mvp.MvpView;

public interface ZenlaNexView extends MvpView {
    void setLoadingVisible(boolean show);

    void clearDepartures();

    void showError(int textResource);

    void showDepartures(BusRealTime departures, boolean showAbsoluteTimes);

    void setShowAllVisible(boolean visible);

    void hideError();

    boolean isDepartureListEmpty();
}
