// Stand-in for the Salesforce Marketing Cloud SDK; the real SDK is not served by any registry here.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

/**
 * The process-wide Marketing Cloud SDK. The stand-in has nothing to set up and no server, so it is
 * ready as soon as it is first asked for; its inbox only holds what is put into it locally.
 */
public final class MarketingCloudSdk {

    /** Called with the SDK once it is ready. */
    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;

    private final InboxMessageManager inboxMessageManager = new InboxMessageManager();

    private MarketingCloudSdk() {
    }

    public static synchronized MarketingCloudSdk getInstance() {
        if (instance == null) {
            instance = new MarketingCloudSdk();
        }
        return instance;
    }

    /** Runs the listener with the SDK; the stand-in is always ready, so this happens at once. */
    public static void requestSdk(WhenReadyListener listener) {
        listener.ready(getInstance());
    }

    public InboxMessageManager getInboxMessageManager() {
        return inboxMessageManager;
    }
}
