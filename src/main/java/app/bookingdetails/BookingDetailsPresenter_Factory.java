/*
 * Dagger factory that builds a new BookingDetailsPresenter on each get(), passing the constructor
 * an Analytics2 taken from the stored provider.
 */
package app.bookingdetails;

import analytics.Analytics2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookingDetailsPresenter_Factory implements Factory<BookingDetailsPresenter> {
  private final Provider<Analytics2> analyticsProvider;

  public BookingDetailsPresenter_Factory(Provider<Analytics2> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static BookingDetailsPresenter_Factory create(Provider<Analytics2> analyticsProvider) {
    return new BookingDetailsPresenter_Factory(analyticsProvider);
  }

  /**
   * The provider is resolved here, at construction, so the presenter holds that one Analytics2 and
   * not the provider.
   */
  public static BookingDetailsPresenter newInstance(Provider<Analytics2> analyticsProvider) {
    return new BookingDetailsPresenter(analyticsProvider.get());
  }

  @Override
  public BookingDetailsPresenter get() {
    return newInstance(analyticsProvider);
  }
}
