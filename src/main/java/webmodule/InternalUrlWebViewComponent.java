package webmodule;

import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;

/**
 * The in-app web page's subcomponent: {@code App.getInstance().getAppComponent()
 * .internalUrlWebViewComponent(new InternalUrlWebViewModule(activity)).inject(activity)}.
 */
public interface InternalUrlWebViewComponent {

    void inject(InternalUrlWebViewActivity activity);
}
