package com.selridex.deeplink;

/**
 * The activity that DeepLinkSettings names for deep links; no line of the app opens it.
 */
public class DeepLinkHandlerActivity {
}
