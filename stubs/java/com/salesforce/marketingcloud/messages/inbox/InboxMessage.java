// Stand-in for the Salesforce Marketing Cloud SDK; the real SDK is not served by any registry here.
package com.salesforce.marketingcloud.messages.inbox;

/** One inbox message: its id and whether it has been read. */
public final class InboxMessage {

    private final String id;
    private final boolean read;

    public InboxMessage(String id, boolean read) {
        this.id = id;
        this.read = read;
    }

    public String id() {
        return id;
    }

    public boolean read() {
        return read;
    }
}
