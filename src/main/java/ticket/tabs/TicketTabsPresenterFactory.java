/*
 * Dagger factory that constructs a new TicketTabsPresenter on each get(). It resolves each of its
 * three providers once per call and passes the AnalyticsManager, Analytics2 and EventTracker
 * results to the constructor in that order. The fields configProvider, navigatorProvider and
 * analyticsProvider hold those three types, respectively.
 */
package ticket.tabs;

import reporting.Analytics2;
import reporting.AnalyticsManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import feedback.EventTracker;

public final class TicketTabsPresenterFactory implements Factory<TicketTabsPresenter> {
  private final Provider<AnalyticsManager> configProvider;
  private final Provider<Analytics2> navigatorProvider;
  private final Provider<EventTracker> analyticsProvider;

  public TicketTabsPresenterFactory(Provider<AnalyticsManager> configProvider, Provider<Analytics2> navigatorProvider, Provider<EventTracker> analyticsProvider) {
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public TicketTabsPresenter get() {
    return newInstance(configProvider, navigatorProvider, analyticsProvider);
  }

  public static TicketTabsPresenterFactory create(Provider<AnalyticsManager> configProvider, Provider<Analytics2> navigatorProvider, Provider<EventTracker> analyticsProvider) {
    return new TicketTabsPresenterFactory(configProvider, navigatorProvider, analyticsProvider);
  }

  public static TicketTabsPresenter newInstance(Provider<AnalyticsManager> configProvider, Provider<Analytics2> navigatorProvider, Provider<EventTracker> analyticsProvider) {
    // Arguments are evaluated left to right, so the providers are queried in field order, and an
    // exception from one stops the later ones from being called.
    return new TicketTabsPresenter(configProvider.get(), navigatorProvider.get(), analyticsProvider.get());
  }
}
