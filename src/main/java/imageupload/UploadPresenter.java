package imageupload;

import android.app.Activity;
import android.webkit.WebView;

import com.firsthulltrains.R;

import org.json.JSONObject;

/**
 * Joins a web page to its screen's image upload: the page reaches the screen (a WebViewBridge) as
 * the JavaScript object "Android", and is told the id of each uploaded file through its
 * setFileId function.
 */
public class UploadPresenter {

    private WebView webView;

    public void attachView(Activity view) {
        webView = view.findViewById(R.id.internal_web_view);
        webView.addJavascriptInterface(view, "Android");
    }

    public void setFileId(String fileId) {
        webView.evaluateJavascript("setFileId(" + JSONObject.quote(fileId) + ")", null);
    }
}
