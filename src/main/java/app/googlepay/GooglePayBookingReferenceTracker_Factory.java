/*
 * Dagger factory for GooglePayBookingReferenceTracker. create() only stores the provider. Each
 * get() goes through newInstance, which resolves Analytics2 and returns a new tracker.
 */
package app.googlepay;

import analytics.Analytics2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GooglePayBookingReferenceTracker_Factory implements Factory<GooglePayBookingReferenceTracker> {
  private final Provider<Analytics2> analyticsProvider;

  public GooglePayBookingReferenceTracker_Factory(Provider<Analytics2> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static GooglePayBookingReferenceTracker_Factory create(
      Provider<Analytics2> analyticsProvider) {
    return new GooglePayBookingReferenceTracker_Factory(analyticsProvider);
  }

  /**
   * The Analytics2 is read here, once per call, and handed to the constructor. A provider that
   * throws aborts the call before any tracker exists.
   */
  public static GooglePayBookingReferenceTracker newInstance(Provider<Analytics2> analyticsProvider) {
    return new GooglePayBookingReferenceTracker(analyticsProvider.get());
  }

  @Override
  public GooglePayBookingReferenceTracker get() {
    return newInstance(analyticsProvider);
  }
}
