package webmodule;

import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;

import webpresenter.InternalUrlWebViewPresenter;
import webresult.ResultHandler;

/**
 * The in-app web page's module: the presenter goes back through the activity, and the result is
 * the activity's.
 */
public class InternalUrlWebViewModule {

    private final InternalUrlWebViewActivity activity;

    public InternalUrlWebViewModule(InternalUrlWebViewActivity activity) {
        this.activity = activity;
    }

    public InternalUrlWebViewPresenter providePresenter() {
        return new InternalUrlWebViewPresenter(activity);
    }

    public ResultHandler provideResultHandler() {
        return new ResultHandler(activity);
    }
}
