package analytics;

import screen.ScreenAnalytics;
import webanalytics.WebAnalytics;

/** A web page's analytics, also handed out as its screen analytics. */
public interface Analytics extends WebAnalytics, ScreenAnalytics {
}
