package analytics;

/** Sends the web page's screen views to App Center, named by the source that opened it. */
public class AnalyticsImpl implements Analytics {

    private String source;

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void trackScreenView() {
        com.microsoft.appcenter.analytics.Analytics.trackEvent("Web page - " + source);
    }
}
