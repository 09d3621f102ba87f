package webbridge;

/** What a web page's JavaScript may ask of the screen that shows it. */
public interface WebViewBridge {
    void closeWebView();

    void openCamera();
}
