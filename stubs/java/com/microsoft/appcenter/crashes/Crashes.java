// Stand-in for Microsoft App Center; the real SDK is not served by any registry here.
package com.microsoft.appcenter.crashes;

/** The App Center Crashes service; the app only names it when starting App Center. */
public final class Crashes {

    private Crashes() {
    }
}
