/*
 * Static setters that inject the URL launcher, Pico config manager and feature flags into a
 * WebViewPresenter. The WebView client and onViewCreated read these, so they must be set before
 * those run.
 */
package app.search;

import config.TicketRowCallbacks;

import config.ConfigManager2;

import util.IntentUtils;

public final class WebViewFieldSetters {
    public static void setUrlLauncher(WebViewPresenter instance, IntentUtils urlLauncher) {
        instance.urlLauncher = urlLauncher;
    }

    public static void setPicoManager(WebViewPresenter instance, ConfigManager2 picoManager) {
        instance.picoManager = picoManager;
    }

    public static void setFeatureFlags(WebViewPresenter instance, TicketRowCallbacks featureFlags) {
        instance.featureFlags = featureFlags;
    }
}
