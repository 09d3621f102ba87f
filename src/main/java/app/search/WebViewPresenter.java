/*
 * Hosts an in-app WebView behind a ViewSwitcher that flips between content and error views.
 * onViewCreated looks up the views, removes every cookie except a fixed set of session cookies,
 * configures settings and installs WebViewClientImpl. The client sends each navigation through
 * handleUrl, which returns true so the WebView does not load it itself. With a PaymentCallback,
 * payment URLs trigger callbacks and other URLs load through loadUrl; without one, links open
 * through urlLauncher. Load errors set a flag that onPageFinished turns into the error view. The
 * injected fields must be set before onViewCreated.
 */
package app.search;

import config.TicketRowCallbacks;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import com.firsthulltrains.R;

import app.fragment.base.ElviRiaBinding;

import config.ConfigManager2;

import logging.Logger2;

import payment.PaymentCallback;

import java.util.ArrayList;

import util.IntentUtils;

public abstract class WebViewPresenter implements UrlLoadingView {

    /**
     * The view fields are all looked up in onViewCreated and are null before it.
     */
    ViewSwitcher viewSwitcher;
    View contentView;
    View errorView;
    protected View errorMessageView;
    protected Toolbar toolbar;
    protected WebView webView;

    private final Context context;
    IntentUtils urlLauncher;
    View progressBarContainer;
    ConfigManager2 picoManager;
    TicketRowCallbacks featureFlags;
    /**
     * Stays null with the single-argument constructor, or when the binding does not implement
     * PaymentCallback. Then every link goes to urlLauncher and JavaScript is not enabled.
     */
    private PaymentCallback paymentCallback;

    public WebViewPresenter(final Context context) {
        this.context = context;
    }

    public WebViewPresenter(final Context context, final ElviRiaBinding elviRiaBinding) {
        this.context = context;
        // The binding acts as the payment callback only if it implements that interface, and is
        // otherwise ignored here.
        if (elviRiaBinding instanceof PaymentCallback) {
            paymentCallback = (PaymentCallback) elviRiaBinding;
        }
    }

    public class WebViewClientImpl extends WebViewClient {
        /**
         * Set by either error callback and read and cleared by onPageFinished, so each page load
         * starts without an error.
         */
        private boolean hasError = false;

        protected WebViewClientImpl() {
        }

        @Override
        @Deprecated
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (featureFlags.isErrorIgnored()) {
                return;
            }
            hasError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(request.getUrl().toString());
        }

        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // An error with code -1 whose description contains that text is logged and dropped
            // before the feature flag is even checked.
            if (error.getErrorCode() == -1 && error.getDescription() != null &&
                    error.getDescription().toString().contains("ERR_SPDY_PROTOCOL_ERROR")) {
                Logger2.log("onReceivedError: Ignored ERR_SPDY_PROTOCOL_ERROR");
                return;
            }
            if (featureFlags.isErrorIgnored()) {
                return;
            }
            hasError = true;
        }

        /**
         * Order of checks: a callback with Pico enabled uses the Pico rules, a callback alone uses
         * the callback-URL rules, and no callback opens the link externally. picoManager is only
         * consulted when a callback exists. Returning true means each URL is either handled here
         * or reloaded through loadUrl.
         */
        private boolean handleUrl(String url) {
            if (paymentCallback != null && picoManager.isPicoEnabled()) {
                handlePicoUrl(url);
            } else if (paymentCallback != null) {
                handleCallbackUrl(url);
            } else {
                urlLauncher.openLink(webView.getContext(), url);
            }
            return true;
        }

        private void handlePicoUrl(String url) {
            if (url.contains("/validatePayment.do")) {
                paymentCallback.onPaymentResult(url);
            } else if (url.contains("/validateEnrollment.do")) {
                paymentCallback.onEnrollmentValidated();
            } else {
                loadUrl(url);
            }
        }

        private void handleCallbackUrl(String url) {
            // Fail is checked before success, so a URL containing both counts as a failure. A back
            // URL only goes back when history exists, and otherwise it is loaded like any other
            // URL.
            if (url.contains("http://fail/")) {
                paymentCallback.onPaymentFailed();
            } else if (url.contains("http://success/")) {
                paymentCallback.onPaymentResult(url);
            } else if (url.contains("http://back/") && webView.canGoBack()) {
                webView.goBack();
            } else {
                loadUrl(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The error view appears only once the failed page finishes. A failing load of a fail
            // URL also reports payment failure here.
            if (hasError) {
                showErrorView();
                if (paymentCallback != null && url.contains("http://fail/")) {
                    paymentCallback.onPaymentFailed();
                }
            }
            // Uses endsWith, so ".../Timeout" triggers onTimeout but ".../Timeout?x=1" does not.
            if (paymentCallback != null && url.endsWith("/Timeout")) {
                paymentCallback.onTimeout();
            }
            // The progress bar is hidden and the flag reset whether or not there was an error.
            progressBarContainer.setVisibility(View.GONE);
            hasError = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start switches back to the content view, so reloading clears an earlier
            // error view.
            progressBarContainer.setVisibility(View.VISIBLE);
            showContentView();
        }
    }

    /**
     * Compared case-insensitively against cookie names in preserveSessionCookies, and only these
     * survive the clear.
     */
    private final String[] cookieNames = {
            "ASP.Net_SessionId",
            "SecureToken",
            "WebTISPersonalisation",
            "WebTisLogin",
            "ExperienceCookie",
            "perm_track"
    };

    /**
     * Reads the cookie header for one URL, for example "SecureToken=abc; other=1", split on "; ".
     * For each listed name it keeps the first pair whose name matches, so here only
     * "SecureToken=abc" is kept. It then clears all cookies and sets the kept pairs back on that
     * URL.
     */
    private void preserveSessionCookies() {
        CookieSyncManager.createInstance(context);

        CookieManager cookieManager = CookieManager.getInstance();

        // Remove all current cookies except the listed session cookies
        final ArrayList<String> list = new ArrayList<>();
        final String url = "https://tickets.example/";
        if (!TextUtils.isEmpty(url)) {
            final String sessionCookieString = cookieManager.getCookie(url);
            if (!TextUtils.isEmpty(sessionCookieString)) {
                String[] sessionCookieValues = sessionCookieString.split("; ");
                for (String name : cookieNames) {
                    for (String value : sessionCookieValues) {
                        // The name is the text before the first '=', so "perm_track=a=b" gives
                        // "perm_track", and a pair starting with '=' gives an empty name that is
                        // skipped.
                        String cookieNameValue = value.split("=")[0];
                        if (!TextUtils.isEmpty(cookieNameValue) && cookieNameValue.toLowerCase().equals(name.toLowerCase())) {
                            list.add(value);
                            // Keeps only the first pair found for each listed name.
                            break;
                        }
                    }

                }
            }
        }
        // Clears cookies for every site, not only the URL read above, and passes no completion
        // callback.
        cookieManager.removeAllCookies(null);
        if (!list.isEmpty()) {
            for (String cookie : list) {
                cookieManager.setCookie(url, cookie);
            }
        }
    }

    /**
     * Overridable factory, and onViewCreated installs whatever it returns.
     */
    public WebViewClient createWebViewClient() {
        return new WebViewClientImpl();
    }

    public void showContentView() {
        // Switches only when content is not already showing, so repeated calls do not toggle the
        // two children back and forth.
        if (viewSwitcher.getCurrentView() != contentView) {
            viewSwitcher.showNext();
            errorMessageView.setVisibility(View.GONE);
        }
    }

    public void showErrorView() {
        // Same guard as showContentView, so an error already on screen is left alone.
        if (viewSwitcher.getCurrentView() != errorView) {
            errorMessageView.setVisibility(View.VISIBLE);
            viewSwitcher.showPrevious();
        }
    }

    @Override
    public void loadUrl(String url) {
        // Needs webView from onViewCreated.
        webView.loadUrl(url);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewSwitcher = (ViewSwitcher) view.findViewById(R.id.viewSwitcher);
        contentView = view.findViewById(R.id.contentView);
        errorView = view.findViewById(R.id.errorView);
        errorMessageView = view.findViewById(R.id.errorMessageView);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        webView = (WebView) view.findViewById(R.id.internalWebView);
        progressBarContainer = view.findViewById(R.id.progressBarContainer);

        /* Clear all cookies except the session ones before loading */
        preserveSessionCookies();

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);

        // When this flag is true the cache mode is LOAD_NO_CACHE, and otherwise the WebView keeps
        // its default mode.
        if (featureFlags.isCacheEnabled()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // JavaScript is enabled only when a payment callback exists.
        if (paymentCallback != null) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        // Lets this WebView send and store third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setWebViewClient(createWebViewClient());
    }
}
