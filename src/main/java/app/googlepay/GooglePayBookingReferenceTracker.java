/*
 * Records one analytics screen view per booking type when booking reference details are shown in
 * the Google Pay flow. Each of the four methods builds an AnalyticsScreen that carries only a
 * fixed screen name and passes it to the injected Analytics2. No state is kept besides that
 * dependency.
 */
package app.googlepay;

import analytics.AnalyticsScreen;
import analytics.Analytics2;

public class GooglePayBookingReferenceTracker implements BookingReferenceTracker {
	/**
	 * Set once in the constructor and read by every track method, so a null value here causes a
	 * NullPointerException on the first call.
	 */
	private Analytics2 analytics;

	public GooglePayBookingReferenceTracker(Analytics2 analytics) {
		this.analytics = analytics;
	}

	@Override
	public void trackOpenReturnBooking() {
		AnalyticsScreen screen = AnalyticsScreen
				.create()
				.screenName("Google_pay_open_return_booking_reference_details")
				.build();

		analytics.track(screen);
	}

	@Override
	public void trackSeasonBooking() {
		AnalyticsScreen screen = AnalyticsScreen
				.create()
				.screenName("Google_pay_season_booking_reference_details")
				.build();

		analytics.track(screen);
	}

	@Override
	public void trackReturnBooking() {
		AnalyticsScreen screen = AnalyticsScreen
				.create()
				.screenName("Google_pay_return_booking_reference_details")
				.build();

		analytics.track(screen);
	}

	@Override
	public void trackSingleBooking() {
		AnalyticsScreen screen = AnalyticsScreen
				.create()
				.screenName("Google_pay_single_booking_reference_details")
				.build();

		analytics.track(screen);
	}
}
