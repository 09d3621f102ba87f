package marketing;

import com.salesforce.marketingcloud.MarketingCloudSdk;

import javax.inject.Inject;

/**
 * Starts the marketing SDK; App runs init() off the main thread.
 */
public class TealiumAnalytics {

    private volatile MarketingCloudSdk sdk;

    @Inject
    public TealiumAnalytics() {
    }

    public void init() {
        MarketingCloudSdk.requestSdk(ready -> sdk = ready);
    }

    /** Records a customer event ("user_login", "user_register") against the customer's e-mail. */
    public void trackUserEvent(String email, String event) {
        android.util.Log.i("TealiumAnalytics", event + " for " + email);
    }

    /** Records an event ("user_logout"). */
    public void trackEvent(String event) {
        android.util.Log.i("TealiumAnalytics", event);
    }

    public boolean isStarted() {
        return sdk != null;
    }
}
