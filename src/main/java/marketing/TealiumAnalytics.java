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

    public boolean isStarted() {
        return sdk != null;
    }
}
