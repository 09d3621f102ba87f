// Stand-in for the Salesforce Marketing Cloud SDK; the real SDK is not served by any registry here.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the inbox messages and the registered listeners, and counts the unread messages. With no
 * server behind the stand-in, messages only arrive through setMessagesForTest.
 */
public final class InboxMessageManager {

    /** Told the whole inbox each time it changes. */
    public interface InboxResponseListener {
        void onInboxMessagesChanged(List<InboxMessage> messages);
    }

    private final List<InboxMessage> messages = new ArrayList<>();
    private final List<InboxResponseListener> listeners = new CopyOnWriteArrayList<>();

    public void registerInboxResponseListener(InboxResponseListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterInboxResponseListener(InboxResponseListener listener) {
        listeners.remove(listener);
    }

    public synchronized int getUnreadMessageCount() {
        int unread = 0;
        for (InboxMessage message : messages) {
            if (!message.read()) {
                unread++;
            }
        }
        return unread;
    }

    /** Stand-in only, for tests: replaces the inbox and tells the listeners. */
    public void setMessagesForTest(List<InboxMessage> newMessages) {
        synchronized (this) {
            messages.clear();
            if (newMessages != null) {
                messages.addAll(newMessages);
            }
        }
        notifyListeners();
    }

    private void notifyListeners() {
        List<InboxMessage> snapshot = snapshot();
        for (InboxResponseListener listener : listeners) {
            listener.onInboxMessagesChanged(snapshot);
        }
    }

    private synchronized List<InboxMessage> snapshot() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }
}
