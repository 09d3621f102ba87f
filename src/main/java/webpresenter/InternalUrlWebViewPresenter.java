package webpresenter;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.firsthulltrains.R;

import webnavigation.BackNavigationListener;

/**
 * The in-app web page (layout view_internal_web_view): a title bar with a back button over a web
 * view that keeps links inside it. Back goes to the previous page, or leaves the screen through
 * the {@link BackNavigationListener} when there is none.
 */
public class InternalUrlWebViewPresenter {

    private static final String STATE_WEB_VIEW = "internal_web_view_state";

    private final BackNavigationListener navigationListener;
    private WebView webView;
    private TextView titleView;
    private boolean restored;

    public InternalUrlWebViewPresenter(BackNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void bind(View root, Bundle savedInstanceState) {
        webView = root.findViewById(R.id.internal_web_view);
        titleView = root.findViewById(R.id.internal_web_view_title);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        root.findViewById(R.id.internal_web_view_back).setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                navigationListener.onNavigateBack();
            }
        });
        Bundle state = savedInstanceState != null ? savedInstanceState.getBundle(STATE_WEB_VIEW) : null;
        restored = state != null && webView.restoreState(state) != null;
    }

    /** Opens the page, unless the screen came back with the page it had. */
    public void loadUrl(String url) {
        if (!restored && url != null) {
            webView.loadUrl(url);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
