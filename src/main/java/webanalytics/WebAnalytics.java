package webanalytics;

/** The analytics of a web page: each showing is reported under the source that opened it. */
public interface WebAnalytics {
    void setSource(String source);

    void trackScreenView();
}
